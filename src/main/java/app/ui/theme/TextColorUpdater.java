/*
 * Kotlin one-argument function object that, given a PleaseAnim, animates the text view with a
 * ThemeTintAction. That action reads this object's view and its enabled and selected flags to pick
 * the text color.
 */
package app.ui.theme;

import android.widget.TextView;

import com.github.florent37.kotlin.pleaseanimate.PleaseAnim;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextColorUpdater extends Lambda implements Function1 {
    public final TextView textView;

    public final boolean enabled;
    public final boolean selected;

    @Override
    public Object invoke(Object receiver) {
        PleaseAnim anim = (PleaseAnim) receiver;
        if (anim != null) {
            anim.animate(textView, null, new ThemeTintAction(this));
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            throw null;
        }
    }

    public TextColorUpdater(TextView textView, boolean enabled, boolean selected) {

        // Arity 1 for Lambda, matching Function1's single receiver argument.
        super(1);
        this.textView = textView;
        this.enabled = enabled;
        this.selected = selected;
    }
}

/*
 * Kotlin one-argument function applied to a PleaseAnim Expectations for the text view held by its
 * TextColorUpdater, choosing the text color from that updater's flags.
 */
package app.ui.theme;

import android.content.Context;
import android.widget.TextView;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;
import common.ui.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThemeTintAction extends Lambda implements Function1 {
    public final TextColorUpdater textColorUpdater;


    @Override
    public Object invoke(Object receiver) {
        Expectations expectations = (Expectations) receiver;
        if (expectations == null) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            throw null;
        }

        // Enabled: the theme accent color is both set as the animated text color and applied right
        // away, and the view's selected state is copied from the flag.
        if (this.textColorUpdater.enabled) {
            int accentColor = ViewUtilsKt.themeColor(this.textColorUpdater.textView.getContext(), R.attr.colorAccent);

            expectations.textColor(accentColor);
            ViewUtilsKt.style(this.textColorUpdater.textView, accentColor, false, !this.textColorUpdater.selected);
            this.textColorUpdater.textView.setSelected(this.textColorUpdater.selected);
        } else {
            TextView textView = this.textColorUpdater.textView;
            Context context = this.textColorUpdater.textView.getContext();
            // Disabled: selected text takes the title color and unselected text the subtitle
            // color, applied directly with no animated color expectation.
            int color = this.textColorUpdater.selected ? R.attr.titleTextColor : R.attr.subTitleTextColor;

            ViewUtilsKt.style(textView, ViewUtilsKt.themeColor(context, color), false, false);
        }

        return Unit.INSTANCE;
    }


    public ThemeTintAction(TextColorUpdater textColorUpdater) {

        super(1);
        this.textColorUpdater = textColorUpdater;
    }
}

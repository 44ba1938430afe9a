package app.ui.theme;

import android.widget.TextView;

import w.p.b.l;
import w.p.c.h;
import w.p.c.i;

/**
 * Holds the text view and its state for ThemeTintAction, which does the actual styling.
 */
public final class TextColorUpdater extends i implements l {
    public final TextView textView;

    public final boolean enabled;
    public final boolean selected;

    @Override
    public Object b(Object $receiver) {
        c.f.a.a.a.a $this$themeWithLightDarkMode = (c.f.a.a.a.a) $receiver;
        if ($this$themeWithLightDarkMode != null) {
            // Hands the styling to ThemeTintAction for textView, so the colors are worked out
            // again whenever the light or dark theme is applied.
            c.f.a.a.a.a.a($this$themeWithLightDarkMode, textView, null, new ThemeTintAction(this), 2);
            return w.l.a;
        } else {
            h.a("$receiver");
            throw null;
        }
    }

    public TextColorUpdater(TextView textView, boolean enabled, boolean selected) {

        super(1);
        this.textView = textView;
        this.enabled = enabled;
        this.selected = selected;
    }
}

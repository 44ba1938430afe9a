package app.ui.theme;

import android.content.Context;
import android.widget.TextView;

import c.f.a.a.a.f.f.d;
import c.g.b.a.f.a.c62;

import com.bestmobs.musicplayer.R;

import w.p.b.l;
import w.p.c.h;
import w.p.c.i;

/**
 * Styles textView inside the theme decoration builder, using the accent color when enabled and the
 * theme text colors when not.
 */
public final class ThemeTintAction extends i implements l {
    public final TextColorUpdater textColorUpdater;


    @Override
    public Object b(Object $receiver) {
        c.f.a.a.a.f.b $this$decorationBuilder = (c.f.a.a.a.f.b) $receiver;
        if ($this$decorationBuilder == null) {
            h.a("$receiver");
            throw null;
        }

        if (this.textColorUpdater.enabled) {
            // The accent color comes from the theme of the view's own context, so it follows the
            // theme currently in use.
            int accentColor = c62.b(this.textColorUpdater.textView.getContext(), R.attr.colorAccent);

            // The accent decoration is added only when enabled, so a disabled view gets a plain
            // text color and no accent.
            $this$decorationBuilder.a.add(new d(accentColor));
            c62.a(this.textColorUpdater.textView, accentColor, false, !this.textColorUpdater.selected, 2);
            this.textColorUpdater.textView.setSelected(this.textColorUpdater.selected);
        } else {
            TextView textView = this.textColorUpdater.textView;
            Context context = this.textColorUpdater.textView.getContext();
            // A selected but disabled view uses the title color; an unselected one uses the
            // subtitle color.
            int color = this.textColorUpdater.selected ? R.attr.titleTextColor : R.attr.subTitleTextColor;

            c62.a(textView, c62.b(context, color), false, false, 6);
        }

        return w.l.a;
    }


    public ThemeTintAction(TextColorUpdater textColorUpdater) {

        super(1);
        this.textColorUpdater = textColorUpdater;
    }
}

package app.alert;

import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.mitanix.mplayer.ui.widgets.SimpleCustomSnackbarView;

import w.p.c.h;

/**
 * Snackbar that shows a {@link SimpleCustomSnackbarView} on a transparent, unpadded background.
 */
public final class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {
    /**
     * The content view is used both as the snackbar's child and as its content view callback.
     */
    public CustomSnackbar(ViewGroup parent, SimpleCustomSnackbarView content) {
        super(parent, content, content);
        if (parent == null) {
            h.a("parent");
            throw null;
        }
        if (content != null) {
            BaseTransientBottomBar.i view = this.c_4;
            h.a(view, "view");
            // Clears the default snackbar background and padding so only the custom view shows,
            // edge to edge.
            view.setBackgroundColor(t.i.f.a.a(view.getContext(), android.R.color.transparent));
            this.c_4.setPadding(0, 0, 0, 0);
        } else {
            h.a("content");
            throw null;
        }
    }
}

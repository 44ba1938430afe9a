/*
 * Wraps a SimpleCustomSnackbarView in a Material transient bottom bar. The same view goes to the
 * superclass as both the content and the content-view callback. The bar's own layout is then made
 * transparent and unpadded, so only the custom view's look shows.
 */
package app.alert;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.mitanix.mplayer.ui.widgets.SimpleCustomSnackbarView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Snackbar that shows a {@link SimpleCustomSnackbarView} on a transparent, unpadded background.
 */
public final class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {
    public CustomSnackbar(ViewGroup parent, SimpleCustomSnackbarView content) {
        super(parent, content, content);
        // These null checks run only after the superclass constructor has already taken both
        // arguments.
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        if (content != null) {
            BaseTransientBottomBar.SnackbarBaseLayout view = this.view;
            Intrinsics.checkNotNullExpressionValue(view, "view");
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), android.R.color.transparent));
            this.view.setPadding(0, 0, 0, 0);
        } else {
            Intrinsics.checkNotNullParameter(content, "content");
            throw null;
        }
    }
}

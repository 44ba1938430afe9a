/*
 * Underlines the action text of a message layout that may be inflated as several root views. The
 * constructor maps the views, clears the tags of the bound text and icon, registers itself on
 * every root and requests a pass. invalidateAll sets bit 1, and that bit triggers the rewrite of
 * the action text as underlined HTML. Within this class only invalidateAll sets that bit, so the
 * underline is applied only in passes that follow it.
 */
package app.ui.binding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bestmobs.musicplayer.R;

public class UnderlinedMessageBinding extends ToolbarTitleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // The icon and message views carry no binding expression, so they are found by id at slots
        // 2 and 3.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.message, 3);
    }

    public UnderlinedMessageBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, UnderlinedMessageBinding.mapViews(bindingComponent, roots));
    }

    private UnderlinedMessageBinding(DataBindingComponent bindingComponent, View[] roots, Object[] views) {
        super(bindingComponent, roots[0], 0, (AppCompatTextView) views[1], (AppCompatImageView) views[2],
                (AppCompatTextView) views[3], (ConstraintLayout) views[0]);
        this.actionText.setTag(null);
        this.iconImage.setTag(null);
        for (View root : roots) {
            root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        }

        this.invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent bindingComponent, View[] roots) {
        SparseIntArray viewsWithIds = UnderlinedMessageBinding.sViewsWithIds;
        Object[] views = new Object[4];
        // Each root is mapped in turn with the same id table into four slots, and the array from
        // the last root is the one returned.
        for (int index = 0; index < roots.length; ++index) {
            views = ViewDataBinding.mapBindings(bindingComponent, new View[]{roots[index]}, 4, viewsWithIds);
        }

        return views;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((flags & 1L) != 0L) {
            TextView actionView = this.actionText;
            // Wraps the current text in <u> so that it is shown underlined
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("<u>");
            // Escaping first keeps characters such as < or & as plain text: "A & B" becomes "<u>A
            // &amp; B</u>", which fromHtml turns back into "A & B" with an underline span.
            stringBuilder.append(Html.escapeHtml(actionView.getText()));
            stringBuilder.append("</u>");
            String html = stringBuilder.toString();
            actionView.setText(Html.fromHtml(html, 0));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

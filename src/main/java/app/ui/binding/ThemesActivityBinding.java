/*
 * Binds the themes screen, which has no variables. Its only work is giving contentContainer a
 * rounded outline clip on the first pass after construction. It maps the eight layout slots onto
 * the views of ScrollableLayoutBinding plus a root and a content container. It keeps the same
 * dirty-flag and rebind scheme as the other bindings, but with a single bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

public class ThemesActivityBinding extends ScrollableLayoutBinding {
    /**
     * Only bit 0x2, which invalidateAll sets, is ever tested.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentContainer;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.activity_title, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.themes, 5);
        sViewsWithIds.put(R.id.theme, 6);
        // The six views with an id but no binding expression land in slots 2 to 7. Slots 0 and 1
        // are the tagged root and content container.
        sViewsWithIds.put(R.id.sub_title, 7);
    }


    public ThemesActivityBinding(DataBindingComponent dt, View view) {
        this(dt, view, ViewDataBinding.mapBindings(dt, view, 8, sViewsWithIds));
    }

    private ThemesActivityBinding(DataBindingComponent dt, View view, Object[] copyFromArr) {
        // activity_title becomes title, back becomes backButton, scroll becomes scrollView,
        // sub_title becomes subtitle, theme becomes contentLayout and themes becomes headerTitle.
        super(dt, view, 0, ((TextView) copyFromArr[3]), ((ImageButton) copyFromArr[2]),
            ((ScrollView) copyFromArr[4]), ((TextView) copyFromArr[7]),
            ((LinearLayout) copyFromArr[6]), ((TextView) copyFromArr[5]));
        rootLayout = (ConstraintLayout) copyFromArr[0];
        rootLayout.setTag(null);
        contentContainer = (ConstraintLayout) copyFromArr[1];
        contentContainer.setTag(null);
        view.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & 0x2L) != 0L) {
            // Nothing but invalidateAll sets bit 2, so the clip is applied on the first pass and
            // again only after another full refresh.
            ViewUtilsKt.setClipToOutline(contentContainer, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable callbacks are expected, and any call is
        // reported as not handled.
        return false;
    }
}

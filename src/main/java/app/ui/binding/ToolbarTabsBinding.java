/*
 * Binds the main screen's collapsing toolbar and tab pager, hiding the header title while the app
 * bar is expanded and clipping the pager to its outline. setExpanded sets bit 2 and invalidateAll
 * sets bit 4. The title visibility is rewritten when either bit is set, and the outline clip only
 * when bit 4 is set. Ten slots are mapped: bound views sit at 0 to 2, while the app bar, toolbar,
 * icon, selection text, search, menu and tabs are found by id at 3 to 9.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.databinding.DataBindingComponent;

import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class ToolbarTabsBinding extends MainActivityBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        ToolbarTabsBinding.sViewsWithIds.put(R.id.app_bar, 3);
        ToolbarTabsBinding.sViewsWithIds.put(R.id.toolbar, 4);
        ToolbarTabsBinding.sViewsWithIds.put(R.id.icon, 5);
        ToolbarTabsBinding.sViewsWithIds.put(R.id.option_selected, 6);
        ToolbarTabsBinding.sViewsWithIds.put(R.id.search, 7);
        ToolbarTabsBinding.sViewsWithIds.put(R.id.menu, 8);
        ToolbarTabsBinding.sViewsWithIds.put(R.id.tabs_container, 9);
    }

    public ToolbarTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, ToolbarTabsBinding.sViewsWithIds));
    }

    private ToolbarTabsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (AppBarLayout) views[3], (ImageView) views[5], (CoordinatorLayout) views[0],
                (ImageButton) views[8], (TextView) views[2], (TextView) views[6], (ViewPager) views[1],
                (ImageButton) views[7], (TabLayout) views[9], (CollapsingToolbarLayout) views[4]);
        this.coordinator.setTag(null);
        this.headerTitle.setTag(null);
        this.pager.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing while holding the lock keeps a setExpanded made during this pass from being
            // lost; its bit schedules another pass.
            this.dirtyFlags = 0L;
        }

        Boolean expanded = this.expanded;
        int visibility = 0;
        // Bit 2 is the expanded flag and bit 4 the initial pass.
        long changed = flags & 6L;
        if (changed != 0L) {
            // safeUnbox turns a null Boolean into false, so before setExpanded is called the title
            // stays visible.
            boolean isExpanded = ViewDataBinding.safeUnbox(expanded);
            if (changed != 0L) {
                flags |= isExpanded ? 16L : 8L;
            }

            if (isExpanded) {
                // The title is shown only when not expanded.
                visibility = View.GONE;
            }
        }

        if ((flags & 6L) != 0L) {
            this.headerTitle.setVisibility(visibility);
        }

        // Within this class only invalidateAll sets bit 4, so setExpanded never reapplies the
        // clip.
        if ((flags & 4L) != 0L) {
            ViewUtilsKt.setClipToOutline(this.pager, true);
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
            // Bit 4 alone passes both masks in executeBindings, so the first pass writes the title
            // visibility and the clip.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setExpanded(Boolean expanded) {
        // Example: setExpanded(true) sets bit 2, and the next pass hides the title without
        // touching the pager.
        this.expanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }
}

/*
 * Binds the favorites screen. The empty-state layout stays visible while the view model's
 * favorites list is null or empty and is hidden once the list has items. The favorites recycler
 * view also gets a rounded outline clip. setViewModel and changes in the observed favorites
 * LiveData set dirty bits and request a rebind, and executeBindings consumes those bits under the
 * lock. On each pass that touches bits 0x7, the LiveData is fetched from the view model again and
 * kept in observable slot 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import app.data.model.MediaItem;
import app.viewmodel.FavoriteViewModel;

import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

import java.util.List;

public class ItemListBinding extends SearchListBinding {
    /**
     * Bits: 0x1 means the favorites LiveData changed, 0x2 the view model was set, and 0x4 a full
     * refresh from invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * R.id.textView is the only view with an id but no binding expression, and it lands in slot 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 3);
    }

    public ItemListBinding(DataBindingComponent dt, View view) {
        this(dt, view, ViewDataBinding.mapBindings(dt, view, 4, sViewsWithIds));
    }

    private ItemListBinding(DataBindingComponent dt, View view, Object[] bindings) {
        // Slot 2 becomes emptyLayout, slot 1 favoritesList and slot 3 the text view, while slot 0
        // is the root layout.
        super(dt, view, 1, ((LinearLayout) bindings[2]),
            ((RecyclerView) bindings[1]), ((TextView) bindings[3]));
        emptyLayout.setTag(null);
        favoritesList.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        FavoriteViewModel favoriteViewModel = viewModel;
        int visibility = 0;
        // Example: with 5 favorites the list is non-empty, so emptyLayout becomes GONE. When the
        // LiveData later changes to an empty list, only bit 0x1 is set, which still falls in 0x7,
        // so emptyLayout is shown again.
        long changed = flags & 0x7L;
        if (changed != 0L) {
            List<MediaItem> items = null;
            LiveData<List<MediaItem>> liveData;
            if (favoriteViewModel != null) {
                liveData = favoriteViewModel.getFavorites();
            } else {
                liveData = null;
            }
            // Passing null when there is no view model removes any earlier registration in slot 0,
            // so an old list no longer triggers rebinds.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                items = liveData.getValue();
            }
            boolean hasItems;
            if ((items != null ? items.size() : 0) > 0) {
                hasItems = true;
            } else {
                hasItems = false;
            }
            if (changed != 0L) {
                flags |= hasItems ? 16L : 8L;
            }
            // The container is hidden once there are items
            if (hasItems) {
                // Visibility stays 0 (VISIBLE) when the list is null or empty.
                visibility = View.GONE;
            }
        }
        if ((flags & 0x7L) != 0L) {
            emptyLayout.setVisibility(visibility);
        }
        // The outline clip depends on no variable, so only a full refresh applies it.
        if ((flags & 0x4L) != 0L) {
            ViewUtilsKt.setClipToOutline(favoritesList, true);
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
            // Bit 4 alone reaches both update blocks, so a single pass rewrites every view.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the favorites LiveData, is the only observed field.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData(fieldId);
    }

    public final boolean onChangeData(int fieldId) {
        // Field id 0 means the whole LiveData changed and sets bit 0x1. Other ids are reported as
        // not handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(FavoriteViewModel viewModel) {
        // The view model is stored before bit 0x2 is set, so the scheduled pass fetches the new
        // favorites LiveData from it.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}

/*
 * Binds a folder's list screen. It shows the folder title from the MediaItem, gives the recycler
 * view a rounded outline clip, and hides the count text when the view model reports favorite songs
 * for that item. Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set. On each such pass the songs LiveData is looked up again by item id and registered
 * in observable slot 0, so its later changes come back through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import app.data.model.MediaItem;
import app.data.model.Song;
import app.viewmodel.FavoriteViewModel;

import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

import java.util.List;

public class FolderListBinding extends ListScreenBinding {
    /**
     * Bits: 0x1 means the songs LiveData changed, 0x2 the item was set, 0x4 the view model was
     * set, and 0x8 a full refresh from invalidateAll. The constructor replaces the initial -1 with
     * 8.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView countText;
    /**
     * Maps the views that have an id but no binding expression to slots 4 to 7 of the bindings
     * array. Slots 0 to 3 hold the tagged root, recycler view, title and count views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.menu, 6);
        sViewsWithIds.put(R.id.folder_list_container, 7);
    }

    public FolderListBinding(DataBindingComponent dt, View view) {
        // mapBindings walks the layout once and fills an eight-slot array that the private
        // constructor casts into typed fields by index.
        this(dt, view, ViewDataBinding.mapBindings(dt, view, 8, sViewsWithIds));
    }

    private FolderListBinding(DataBindingComponent dt, View view, Object[] bindings) {
        super(dt, view, 1, ((ImageButton) bindings[4]),   ((LinearLayout)
                bindings[7]), ((RecyclerView) bindings[1]), ((ImageButton)
                bindings[6]), ((ImageButton) bindings[5]));
        // Clears the tag the data binding layout placed on each bound view, once the view has been
        // found.
        recyclerView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        countText = (TextView) bindings[3];
        countText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        view.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        // Starts with bit 8, which every mask in executeBindings includes, so the first pass
        // writes every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MediaItem item = this.item;
        FavoriteViewModel viewModel = this.viewModel;
        int visibility = 0;
        // Mask 0xF means the LiveData, the item, the view model or a full refresh each force the
        // song lookup. For example, a LiveData change alone (0x1) redoes the count visibility but
        // not the title, whose mask 0xA needs bit 0x2 or 0x8.
        long songsDirty = flags & 0xFL;
        if (songsDirty != 0L) {
            // A null item falls back to id 0 for the lookup.
            long itemId = item != null ? item.id : 0L;
            List<Song> list = null;
            LiveData<List<Song>> liveData = viewModel != null ? viewModel.getFavoriteSongs(itemId) : null;
            // Registering in slot 0 replaces whatever LiveData was observed there before. Passing
            // null, when there is no view model, stops observing.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                list = liveData.getValue();
            }
            boolean hasSongs;
            if ((list != null ? list.size() : 0) > 0) {
                hasSongs = true;
            } else {
                hasSongs = false;
            }
            if (songsDirty != 0L) {
                flags |= hasSongs ? 32L : 16L;
            }
            // countText is hidden once the folder has songs
            if (hasSongs) {
                // With no songs or no list the count stays visible.
                visibility = View.GONE;
            }
        }
        // The outline clip does not depend on any variable, so only a full refresh applies it.
        if ((flags & 0x8L) != 0L) {
            ViewUtilsKt.setClipToOutline(recyclerView, true);
        }
        if ((flags & 0xAL) != 0L) {
            // The title is rewritten when the item changes or on a full refresh, and the item may
            // be null at this point.
            ViewUtilsKt.setTitle(titleText, item, true);
        }
        if ((flags & 0xFL) != 0L) {
            countText.setVisibility(visibility);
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

    /**
     * Overwrites the flags instead of OR-ing, because bit 8 alone already selects every update
     * block.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the songs LiveData, is observed, so any other slot is reported as not
        // handled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData(fieldId);
    }

    public final boolean onChangeData(int fieldId) {
        // Field id 0 means the whole observed object changed and marks bit 0x1. Other ids return
        // false and set nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(MediaItem item) {
        // The field is written before its dirty bit, so the pass that requestRebind schedules
        // reads the new item.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FavoriteViewModel favoriteViewModel) {
        // Bit 0x4 re-fetches the songs LiveData and redoes the count visibility, but leaves the
        // title alone.
        this.viewModel = favoriteViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}

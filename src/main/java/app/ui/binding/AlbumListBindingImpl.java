/*
 * Shows or hides the empty-list text of a list screen based on the size of the album list in an
 * ArtistViewModel. setViewModel and invalidateAll raise bits in mDirtyFlags and ask for a rebind.
 * executeBindings then re-reads getAlbums(), observes that LiveData in slot 0 and sets the text's
 * visibility. When the observed list emits, onChangeListData raises bit 0 so the next pass counts
 * it again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Playlist;
import app.viewmodel.ArtistViewModel;

import androidx.databinding.DataBindingComponent;

import com.bestmobs.musicplayer.R;

import java.util.List;

public class AlbumListBindingImpl extends ArtistListBinding {

    /**
     * Only the RecyclerView is found by id; the root and the empty-list text are reached through
     * slots 0 and 1.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }
    // bit 0: list data, bit 1: view model, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public AlbumListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private AlbumListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        // Sets the full-rebind bit so the first pass decides the text's visibility.
        invalidateAll();
    }

    // runs the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArtistViewModel viewModel = this.viewModel;
        // Starts at 0, which equals View.VISIBLE, so the text shows unless the list has entries.
        int listDataListSizeGreaterThanZeroViewGONEViewVISIBLE = 0;
        long dirtyBindings = dirtyFlags & 0x7L;

        if (dirtyBindings != 0) {
            List<Playlist> listData = null;
            LiveData<List<Playlist>> viewModelListData;
            if (viewModel != null) {
                // read viewModel.getAlbums()
                viewModelListData = viewModel.getAlbums();
            } else {
                viewModelListData = null;
            }
            // Points slot 0 at the album LiveData of the current view model, or at nothing when
            // there is none.
            updateLiveDataRegistration(0, viewModelListData);

            if (viewModelListData != null) {
                listData = viewModelListData.getValue();
            }

            // read (listData.size()) > 0
            boolean listDataListSizeGreaterThanZero = ((listData != null) ? (listData.size()) : (0)) > 0;
            if (dirtyBindings != 0) {
                if (listDataListSizeGreaterThanZero) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // the empty-list text is hidden as soon as the list has entries
            if (listDataListSizeGreaterThanZero) {
                listDataListSizeGreaterThanZeroViewGONEViewVISIBLE = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: three albums give GONE; a null view model, a null value or an empty list
            // leaves VISIBLE.
            this.mboundView1.setVisibility(listDataListSizeGreaterThanZeroViewGONEViewVISIBLE);
        }
    }

    @Override
    public void setViewModel(ArtistViewModel viewModel) {
        // The field is declared in the parent binding; its albums are read in the next pass, not
        // here.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListData(fieldId);
        }
        return false;
    }

    /**
     * Runs when the album LiveData emits; returning true lets the base class schedule the rebind.
     */
    public final boolean onChangeListData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the mask with bit 2, which alone makes the next pass recompute visibility.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

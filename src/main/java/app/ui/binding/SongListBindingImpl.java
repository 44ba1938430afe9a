/*
 * Binds a list screen whose empty-state text follows the view model's album list: shown when the
 * list is missing or empty, hidden otherwise. setListViewModel and changes to the albums LiveData
 * set bits in mDirtyFlags and request a rebind, and executeBindings reads the current albums once
 * and sets the text's visibility. The RecyclerView is only looked up by id, so nothing here fills
 * it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import app.data.model.Album;
import app.viewmodel.AlbumViewModel;

import com.bestmobs.musicplayer.R;

import java.util.List;

public class SongListBindingImpl extends SongListBinding {

    /**
     * Only the list's id is mapped, to index 2; indexes 0 and 1 are the tagged root and empty
     * text.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final TextView emptyText;

    public SongListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }
    private SongListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single slot, 0, on which the albums LiveData is registered.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all is bit 0x4 here, inside the 0x7 mask tested by executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A new view model sets 0x2, which makes executeBindings fetch its albums LiveData and
     * register it on slot 0 in place of the previous one.
     */
    @Override
    public void setListViewModel(AlbumViewModel ListViewModel) {
        this.listViewModel = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListViewModelAlbums(fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is a value change of the albums LiveData.
     */
    public final boolean onChangeListViewModelAlbums(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes made during binding are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlbumViewModel listViewModel = this.listViewModel;
        List<Album> listViewModelAlbumsGet = null;
        boolean listViewModelAlbumsNotEmpty = false;
        LiveData<List<Album>> listViewModelAlbums = null;
        int emptyVISIBLEVIEWGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // read listViewModel != null ? listViewModel.getAlbums() : null
                listViewModelAlbums = ((listViewModel) != (null)) ? listViewModel.getAlbums() : null;
                updateLiveDataRegistration(0, listViewModelAlbums);

                if (listViewModelAlbums != null) {
                    listViewModelAlbumsGet = listViewModelAlbums.getValue();
                }

                // Example: a list of 3 albums gives true and then View.GONE; null or an empty list
                // gives false and View.VISIBLE.
                listViewModelAlbumsNotEmpty = (((listViewModelAlbumsGet != null) ? (listViewModelAlbumsGet.size()) : (0)) > 0);
            if((dirtyFlags & 0x7L) != 0) {
                if(listViewModelAlbumsNotEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the empty text is hidden as soon as there are albums
                emptyVISIBLEVIEWGONE = ((listViewModelAlbumsNotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyText.setVisibility(emptyVISIBLEVIEWGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listViewModel.albums
        flag 1 (0x2L): listViewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): albums empty
        flag 4 (0x10L): albums not empty
    flag mapping end*/
}

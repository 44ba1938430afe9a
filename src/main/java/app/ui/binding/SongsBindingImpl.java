/*
 * Binds a screen whose empty-state text follows the songs LiveData of a SongSelectionViewModel:
 * visible when there are no songs, gone otherwise. The view model setter and LiveData updates mark
 * bits in mDirtyFlags and request a rebind, and executeBindings reads the list once and sets the
 * visibility.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;

import app.data.model.Song;
import app.viewmodel.SongSelectionViewModel;

import java.util.List;

public class SongsBindingImpl extends SongsBinding {

    // views
    public final CoordinatorLayout rootLayout;
    public final TextView emptyText;

    public SongsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is passed: both views, the root at index 0 and the empty text at 1, are found
        // through binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
    }
    private SongsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the base; local field count 1 is the slot the songs LiveData is
        // registered on.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is invalidate-all and lies within the 0x7 mask executeBindings tests.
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

    @Override
    public void setSongsViewModel(SongSelectionViewModel SongsViewModel) {
        this.songsViewModel = SongsViewModel;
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
                return onChangeSongsViewModelSongs(fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks a songs value change with bit 0x1, and returning true gets a rebind
     * requested.
     */
    public final boolean onChangeSongsViewModelSongs(int fieldId) {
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
        // Flags are read and cleared under the lock, so a change arriving mid-pass sets a fresh
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SongSelectionViewModel songsViewModel = this.songsViewModel;
        List<Song> songsViewModelSongsGet = null;
        boolean songsViewModelSongsNotEmpty = false;
        LiveData<List<Song>> songsViewModelSongs = null;
        int emptyVISIBLEVIEWGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // read songsViewModel != null ? songsViewModel.getSongs() : null
                songsViewModelSongs = ((songsViewModel) != (null)) ? songsViewModel.getSongs() : null;
                // Registering again on slot 0 after a view model change moves the observer to the
                // new LiveData.
                updateLiveDataRegistration(0, songsViewModelSongs);

                if (songsViewModelSongs != null) {
                    songsViewModelSongsGet = songsViewModelSongs.getValue();
                }

                // Example: 5 songs give true and View.GONE; a LiveData with no value yet gives
                // size 0, false and View.VISIBLE.
                songsViewModelSongsNotEmpty = (((songsViewModelSongsGet != null) ? (songsViewModelSongsGet.size()) : (0)) > 0);
            if((dirtyFlags & 0x7L) != 0) {
                if(songsViewModelSongsNotEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the empty text is hidden as soon as there are songs
                emptyVISIBLEVIEWGONE = ((songsViewModelSongsNotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyText.setVisibility(emptyVISIBLEVIEWGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): songsViewModel.songs
        flag 1 (0x2L): songsViewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): songs empty
        flag 4 (0x10L): songs not empty
    flag mapping end*/
}

/*
 * Shows how many songs are selected, and whether the clear button is visible, from the
 * selected-songs LiveData of a SongSelectionViewModel. The LiveData is held in observed slot 0,
 * and its emissions raise bit 0, while setViewModel and invalidateAll raise bits 1 and 2. Each
 * pass re-reads and re-registers the LiveData, then rewrites the title and the button's visibility
 * together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Song;
import app.viewmodel.SongSelectionViewModel;

import androidx.databinding.DataBindingComponent;

import common.ui.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

import java.util.List;

public class SongSelectionBindingImpl extends SongSelectionBinding {

    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // The checkbox and song list are located by id and are not written by executeBindings.
        sViewsWithIds.put(R.id.selected, 3);
        sViewsWithIds.put(R.id.song_list, 4);
    }
    // bit 0: selected songs, bit 1: view model, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public SongSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private SongSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (ImageButton) bindings[2]
            , (CheckBox) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.selectedTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clearSelection.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        // Bit 2 makes the first pass show the prompt text before any selection exists.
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
        SongSelectionViewModel viewModel = mViewModel;
        boolean viewModelSelectedSongsSizeGreaterThanZero = false;
        long dirtyBindings = dirtyFlags & 0x7L;
        List<Song> viewModelSelectedSongsGetValue;

        if (dirtyBindings != 0) {
            LiveData<List<Song>> viewModelSelectedSongs;
            if (viewModel != null) {
                // read viewModel.getSelectedSongs()
                viewModelSelectedSongs = viewModel.getSelectedSongs();
            } else {
                viewModelSelectedSongs = null;
            }
            // Points slot 0 at the current view model's list, or observes nothing when there is
            // none.
            updateLiveDataRegistration(0, viewModelSelectedSongs);

            if (viewModelSelectedSongs != null) {
                // read viewModel.getSelectedSongs().getValue()
                viewModelSelectedSongsGetValue = viewModelSelectedSongs.getValue();
            } else {
                viewModelSelectedSongsGetValue = null;
            }

            // A null view model, a null value or an empty list all count as zero selected songs.
            if (((viewModelSelectedSongsGetValue != null) ? (viewModelSelectedSongsGetValue.size()) : (0)) > 0) {
                viewModelSelectedSongsSizeGreaterThanZero = true;
            }
        } else {
            viewModelSelectedSongsGetValue = null;
        }
        if (dirtyBindings != 0) {
            TextView selectedTitle = this.selectedTitle;
            if (!viewModelSelectedSongsSizeGreaterThanZero) {
                selectedTitle.setText(R.string.select_tracks);
            }
            else {
                // The flag is true only when the list is non-null, so calling size again here
                // cannot hit null; for example, three selected songs set the title to 3.
                selectedTitle.setText(String.valueOf(viewModelSelectedSongsGetValue.size()));
            }
            // setVisible gets true only when at least one song is selected; the third argument is
            // true on every call.
            ViewUtilsKt.setVisible(this.clearSelection, viewModelSelectedSongsSizeGreaterThanZero, true);
        }
    }

    @Override
    public void setViewModel(SongSelectionViewModel viewModel) {
        // The new view model is only stored here; its list is fetched in the next pass.
        this.mViewModel = viewModel;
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
                return onChangeSelectedSongs(fieldId);
        }
        return false;
    }

    /**
     * Called when the selected-songs LiveData emits; returning true lets the base class schedule
     * the rebind.
     */
    public final boolean onChangeSelectedSongs(int fieldId) {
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

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask with bit 2, which alone makes the next pass rewrite both views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

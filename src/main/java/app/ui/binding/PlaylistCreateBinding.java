/*
 * Shows or hides an empty-state text on the playlist screen from the size of the view model's
 * playlist list. setViewModel sets bit 2, the observed playlists LiveData sets bit 1 through
 * onFieldChange, and invalidateAll sets bit 4. Each pass re-registers the observer on the current
 * view model's playlists. It then makes the text visible for a null or empty list and GONE
 * otherwise.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;

import com.bestmobs.musicplayer.R;

import java.util.List;

import app.data.model.Playlist;
import app.viewmodel.PlaylistViewModel;

public class PlaylistCreateBinding extends PlaylistCreateBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final CoordinatorLayout mboundView0;
    /**
     * The empty-state text, the only view whose state executeBindings changes.
     */
    public final TextView emptyText;

    static {
        // The create button has no binding expression, so it is found by id at slot 2.
        PlaylistCreateBinding.sViewsWithIds.put(R.id.createPlayList, 2);
    }

    public PlaylistCreateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, PlaylistCreateBinding.sViewsWithIds));
    }

    private PlaylistCreateBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // One local field is observed, slot 0, which holds the playlists LiveData.
        super(bindingComponent, root, 1, (ImageButton) views[2]);
        this.mboundView0 = (CoordinatorLayout) views[0];
        this.mboundView0.setTag(null);
        this.emptyText = (TextView) views[1];
        this.emptyText.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PlaylistViewModel viewModel = this.viewModel;
        // Zero is View.VISIBLE, so the empty text shows unless a playlist exists.
        int visibility = 0;
        long changed = flags & 7L;
        if (changed != 0L) {
            List list = null;
            LiveData<List<Playlist>> playlists;
            if (viewModel != null) {
                playlists = viewModel.getPlaylists();
            } else {
                playlists = null;
            }

            // Moves the observer to this view model's playlists; with a null view model nothing is
            // observed and the text stays visible.
            this.updateLiveDataRegistration(0, playlists);
            if (playlists != null) {
                list = playlists.getValue();
            }

            // Null data and an empty list both count as size 0; a list of 2 playlists gives true.
            boolean hasPlaylists = (list != null ? list.size() : 0) > 0;
            if (changed != 0L) {
                flags |= hasPlaylists ? 16L : 8L;
            }

            if (hasPlaylists) {
                // One or more playlists hide the empty text.
                visibility = View.GONE;
            }
        }

        if ((flags & 7L) != 0L) {
            this.emptyText.setVisibility(visibility);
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
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onTracksChanged(fieldId);
            }
        }

        return false;
    }

    public final boolean onTracksChanged(int fieldId) {
        // Only a change of the whole value, field id 0, marks the list dirty.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        return true;
    }

    @Override
    public void setViewModel(PlaylistViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(16);
        super.requestRebind();
    }
}

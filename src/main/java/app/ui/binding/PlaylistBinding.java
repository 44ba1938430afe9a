/*
 * Binds a playlist card: the title shows the playlist name, a second text shows a pluralised song
 * count, and an empty-state text is toggled when there are no songs. Setters record which input
 * changed as bits in mDirtyFlags and request a rebind; executeBindings takes and clears those bits
 * and refreshes only the views they cover. The songs come from the view model as LiveData keyed by
 * playlist id, and their updates return through onFieldChange on slot 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.model.Playlist;
import app.data.model.Song;
import app.viewmodel.PlaylistViewModel;

import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

import java.util.List;

public class PlaylistBinding extends PlaylistItemBaseBinding {

    /**
     * Maps the container's view id to index 4 of the bindings array so mapBindings can find that
     * view by id; the other indexes come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.play_list_container, 4);
    }
    // views
    public final TextView emptyText;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public PlaylistBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }
    private PlaylistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the single LiveData slot, index 0, on which executeBindings
        // registers the playlist songs.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.emptyText = (TextView) bindings[3];
        this.emptyText.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be looked up
        // from the view later.
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with the invalidate-all bit 0x8, which both masks in
     * executeBindings include.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public void setPlaylist(Playlist playlist) {
        // Setting the playlist marks bit 0x2, which refreshes the title and also the song lookup,
        // since that lookup is keyed by the playlist id.
        this.playlist = playlist;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(PlaylistViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Only slot 0, the songs LiveData, is ever registered, so any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaylistSongs(fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData value changed; setting bit 0x1 and returning true gets a
     * rebind scheduled.
     */
    public final boolean onChangePlaylistSongs(int fieldId) {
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
        // Snapshot and clear under the lock so a setter called during binding leaves a fresh bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String playlistName = null;
        String cardTitle = null;
        Playlist playlist = this.playlist;
        boolean playlistEmpty = false;
        PlaylistViewModel viewModel = this.viewModel;
        LiveData<List<Song>> playlistSongs = null;
        List<Song> playlistSongsValue = null;
        long playlistId = 0;
        int songCount = 0;

        if ((dirtyFlags & 0xaL) != 0) {
                if (playlist != null) {
                    // read playlist.name
                    playlistName = playlist.name;
                }
        }
        // Mask 0xf covers every bit, so any change re-reads the songs, because the lookup depends
        // on both the playlist id and the view model.
        if ((dirtyFlags & 0xfL) != 0) {
                // A missing playlist falls back to id 0 for the lookup.
                playlistId = (playlist != null) ? playlist.id : 0L;

                // read viewModel != null ? viewModel.getSongs(playlist.id) : null
                playlistSongs = ((viewModel) != (null)) ? viewModel.getSongs(playlistId) : null;
                // Registering again replaces the observer on slot 0, so a new view model or playlist
                // stops updates from the previous LiveData.
                updateLiveDataRegistration(0, playlistSongs);

                if (playlistSongs != null) {
                    playlistSongsValue = playlistSongs.getValue();
                }
                // A null view model or a LiveData with no value yet counts as zero songs, giving
                // songCount 0 and playlistEmpty true.
                songCount = (playlistSongsValue != null) ? playlistSongsValue.size() : 0;

                playlistEmpty = !(songCount > 0);
                // Example: with songCount 3 the plural resource is chosen for quantity 3 and
                // formatted with 3 as its argument.
                cardTitle = this.nameText.getResources().getQuantityString(R.plurals.number_of_songs, songCount, Integer.valueOf(songCount));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            common.ui.ViewUtilsKt.setVisible(this.emptyText, playlistEmpty, false);
            TextViewBindingAdapter.setText(this.nameText, cardTitle);
        }
        // Mask 0xa covers the playlist and invalidate-all bits only, so a songs change leaves the
        // title alone.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, playlistName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playlist songs
        flag 1 (0x2L): playlist
        flag 2 (0x4L): view model
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}

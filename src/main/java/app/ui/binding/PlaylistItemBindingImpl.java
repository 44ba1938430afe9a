/*
 * Fills a playlist row's name and song-count texts from a Playlist. setPlaylist and invalidateAll
 * raise a dirty bit and request a rebind. executeBindings then reads the playlist's plain fields
 * once and writes both texts. Nothing is observed, so onFieldChange has nothing to handle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Playlist;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bestmobs.musicplayer.R;

public class PlaylistItemBindingImpl extends PlaylistItemBinding {

    public static final SparseIntArray sViewsWithIds;
    public final TextView mboundView1;
    public final TextView mboundView2;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the menu button is located by id; executeBindings writes neither it nor the item
        // layout.
        sViewsWithIds.put(R.id.item_menu, 3);
    }
    // bit 0: playlist, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public PlaylistItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private PlaylistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots: the row reads plain fields, so later edits to the same Playlist
        // do not refresh it without another setPlaylist.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageButton) bindings[3]
            );
        this.itemLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        // Sets bit 1 so the first pass writes the texts even before a playlist is given.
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
        Playlist playlist = mPlaylist;
        String playlistName = null;
        // Both bits lead to the same work: either a new playlist or a full rebind rewrites both
        // texts.
        long dirtyBindings = dirtyFlags & 0x3L;
        String playlistNumberOfSongsString;

        if (dirtyBindings != 0) {
            int playlistNumberOfSongs;
            if (playlist != null) {
                // read playlist.songCount
                playlistNumberOfSongs = playlist.songCount;
                // read playlist.name
                playlistName = playlist.name;
            } else {
                // A null playlist leaves the name null, which clears it, and shows the plural text
                // for 0 songs.
                playlistNumberOfSongs = 0;
            }
            // Example: songCount 12 picks the plural form for 12 and passes 12 as its format
            // argument.
            playlistNumberOfSongsString = (mboundView2.getResources()).getQuantityString(R.plurals.number_of_songs, playlistNumberOfSongs, Integer.valueOf(playlistNumberOfSongs));
        } else {
            playlistNumberOfSongsString = null;
        }
        if (dirtyBindings != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, playlistName);
            TextViewBindingAdapter.setText(this.mboundView2, playlistNumberOfSongsString);
        }
    }

    @Override
    public void setPlaylist(Playlist playlist) {
        this.mPlaylist = playlist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners; the texts change only when the scheduled pass runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the row registers no observed slots.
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
     * Replaces the mask with bit 1, which also covers a pending bit 0.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

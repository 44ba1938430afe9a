/*
 * Binds an album's title, artist, artwork, year and total duration, plus a favorite flag from a
 * MainViewModel and the album's song list from an AlbumViewModel. Setters store their value, set
 * one dirty bit and request a rebind. The song-list and favorite LiveData, registered in slots 0
 * and 1, set bits 1 and 2 through onFieldChange. executeBindings takes and clears the bits and
 * refreshes only the views whose inputs changed. It works out the year text from extra bits set on
 * its local copy during the pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.model.Album;
import app.data.model.Song;
import app.util.TimeFormatter;
import app.viewmodel.AlbumViewModel;
import app.viewmodel.MainViewModel;

import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

import java.util.List;

public class PlayerControlsBindingLandImpl extends PlayerControlsBinding {

    /**
     * Maps view ids to indexes 7 to 11 of the 12-slot array that the constructor scans.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.app_bar, 7);
        viewIdMap.put(R.id.back, 8);
        viewIdMap.put(R.id.search, 9);
        viewIdMap.put(R.id.menu, 10);
        viewIdMap.put(R.id.info, 11);
    }

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView infoText;
    /**
     * Pending-change bits: 1 song list, 2 favorite, 4 menu model, 8 album, 16 total duration, 32
     * list model, 64 full invalidation; 128 and above are set only on the local copy in
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public PlayerControlsBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, viewIdMap));
    }

    private PlayerControlsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 2 matches the two LiveData registrations: the song list at 0 and the favorite
        // at 1.
        super(bindingComponent, root, 2, (ImageButton) bindings[1], (ConstraintLayout) bindings[7],
                (ImageButton) bindings[8], (ImageView) bindings[2], (LinearLayout) bindings[11],
                (ImageButton) bindings[10], (ImageButton) bindings[9], (TextView) bindings[4],
                (TextView) bindings[6]);
        // Each located view's tag is cleared after lookup, and the root then holds this binding
        // under the dataBinding key.
        favoriteButton.setTag(null);
        artworkImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.infoText = (TextView) bindings[5];
        this.infoText.setTag(null);
        this.artistText.setTag(null);
        this.emptyText.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        // Bit 64 makes the first pass fill every view even before any setter runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String title = null;
        String artist = null;
        boolean favorite = false;
        // These defaults are what the views get when album, list or model is null; an
        // emptyVisibility of 0 is View.VISIBLE.
        int year = 0;
        boolean yearUnknown = false;
        int emptyVisibility = 0;
        String info = null;
        long albumId = 0;
        String yearText = null;
        String albumInfo = null;
        long totalTime = 0;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The setter fields are read once into locals, and every later step uses these copies.
        MainViewModel menuViewModel = this.menuViewModel;
        Album album = this.album;
        Integer totalDuration = this.totalDuration;
        AlbumViewModel listViewModel = this.listViewModel;
        // 127 covers bits 1 through 64: favorite LiveData, song-list LiveData, menuViewModel,
        // album, totalDuration, listViewModel and the initial bind.
        if ((dirtyFlags & 127) != 0) {
            // Mask 88 is album, total duration or invalidation, which are all the inputs of the
            // info line.
            if ((dirtyFlags & 88) != 0) {
                if (album != null) {
                    year = album.year;
                }
                // A year of 0, including a null album, is shown as the unknown string
                // rather than "0".
                yearUnknown = year == 0;

                if ((dirtyFlags & 88) != 0) {
                    if (yearUnknown) {
                        // Bits 128 and 256 are derived in this pass only, choosing between the
                        // numeric and the unknown year text below.
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
            }
            if ((dirtyFlags & 72) != 0) {
                if (album != null) {
                    title = album.title;
                    artist = album.artist;
                }
            }
            // Mask 111 covers every step that needs albumId. The favorite mask 78 and the
            // song-list mask 105 are subsets of it, so albumId is filled in before either uses it.
            if ((dirtyFlags & 111) != 0) {
                if (album != null) {
                    albumId = album.id;
                }
                if ((dirtyFlags & 78) != 0) {
                    // A new album or menu model asks for a fresh favorite LiveData and moves slot
                    // 1 to it; a null model leaves favorite false.
                    LiveData<Boolean> isAlbumFav = menuViewModel != null ? menuViewModel.isAlbumFav(albumId) : null;
                    updateLiveDataRegistration(1, isAlbumFav);
                    favorite = ViewDataBinding.safeUnbox(isAlbumFav != null ? isAlbumFav.getValue() : null);
                }
            }
        }

        if ((dirtyFlags & 88) != 0) {
            // The total duration is formatted as a time; a null totalDuration unboxes to 0.
            totalTime = ViewDataBinding.safeUnbox(totalDuration);
            info = TimeFormatter.formatTime(totalTime);
        }

        if ((dirtyFlags & 105) != 0) {
            // The song list is requested by albumId and observed in slot 0, so a list change sets
            // bit 1 and refreshes only the empty view.
            LiveData<List<Song>> songsData = listViewModel != null ? listViewModel.getSongsByAlbum(albumId) : null;
            updateLiveDataRegistration(0, songsData);
            List<Song> songs;
            if (songsData != null) {
                songs = songsData.getValue();
            } else {
                songs = null;
            }
            // A null list counts as 0 songs, which leaves the empty view visible.
            int count = songs != null ? songs.size() : 0;
            if ((dirtyFlags & 105) != 0) {
                if (count > 0) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            // the empty-state view is gone once the album has songs
            if (count > 0) {
                emptyVisibility = View.GONE;
            }
        }
        // Bit 128 is set above only for a nonzero year: year 1999 gives "1999", while year 0 sets
        // 256 instead and gets the unknown string.
        if ((dirtyFlags & 128) != 0) {
            yearText = String.valueOf(year);
        }

        if ((dirtyFlags & 88) != 0) {
            if (yearUnknown) {
                yearText = this.infoText.getResources().getString(R.string.unknown);
            }

            // Example: year 2001 with info "3:05" gives "2001 <separator> 3:05".
            albumInfo = ((yearText + " " + this.infoText.getResources().getString(R.string.separator)) + " ") + info;
        }
        if ((dirtyFlags & 78) != 0) {
            ViewUtilsKt.setChecked(favoriteButton, favorite);
        }
        // Artwork, title and artist depend only on the album or invalidation, so a duration or
        // list change leaves them alone.
        if ((dirtyFlags & 72) != 0) {
            ViewUtilsKt.loadArtwork(artworkImage, albumId, true);
            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(artistText, artist);
        }
        if ((dirtyFlags & 88) != 0) {
            TextViewBindingAdapter.setText(infoText, albumInfo);
        }
        if ((dirtyFlags & 105) != 0) {
            // Visibility is reapplied on every list, album, list-model or invalidation change, so
            // the empty view shows again when the list becomes empty.
            emptyText.setVisibility(emptyVisibility);
        }
    }

    @Override
    public void setListViewModel(AlbumViewModel viewModel) {
        listViewModel = viewModel;
        synchronized (this) {
            // Bit 32 makes the next pass ask the new model for the song list.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setMenuViewModel(MainViewModel viewModel) {
        menuViewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass ask the new model for the album's favorite LiveData.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setAlbum(Album album) {
        this.album = album;
        synchronized (this) {
            // Bit 8 refreshes every album-derived view: artwork, texts, info line, favorite and
            // song list.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the song list and slot 1 the favorite; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeSongList(fieldId);
            case 1:
                return onChangeFavorite(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
        synchronized (this) {
            // Bit 16 rebuilds the whole info line, year part included.
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public final boolean onChangeSongList(int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false without setting a bit, and
        // onChangeFavorite applies the same rule to bit 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeFavorite(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 64 is enough because bit 64 is in every input mask, so all views rebind.
            dirtyFlags = 64L;
        }
        requestRebind();
    }
}

/*
 * Fills an album header: artwork, title, artist, a favourite toggle, a year-and-duration info line
 * and an empty-list message. The inputs are four setters and two observed LiveData values.
 * executeBindings reads the album id first. It then uses that id to ask MainViewModel for the
 * favourite LiveData and AlbumViewModel for the album's songs, registering them in slots 0 and 1
 * so that onFieldChange routes their changes back as bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.data.model.Album;
import app.data.model.Song;
import app.util.TimeFormatter;
import app.viewmodel.AlbumViewModel;
import app.viewmodel.MainViewModel;

import com.bestmobs.musicplayer.R;

import common.adapters.ViewUtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

/**
 * Binding for the album detail layout. Each setter and each observed LiveData sets one bit in
 * dirtyFlags, and executeBindings refreshes only the views whose mask overlaps the collected bits.
 */
public class ToolbarBinding extends PlayerControlsBinding {

    // views
    public final TextView titleText;
    /**
     * Shows the year-and-duration info line built in executeBindings.
     */
    public final TextView infoText;
    public final ConstraintLayout rootLayout;

    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * Gives slots 7 to 11 of the 12-entry array; slots 0 to 6 are the root and the views cast in
     * the constructor.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.app_bar, 7);
        idToIndex.put(R.id.back, 8);
        idToIndex.put(R.id.search, 9);
        idToIndex.put(R.id.menu, 10);
        idToIndex.put(R.id.info, 11);
    }

    public ToolbarBinding(DataBindingComponent binding, View root) {
        this(binding, root, mapBindings(binding, root, 12, idToIndex));
    }

    private ToolbarBinding(DataBindingComponent binding, View root, Object[] bindings) {
        // The 2 passed to super matches the two LiveData slots handled in onFieldChange.
        super(binding, root, 2,
                (ImageButton) bindings[1],
                (ConstraintLayout) bindings[7],
                (ImageButton) bindings[8],
                (ImageView) bindings[2],
                (LinearLayout) bindings[11],
                (ImageButton) bindings[10],
                (ImageButton) bindings[9],
                (TextView) bindings[4],
                (TextView) bindings[6]);

        favoriteButton.setTag(null);
        artworkImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[3];
        titleText.setTag(null);
        infoText = (TextView) bindings[5];
        infoText.setTag(null);
        artistText.setTag(null);
        emptyText.setTag(null);

        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();

    }

    /**
     * Every mask in executeBindings contains 0x40, so the next pass rebuilds every view.
     */
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListViewModel(AlbumViewModel listViewModel) {
        this.listViewModel = listViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setMenuViewModel(MainViewModel menuViewModel) {
        this.menuViewModel = menuViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setAlbum(Album album) {
        this.album = album;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSongList(fieldId);
            case 1:
                return onChangeFavorite(fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 counts. Bit 0x1 reruns the song-list block, and because 0x1 is in 0x6f, the
     * album id is re-read first.
     */
    public final boolean onChangeSongList(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFavorite(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        String yearText = null;
        String totalDurationText = null;
        boolean favorite = false;
        int emptyTextVisibility = 0;
        long albumId = 0;
        int year = 0;
        boolean unknown = false;
        String albumTitle = null;
        String albumArtist = null;
        String albumInfoText = null;

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x58 covers album (0x08), totalDuration (0x10) and the first bind (0x40). These are the
            // inputs to the info line.
            if ((dirtyFlags & 0x58L) != 0) {
                if (album != null) {
                    year = album.year;
                }
                // A year of 0, or no album, shows the "unknown" string instead of a number.
                unknown = (year == 0);
                if ((dirtyFlags & 0x58L) != 0) {
                    if (unknown) {
                        // Bits 0x100 and 0x80 are local to this pass. They pick whether the
                        // numeric year text is built later.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }

            if ((dirtyFlags & 0x48L) != 0) {
                if (album != null) {
                    // read from album
                    albumTitle = album.title;
                    albumArtist = album.artist;
                }
            }

            // Masks 0x4e and 0x69 both lie inside 0x6f, so the album id is always read before the
            // favourite and song lookups; with no album, both use id 0.
            if ((dirtyFlags & 0x6fL) != 0) {
                if (album != null) {
                    // read from album
                    albumId = album.id;
                }
                if ((dirtyFlags & 0x4eL) != 0) {
                    LiveData<Boolean> data = null;
                    if (menuViewModel != null) {
                        // A new LiveData is requested on each matching pass and replaces the slot
                        // 1 registration. A null model or value leaves the toggle unchecked.
                        data = menuViewModel.isAlbumFav(albumId);
                    }
                    this.updateLiveDataRegistration(1, data);
                    favorite = safeUnbox(data != null ? data.getValue() : null);
                }
            }
        }


        if ((dirtyFlags & 0x58L) != 0) {
            // totalDuration is formatted as a duration. A null value unboxes to 0 before formatting.
            totalDurationText = TimeFormatter.formatTime(safeUnbox(totalDuration));
        }

        if ((dirtyFlags & 0x69L) != 0) {
            // calculate visible or gone
            int listSize;
            boolean hasSongs;
            LiveData<List<Song>> songList = null;
            if (listViewModel != null) {
                // Requested again by album id on each matching pass and registered in slot 0.
                songList = listViewModel.getSongsByAlbum(albumId);
            }
            updateLiveDataRegistration(0, songList);
            List<Song> songs = songList == null ? null : songList.getValue();
            listSize = songs == null ? 0 : songs.size();
            hasSongs = listSize > 0;
            if ((dirtyFlags & 0x69L) != 0) {
                if (hasSongs) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // For example, three songs hide the empty text, while an empty or null list shows it.
            emptyTextVisibility = hasSongs ? View.GONE : View.VISIBLE;
        }

        // Bit 0x80 is set earlier in this pass only when the year is non-zero.
        if ((dirtyFlags & 0x80L) != 0) {
            yearText = String.valueOf(year);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // For the year 2001, the info line reads "2001", a space, the separator, a space,
            // then the formatted duration.
            String s = unknown ? infoText.getResources().getString(R.string.unknown) : yearText;
            s += " ";
            s = s.concat(infoText.getResources().getString(R.string.separator));
            s += " ";
            s += totalDurationText;
            albumInfoText = s;
        }


        // The favourite, texts, info line and empty text are each written only when their own mask
        // overlaps the snapshot.
        if ((dirtyFlags & 0x4eL) != 0) {
            ViewUtilsKt.setChecked(favoriteButton, favorite);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ViewUtilsKt.loadArtwork(artworkImage, albumId, true);
            TextViewBindingAdapter.setText(titleText, albumTitle);
            TextViewBindingAdapter.setText(artistText, albumArtist);
        }

        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(infoText, albumInfoText);
        }

        if ((dirtyFlags & 0x69L) != 0) {
            emptyText.setVisibility(emptyTextVisibility);
        }

    }
}

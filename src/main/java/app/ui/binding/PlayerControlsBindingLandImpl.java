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
     * Starts with every bit set so a rebind before init would refresh everything; init then
     * narrows it to the initial-bind bit 64.
     */
    public long dirtyFlags = -1;

    public PlayerControlsBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve view slots are read from the layout: tagged views plus the ids in viewIdMap; the
        // index of each slot is the bindings array position used by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, viewIdMap));
    }

    private PlayerControlsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageButton) bindings[1], (ConstraintLayout) bindings[7],
                (ImageButton) bindings[8], (ImageView) bindings[2], (LinearLayout) bindings[11],
                (ImageButton) bindings[10], (ImageButton) bindings[9], (TextView) bindings[4],
                (TextView) bindings[6]);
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
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String title = null;
        String artist = null;
        boolean favorite = false;
        int discNum = 0;
        boolean discNumNull = false;
        int emptyVisibility = 0;
        String info = null;
        long albumId = 0;
        String discText = null;
        String albumInfo = null;
        long totalTime = 0;

        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock so a setter running during this pass
            // marks a new dirty bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainViewModel menuViewModel = this.menuViewModel;
        Album album = this.album;
        Integer totalDuration = this.totalDuration;
        AlbumViewModel listViewModel = this.listViewModel;
        // 127 covers bits 1 through 64: favorite LiveData, song-list LiveData, menuViewModel,
        // album, totalDuration, listViewModel and the initial bind.
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 88) != 0) {
                if (album != null) {
                    discNum = album.year;
                }
                // A disc number of 0, including a null album, is shown as the unknown string
                // rather than "0".
                discNumNull = discNum == 0;

                if ((dirtyFlags & 88) != 0) {
                    if (discNumNull) {
                        // Bits 128 and 256 are derived in this pass only, choosing between the
                        // numeric and the unknown disc text below.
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
            if ((dirtyFlags & 111) != 0) {
                if (album != null) {
                    albumId = album.id;
                }
                if ((dirtyFlags & 78) != 0) {
                    // albumId stays 0 when album is null, so the favorite lookup still runs with
                    // id 0.
                    LiveData<Boolean> isAlbumFav1 = menuViewModel != null ? menuViewModel.isAlbumFav(albumId) : null;
                    // Slot 1 is the favorite LiveData; re-registering replaces the observer
                    // whenever the album or view model changes.
                    updateLiveDataRegistration(1, isAlbumFav1);
                    favorite = ViewDataBinding.safeUnbox(isAlbumFav1 != null ? isAlbumFav1.getValue() : null);
                }
            }
        }

        if ((dirtyFlags & 88) != 0) {
            // The total duration is formatted as a time; a null totalDuration unboxes to 0.
            totalTime = ViewDataBinding.safeUnbox(totalDuration);
            info = TimeFormatter.formatTime(totalTime);
        }

        if ((dirtyFlags & 105) != 0) {
            LiveData<List<Song>> songs2 = listViewModel != null ? listViewModel.getSongsByAlbum(albumId) : null;
            // Slot 0 watches the album's song list, so the empty-state visibility updates when the
            // list loads.
            updateLiveDataRegistration(0, songs2);
            List<Song> songs3;
            if (songs2 != null) {
                songs3 = songs2.getValue();
            } else {
                songs3 = null;
            }
            // A null LiveData or null list counts as zero songs, leaving emptyVisibility at 0
            // (VISIBLE).
            int count = songs3 != null ? songs3.size() : 0;
            if ((dirtyFlags & 105) != 0) {
                if (count > 0) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            // the empty-state view is gone once the album has songs
            if (count > 0) {
                emptyVisibility = 8;
            }
        }
        if ((dirtyFlags & 128) != 0) {
            discText = String.valueOf(discNum);
        }

        if ((dirtyFlags & 88) != 0) {
            if (discNumNull) {
                discText = this.infoText.getResources().getString(R.string.unknown);
            }

            // Example: disc 2 with info "3:05" gives "2 <separator> 3:05".
            albumInfo = ((discText + " " + this.infoText.getResources().getString(R.string.separator)) + " ") + info;
        }
        if ((dirtyFlags & 78) != 0) {
            ViewUtilsKt.setChecked(favoriteButton, favorite);
        }
        if ((dirtyFlags & 72) != 0) {
            ViewUtilsKt.loadArtwork(artworkImage, albumId, true);
            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(artistText, artist);
        }
        if ((dirtyFlags & 88) != 0) {
            TextViewBindingAdapter.setText(infoText, albumInfo);
        }
        if ((dirtyFlags & 105) != 0) {
            emptyText.setVisibility(emptyVisibility);
        }
    }

    @Override
    public void setListViewModel(AlbumViewModel viewModel) {
        listViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        // The numbers passed to notifyPropertyChanged are generated property ids, separate from
        // the dirty bits.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setMenuViewModel(MainViewModel viewModel) {
        menuViewModel = viewModel;
        synchronized (this) {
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
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the indices given to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeFavorite(fieldId);
            case 1:
                return onChangeTrackId(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public final boolean onChangeFavorite(int fieldId) {
        // Only whole-value changes (field id 0) mark the binding dirty; other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeTrackId(int fieldId) {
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
            // Assignment rather than OR: only the initial-bind bit remains set before the first
            // pass.
            dirtyFlags = 64L;
        }
        requestRebind();
    }
}

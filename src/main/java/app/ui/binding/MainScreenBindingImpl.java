/*
 * Binds the song title, album title, artwork and play button of the main screen to two LiveData
 * values in SongDetailViewModel. Track info sits in observed slot 0 and playback state in slot 1.
 * Each raises its own dirty bit, so a change in one refreshes only the views that depend on it.
 * setViewModel and invalidateAll raise bits that cover both groups. executeBindings takes and
 * clears the mask under the lock, re-reads and re-registers whichever LiveData its bits call for,
 * then writes the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.data.model.CurrentSong;
import app.data.model.PlaybackState;
import app.viewmodel.SongDetailViewModel;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;
import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.google.android.gms.ads.AdView;

public class MainScreenBindingImpl extends MainScreenBinding {

    /**
     * Views found by id rather than by binding tag; executeBindings writes none of them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adView, 5);
        sViewsWithIds.put(R.id.main_container, 6);
        sViewsWithIds.put(R.id.nav_host_fragment, 7);
        sViewsWithIds.put(R.id.bottom_controls, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.listViewTextContainer, 10);
        sViewsWithIds.put(R.id.play_container, 11);
        sViewsWithIds.put(R.id.progress_circular, 12);
    }
    // bit 0: track info, bit 1: playback state, bit 2: view model, bit 3: full rebind
    public long mDirtyFlags = -1L;

    public MainScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds the 13-slot array: eight slots come from sViewsWithIds, slot 0 is the root and
        // slots 1 to 4 are the bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }

    private MainScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the observed slot count, one slot for track info and one for playback state.
        super(bindingComponent, root, 2
            , (AdView) bindings[5]
            , (TextView) bindings[3]
            , (CardView) bindings[8]
            , (ImageButton) bindings[4]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[7]
            , (RelativeLayout) bindings[11]
            , (CircularProgressBar) bindings[12]
            , (TextView) bindings[2]
            );
        this.albumTitle.setTag(null);
        this.buttonPlay.setTag(null);
        this.mainScreen.setTag(null);
        this.playingImageView.setTag(null);
        this.songTitle.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        // Starts with bit 3 so the first pass covers both groups.
        invalidateAll();
    }

    // runs the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then reset under the lock; bits raised by a LiveData callback during this pass
        // wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SongDetailViewModel viewModel = mViewModel;
        String trackInfoGetValueAlbum;
        long trackInfoGetValueAlbumId;
        String trackInfoGetValueTitle;
        int viewModelPlaybackStateGetValueIcon;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is track info, view model and full rebind, so a playback-state change alone
            // skips this block and leaves slot 0's registration as it is.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<CurrentSong> viewModelTrackInfo;
                if (viewModel != null) {
                    // read viewModel.trackInfo
                    viewModelTrackInfo = viewModel.currentSong;
                } else {
                    viewModelTrackInfo = null;
                }
                // Points slot 0 at currentSong of the current view model; with no view model it
                // observes nothing.
                updateLiveDataRegistration(0, viewModelTrackInfo);

                CurrentSong viewModelTrackInfoGetValue;
                if (viewModelTrackInfo != null) {
                    viewModelTrackInfoGetValue = viewModelTrackInfo.getValue();
                } else {
                    viewModelTrackInfoGetValue = null;
                }

                if (viewModelTrackInfoGetValue != null) {
                    trackInfoGetValueAlbum = viewModelTrackInfoGetValue.album;
                    trackInfoGetValueAlbumId = viewModelTrackInfoGetValue.albumId;
                    trackInfoGetValueTitle = viewModelTrackInfoGetValue.title;
                } else {
                    // No current song: both titles become null, which clears them, and artwork is
                    // loaded for album id 0.
                    trackInfoGetValueAlbumId = 0L;
                    trackInfoGetValueTitle = null;
                    trackInfoGetValueAlbum = null;
                }
            } else {
                trackInfoGetValueAlbumId = 0L;
                trackInfoGetValueTitle = null;
                trackInfoGetValueAlbum = null;
            }
            // 0xe is playback state, view model and full rebind.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<PlaybackState> viewModelPlaybackState;
                if (viewModel != null) {
                    // read viewModel.playbackState
                    viewModelPlaybackState = viewModel.playbackState;
                } else {
                    viewModelPlaybackState = null;
                }
                // Slot 1 follows playbackState the same way slot 0 follows currentSong.
                updateLiveDataRegistration(1, viewModelPlaybackState);

                PlaybackState viewModelPlaybackStateGetValue;
                if (viewModelPlaybackState != null) {
                    viewModelPlaybackStateGetValue = viewModelPlaybackState.getValue();
                } else {
                    viewModelPlaybackStateGetValue = null;
                }

                // read viewModel.playbackState.getValue().icon
                viewModelPlaybackStateGetValueIcon = viewModelPlaybackStateGetValue != null ? viewModelPlaybackStateGetValue.state : 0;
            } else {
                viewModelPlaybackStateGetValueIcon = 0;
            }
        } else {
            trackInfoGetValueAlbumId = 0L;
            trackInfoGetValueTitle = null;
            trackInfoGetValueAlbum = null;
            viewModelPlaybackStateGetValueIcon = 0;
        }
        // Example: currentSong emits, giving mask 0x1; 0x1 & 0xd is non-zero so the texts and
        // artwork refresh, while 0x1 & 0xe is 0 so the play button keeps its icon.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.albumTitle, trackInfoGetValueAlbum);
            ViewUtilsKt.loadArtwork(this.playingImageView, trackInfoGetValueAlbumId, true);
            TextViewBindingAdapter.setText(this.songTitle, trackInfoGetValueTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The button gets the state field of the playback value, or 0 when there is none.
            ViewUtilsKt.setPlaybackIcon(this.buttonPlay, viewModelPlaybackStateGetValueIcon);
        }
    }

    /**
     * Bit 2 is in both 0xd and 0xe, so a new view model re-registers both slots and refreshes
     * every bound view.
     */
    @Override
    public void setViewModel(SongDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Routes each observed slot to its own handler; any other slot id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrackInfo(fieldId);
            case 1 :
                return onChangePlaybackState(fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole value, counts; other ids are ignored.
     */
    public final boolean onChangeTrackInfo(int fieldId) {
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
     * Slot 1 callback: raises bit 1 so the next pass refreshes only the play button.
     */
    public final boolean onChangePlaybackState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces the mask with bit 3, which both group masks include.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}

/*
 * Binds the landscape player screen to a SongDetailViewModel. The setter and five LiveData
 * callbacks set bits in dirtyFlags and request a rebind. executeBindings takes and clears those
 * bits and refreshes only the affected views. Bits 1, 2, 4, 8 and 16 track the current song,
 * favorite, progress, waveform and playback-state LiveData, registered in slots 0 to 4. Bit 32
 * marks a new view model and bit 64 a full invalidation. Both bits are in every data mask, but the
 * artwork is sized only under bit 64.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.model.CurrentSong;
import app.data.model.PlaybackState;
import app.util.TimeFormatter;
import app.viewmodel.IsSongFavJob;
import app.viewmodel.SongDetailViewModel;

import com.bestmobs.musicplayer.R;

import common.adapters.ViewUtilsKt;

import rm.com.audiowave.AudioWaveView;

public class PlayerBindingLandImpl extends PlayerBinding {

    /**
     * Maps layout view ids to fixed indexes 12 to 23 in the array that mapBindings fills; the
     * constructor reads the views back from that array by these indexes.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.view, 12);
        viewIdMap.put(R.id.sharedSong, 13);
        viewIdMap.put(R.id.btn_container, 14);
        viewIdMap.put(R.id.previous_btn, 15);
        viewIdMap.put(R.id.next_btn, 16);
        viewIdMap.put(R.id.play_container, 17);
        viewIdMap.put(R.id.lyrics_container, 18);
        viewIdMap.put(R.id.lyrics, 19);
        viewIdMap.put(R.id.toolbar, 20);
        viewIdMap.put(R.id.back, 21);
        viewIdMap.put(R.id.activity_title, 22);
        viewIdMap.put(R.id.menu, 23);
    }

    public final ConstraintLayout rootLayout;
    /** The landscape layout's album, in the slot of the portrait duration. */
    public final TextView albumText;
    /**
     * Pending-change bits, read and written only inside synchronized (this); the constructor's
     * invalidateAll replaces the initial -1 with 64.
     */
    public long dirtyFlags = -1;

    public PlayerBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // Scans root into 24 slots, indexes 0 to 23, using viewIdMap, then hands the array to the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, viewIdMap));
    }

    private PlayerBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (TextView) bindings[22], (ImageButton) bindings[10], (TextView) bindings[7],
                (ImageButton) bindings[9], (ConstraintLayout) bindings[14], null, (TextView) bindings[3],
                (TextView) bindings[4], null, (TextView) bindings[19], (LinearLayout) bindings[18],
                (ImageButton) bindings[15], (ImageButton) bindings[16], (ImageView) bindings[2],
                (ImageButton) bindings[1], (LinearLayout) bindings[17], (ImageButton) bindings[11],
                (ImageButton) bindings[21], (AudioWaveView) bindings[6], (ImageButton) bindings[13],
                (ImageButton) bindings[23], (TextView) bindings[8], (TextView) bindings[5],
                (ConstraintLayout) bindings[20], (View) bindings[12], null);
        // Each bound view's tag is cleared once the view has been located.
        favoriteButton.setTag(null);
        artistText.setTag(null);
        currentTimeText.setTag(null);
        this.albumText = (TextView) bindings[7];
        albumText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        albumArt.setTag(null);
        playButton.setTag(null);
        shuffleButton.setTag(null);
        waveView.setTag(null);
        repeatButton.setTag(null);
        songTitleText.setTag(null);
        totalTimeText.setTag(null);
        // Storing this binding on the root under the dataBinding key lets it be found again from
        // that view.
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        // Sets bit 64 and schedules the first pass, so every view is filled even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // These defaults are what the views receive when the view model, a LiveData or its value
        // is null.
        int totalHeight = 0;
        boolean favorite = false;
        long imageSrc = 0;
        String currentTimeStr = null;
        String remainingTimeStr = null;
        String songTitle = null;
        String songArtist = null;
        String songAlbum = null;
        byte[] waveForm = null;
        int playState = 0;
        int shuffleMode = 0;
        int repeatMode = 0;

        long dirtyFlags;
        // Taking and clearing the bits in one synchronized step means a change that arrives while
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SongDetailViewModel playerViewModel = this.playerViewModel;
        // Bit 64 is set only by invalidateAll, so the artwork is resized on the first pass and on
        // explicit invalidations, not when the view model or its data change.
        boolean heightChanged = (dirtyFlags & 64) != 0;
        if (heightChanged) {
            // The height comes from system display metrics. Example: 1920 pixels gives 1920 - 480
            // = 1440, and integer division makes 1081 give 1081 - 270 = 811.
            Resources resources = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(resources, "Resources.getSystem()");
            int height = resources.getDisplayMetrics().heightPixels;
            // the artwork takes three quarters of the screen height
            totalHeight = height - (height / 4);
        }
        if ((dirtyFlags & 127) != 0) {
            int duration = 0;
            // Mask 103 covers every input that needs the current song: its own change, favorite,
            // progress, a new view model or invalidation.
            if ((dirtyFlags & 103) != 0) {
                LiveData<CurrentSong> songData = playerViewModel != null ? playerViewModel.currentSong : null;
                // Slot 0 links currentSong to onChangeCurrentSong; passing null when there is no
                // view model drops any earlier observer for that slot.
                updateLiveDataRegistration(0, songData);
                CurrentSong song = songData != null ? songData.getValue() : null;
                // A null song leaves the three texts null and the artwork id at 0.
                if ((dirtyFlags & 97) != 0 && song != null) {
                    songArtist = song.artist;
                    imageSrc = song.albumId;
                    songTitle = song.title;
                    songAlbum = song.album;
                }
                if ((dirtyFlags & 99) != 0) {
                    // With no song, the favorite lookup runs for id 0.
                    long songId = song != null ? song.id : 0L;
                    LiveData<Boolean> favoriteData;
                    if (playerViewModel != null) {
                        // refreshes the favorite state of the current song in the background, once
                        // a song: the result's own change (bit 2) does not start another lookup
                        if ((dirtyFlags & 97) != 0) BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IsSongFavJob(playerViewModel, songId, null));
                        favoriteData = playerViewModel.isFavorite;
                    } else {
                        favoriteData = null;
                    }
                    // Slot 1 observes isFavorite, so the lookup's result arrives as bit 2 and
                    // refreshes only the favorite button.
                    updateLiveDataRegistration(1, favoriteData);
                    favorite = ViewDataBinding.safeUnbox(favoriteData != null ? favoriteData.getValue() : null);
                }
                if ((dirtyFlags & 101) != 0 && song != null) {
                    // Duration is read here because the remaining time below needs it whenever
                    // progress changes; it stays 0 without a song.
                    duration = song.duration;
                }
            }
            // Both a song change and a progress change recompute the remaining time. Example:
            // duration 200 and progress 50 give "-" followed by the formatted 150.
            if ((dirtyFlags & 101) != 0) {
                LiveData<Integer> progressData = playerViewModel != null ? playerViewModel.progress : null;
                updateLiveDataRegistration(2, progressData);
                int progress = ViewDataBinding.safeUnbox(progressData != null ? progressData.getValue() : null);
                remainingTimeStr = "-" + TimeFormatter.formatTime(duration - progress);
                // The elapsed text depends on progress alone, so bit 1 by itself does not reformat
                // it.
                if ((dirtyFlags & 100) != 0) {
                    currentTimeStr = TimeFormatter.formatTime(progress);
                }
            }
            if ((dirtyFlags & 104) != 0) {
                LiveData<byte[]> waveformData = playerViewModel != null ? playerViewModel.waveform : null;
                updateLiveDataRegistration(3, waveformData);
                // A null waveform LiveData leaves waveForm null for the wave view.
                if (waveformData != null) {
                    waveForm = waveformData.getValue();
                }
            }
            if ((dirtyFlags & 112) != 0) {
                LiveData<PlaybackState> stateData = playerViewModel != null ? playerViewModel.playbackState : null;
                updateLiveDataRegistration(4, stateData);
                // A null state leaves play state, shuffle mode and repeat mode at 0.
                PlaybackState state = stateData != null ? stateData.getValue() : null;
                int stateValue = 0;
                if (state != null) {
                    shuffleMode = state.shuffleMode;
                    repeatMode = state.repeatMode;
                    stateValue = state.state;
                }
                playState = stateValue;
            }
        }

        // View updates run only after every value above has been read, each one only when its own
        // mask bits were set.
        if ((dirtyFlags & 99) != 0) {
            ViewUtilsKt.setChecked(favoriteButton, favorite);
        }
        // Song texts and artwork change only with the song, a new view model or invalidation, not
        // with progress or playback changes.
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(artistText, songArtist);
            TextViewBindingAdapter.setText(albumText, songAlbum);
            ViewUtilsKt.loadArtwork(albumArt, imageSrc, true);
            TextViewBindingAdapter.setText(songTitleText, songTitle);
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(currentTimeText, currentTimeStr);
        }
        if (heightChanged) {
            // The artwork is made square, totalHeight on both sides.
            ViewUtilsKt.setSize(albumArt, totalHeight, totalHeight);
        }
        if ((dirtyFlags & 112) != 0) {
            ViewUtilsKt.setPlaybackIcon(playButton, playState);
            ViewUtilsKt.setShuffleIcon(shuffleButton, shuffleMode);
            ViewUtilsKt.setRepeatIcon(repeatButton, repeatMode);
        }
        if ((dirtyFlags & 104) != 0) {
            ViewUtilsKt.setWaveData(waveView, waveForm);
        }
        if ((dirtyFlags & 101) != 0) {
            // The total-time view shows the remaining time with a leading minus.
            TextViewBindingAdapter.setText(totalTimeText, remainingTimeStr);
        }
    }

    @Override
    public void setPlayerViewModel(SongDetailViewModel viewModel) {
        // The field is assigned before the bit is set, so the pass this requests reads the new
        // model.
        playerViewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every data mask, so it refreshes all data views and re-registers all
            // five LiveData slots against the new model.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the bits.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCurrentSong(fieldId);
            case 1:
                return onChangeFavorite(fieldId);
            case 2:
                return onChangeProgress(fieldId);
            case 3:
                return onChangeWaveform(fieldId);
            case 4:
                return onChangePlaybackState(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeCurrentSong(int fieldId) {
        // Only fieldId 0 marks a change; any other id returns false and leaves the bits untouched.
        // The four callbacks below follow the same rule with bits 2, 4, 8 and 16.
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

    public final boolean onChangeProgress(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    public final boolean onChangeWaveform(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    public final boolean onChangePlaybackState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 64 instead of OR-ing drops the other pending bits without losing anything,
            // because bit 64 is in every mask that executeBindings tests.
            dirtyFlags = 64L;
        }
        requestRebind();
    }
}

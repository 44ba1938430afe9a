/*
 * Binds the player screen's views to a SongDetailViewModel through one long dirtyFlags bitmask.
 * The view model setter and the six observed LiveData values each set their own bit.
 * executeBindings takes a snapshot of the bits, re-reads only the LiveData whose masks overlap it,
 * and registers each one in the slot that onFieldChange later dispatches on. It then pushes the
 * results through text setters, view adapters and album-art animations. The constructor's
 * invalidateAll call schedules the first full bind.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.data.model.CurrentSong;
import app.data.model.PlaybackState;
import app.ui.animation.AddShapeEffectAction;
import app.ui.animation.ScaleSixtyPercentAction;
import app.util.TimeFormatter;
import app.viewmodel.IsSongFavJob;
import app.viewmodel.SongDetailViewModel;

import com.bestmobs.musicplayer.R;

import common.adapters.ViewUtilsKt;
import com.github.florent37.kotlin.pleaseanimate.PleaseAnim;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import rm.com.audiowave.AudioWaveView;

public class PlayerBindingImpl extends PlayerBinding {

    /**
     * Layout root, taken from binding index 0.
     */
    public final ConstraintLayout rootLayout;

    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * Gives slots 13 to 26 of the 27-entry array filled by mapBindings. The lower slots are the
     * root and the views cast in the private constructor.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.view2, 13);
        idToIndex.put(R.id.view, 14);
        idToIndex.put(R.id.sharedSong, 15);
        idToIndex.put(R.id.description_container, 16);
        idToIndex.put(R.id.constraintLayout, 17);
        idToIndex.put(R.id.previous_btn, 18);
        idToIndex.put(R.id.play_container, 19);
        idToIndex.put(R.id.next_btn, 20);
        idToIndex.put(R.id.btn_container, 21);
        idToIndex.put(R.id.lyrics_container, 22);
        idToIndex.put(R.id.lyrics, 23);
        idToIndex.put(R.id.toolbar, 24);
        idToIndex.put(R.id.back, 25);
        idToIndex.put(R.id.menu, 26);
    }

    /**
     * mapBindings walks the root view and returns the array whose positions the private
     * constructor casts to typed view fields.
     */
    public PlayerBindingImpl(DataBindingComponent binding, View root) {
        this(binding, root, mapBindings(binding, root, 27, idToIndex));
    }

    /**
     * Each cast must match the view class at that slot, or construction throws ClassCastException.
     * The 6 passed to super matches the six LiveData slots handled in onFieldChange.
     */
    private PlayerBindingImpl(DataBindingComponent binding, View root, Object[] bindings) {
        super(binding, root, 6,
                (TextView) bindings[12],
                (ImageButton) bindings[11],
                (TextView) bindings[7],
                (ImageButton) bindings[10],
                (ConstraintLayout) bindings[21],
                (ConstraintLayout) bindings[17],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (LinearLayout) bindings[16],
                (TextView) bindings[23],
                (LinearLayout) bindings[22],
                (ImageButton) bindings[18],
                (ImageButton) bindings[20],
                (ImageView) bindings[2],
                (ImageButton) bindings[1],
                (LinearLayout) bindings[19],
                (ImageButton) bindings[9],
                (ImageButton) bindings[25],
                (AudioWaveView) bindings[6],
                (ImageButton) bindings[15],
                (ImageButton) bindings[26],
                (TextView) bindings[8],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[24],
                (View) bindings[14],
                (View) bindings[13]);

        lyricsText.setTag(null);
        repeatButton.setTag(null);
        durationText.setTag(null);
        songTitleText.setTag(null);
        artistText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        albumArt.setTag(null);
        favoriteButton.setTag(null);
        playButton.setTag(null);
        waveView.setTag(null);
        shuffleButton.setTag(null);
        currentTimeText.setTag(null);
        totalTimeText.setTag(null);

        // Tagging the root with this binding lets it be found again from the view. invalidateAll
        // then schedules the first pass.
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();

    }

    /**
     * Assigns rather than ORs 0x80. Every mask tested in executeBindings contains 0x80, so the
     * next pass refreshes every view, and it is the only pass that sizes the album art.
     */
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        // True from any setter or LiveData change until executeBindings takes its snapshot and
        // zeroes the field.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPlayerViewModel(SongDetailViewModel playerViewModel) {
        this.playerViewModel = playerViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    /**
     * The cases follow the updateRegistration slots: song, favourite, progress, waveform,
     * lyrics and playback state.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSongData(fieldId);
            case 1:
                return onChangeFavorite(fieldId);
            case 2:
                return onChangeProgress(fieldId);
            case 3:
                return onChangeWaveform(fieldId);
            case 4:
                return onChangeLyrics(fieldId);
            case 5:
                return onChangePlaybackState(fieldId);
        }
        return false;
    }

    /**
     * Only a field id of 0 sets the bit and returns true, which asks for a rebind. Any other id
     * leaves the flags alone and returns false. The five methods below repeat this with bits 0x2
     * through 0x20.
     */
    public final boolean onChangeSongData(int fieldId) {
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

    /**
     * Bit 0x4 is also inside mask 0xc7, so a progress change re-reads the current song and the
     * remaining time subtracts from the current duration.
     */
    public final boolean onChangeProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeWaveform(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLyrics(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePlaybackState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long albumId = 0;
        int shuffleMode = 0;
        byte[] waves = null;
        boolean isSongFav = false;
        int repeatMode = 0;
        int state = 0;
        String durationTextText = null;
        String titleText = null;
        String remainingTime = null;
        String currentTime = null;
        String artistTextText = null;
        String lyrics = null;
        int realDuration = 0;

        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during the pass sets a
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The screen width in system display pixels minus 50. For example, a width of 1080 gives a
        // 1030 by 1030 album art view.
        int albumArtViewSize = (dirtyFlags & 0x80L) != 0
                ? Resources.getSystem().getDisplayMetrics().widthPixels - 50
                : 0;
        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0xc7 gathers everything that needs the current song: song data, favourite (the
            // lookup keys on the song id) and progress (remaining time uses the duration), plus
            // the model and full bits.
            if ((dirtyFlags & 0xc7L) != 0) {
                LiveData<CurrentSong> currentSongQuery = null;
                if (playerViewModel != null) {
                    currentSongQuery = playerViewModel.currentSong;
                }
                // The slot number must match case 0 of onFieldChange. With no model the LiveData
                // is null, so title, artist, album id and duration keep their null or zero
                // defaults.
                updateLiveDataRegistration(0, currentSongQuery);
                CurrentSong currentSong = currentSongQuery != null ? currentSongQuery.getValue() : null;

                if ((dirtyFlags & 0xc1L) != 0) {
                    if (currentSong != null) {
                        albumId = currentSong.albumId;
                        durationTextText = TimeFormatter.formatTime(currentSong.duration);
                        titleText = currentSong.title;
                        artistTextText = currentSong.artist;
                    }
                }

                if ((dirtyFlags & 0xc3L) != 0) {
                    // With no song the id stays 0, and the lookup is started with 0.
                    long songId = 0;
                    if (currentSong != null) {
                        songId = currentSong.id;
                    }

                    LiveData<Boolean> isFavQuery = null;
                    if (playerViewModel != null) {
                        // A coroutine is launched on GlobalScope on every pass that touches the
                        // 0xc1 bits, so one lookup is started for each change to the song; the
                        // lookup's own result (bit 0x2) starts none.
                        if ((dirtyFlags & 0xc1L) != 0) BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new IsSongFavJob(playerViewModel, songId, null));
                        isFavQuery = playerViewModel.isFavorite;
                    }
                    updateLiveDataRegistration(1, isFavQuery);
                    // safeUnbox turns a missing value into false, so the button is set unchecked.
                    boolean isFav = safeUnbox(isFavQuery != null ? isFavQuery.getValue() : null);

                    if ((dirtyFlags & 0xc3L) != 0) {
                        isSongFav = isFav;
                    }
                }
                if ((dirtyFlags & 0xc5L) != 0) {
                    // With no song the duration is 0, so formatTime later receives 0 minus the
                    // progress.
                    realDuration = (currentSong != null ? currentSong.duration : 0);
                }

            }
            // Also entered on a song change (0x1), because remaining time depends on both the
            // duration and the progress.
            if ((dirtyFlags & 0xc5L) != 0) {

                LiveData<Integer> progressQuery = null;
                if (playerViewModel != null) {
                    progressQuery = playerViewModel.progress;
                }
                updateLiveDataRegistration(2, progressQuery);
                int progress = safeUnbox(progressQuery != null ? progressQuery.getValue() : null);

                if ((dirtyFlags & 0xc5L) != 0) {
                    // For example, a duration of 240 with progress 60 gives formatTime(180)
                    // prefixed with a minus sign.
                    remainingTime = "-" + TimeFormatter.formatTime(realDuration - progress);
                }
                // Mask 0xc4 leaves out 0x1, so a song change alone does not rewrite the current
                // time, which depends only on progress.
                if ((dirtyFlags & 0xc4L) != 0) {
                    currentTime = TimeFormatter.formatTime(progress);
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {

                LiveData<byte[]> waveformQuery = null;
                if (playerViewModel != null) {
                    waveformQuery = playerViewModel.waveform;
                }
                // Registered in slot 3. A missing model or value passes null on to the wave view.
                updateLiveDataRegistration(3, waveformQuery);
                byte[] waveform = waveformQuery != null ? waveformQuery.getValue() : null;

                if ((dirtyFlags & 0xc8L) != 0) {
                    // The waveform bytes are passed on unchanged.
                    waves = waveform;
                }
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<String> lyricsQuery = null;
                if (playerViewModel != null) {
                    lyricsQuery = playerViewModel.lyrics;
                }
                // Registered in slot 4. The lyrics text is set to null when there is no model or
                // no value.
                updateLiveDataRegistration(4, lyricsQuery);

                if ((dirtyFlags & 0xd0L) != 0) {
                    lyrics = (lyricsQuery != null ? lyricsQuery.getValue() : null);
                }
            }

            if ((dirtyFlags & 0xe0L) != 0) {

                LiveData<PlaybackState> playbackStateQuery = null;
                if (playerViewModel != null) {
                    playbackStateQuery = playerViewModel.playbackState;
                }
                // Registered in slot 5. With no state, shuffle, repeat and state all stay 0.
                updateLiveDataRegistration(5, playbackStateQuery);
                PlaybackState currState = playbackStateQuery != null ? playbackStateQuery.getValue() : null;

                if ((dirtyFlags & 0xe0L) != 0) {
                    if (currState != null) {
                        shuffleMode = currState.shuffleMode;
                        repeatMode = currState.repeatMode;
                        state = currState.state;
                    }
                }
            }
        }


        // Each view is written only when its mask overlaps the snapshot. For example, a progress
        // tick (0x4) updates the current and remaining time but leaves the titles, artwork and
        // icons untouched.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.lyricsText, lyrics);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            ViewUtilsKt.setChecked(this.favoriteButton, isSongFav);
        }
        // A song change reloads the artwork by album id and rewrites the three texts together.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, durationTextText);
            TextViewBindingAdapter.setText(this.artistText, artistTextText);
            ViewUtilsKt.loadArtwork(this.albumArt, albumId, true);
            TextViewBindingAdapter.setText(this.songTitleText, titleText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.currentTimeText, currentTime);
        }
        // A state of 3 counts as playing and runs AddShapeEffectAction on the album art. Any other
        // state, including the 0 default, runs ScaleSixtyPercentAction. Both run for 250 ms with
        // an accelerate-decelerate curve. They replay on every pass touching 0xe0, including
        // shuffle or repeat changes.
        if ((dirtyFlags & 0xe0L) != 0) {
            ImageView view = albumArt;
            boolean playing = state == 3;

            if (playing) {
                AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
                PleaseAnim builder = new PleaseAnim();
                builder.setDuration(250L);
                builder.setInterpolator(interpolator);
                builder.animate(view, null, AddShapeEffectAction.INSTANCE);
                builder.start();

            } else {
                AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
                PleaseAnim builder = new PleaseAnim();
                builder.setDuration(250L);
                builder.setInterpolator(interpolator);
                builder.animate(view, null, ScaleSixtyPercentAction.INSTANCE);
                builder.start();
            }

            ViewUtilsKt.setPlaybackIcon(this.playButton, state);
            ViewUtilsKt.setShuffleIcon(this.shuffleButton, shuffleMode);
            ViewUtilsKt.setRepeatIcon(this.repeatButton, repeatMode);
        }
        // Reached only through invalidateAll; setting a new model does not resize the art.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewUtilsKt.setSize(albumArt, albumArtViewSize, albumArtViewSize);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewUtilsKt.setWaveData(waveView, waves);
        }
        // totalTimeText receives the remaining time, not the total duration.
        if ((dirtyFlags & 0xc5L) != 0) {
            TextViewBindingAdapter.setText(totalTimeText, remainingTime);
        }
    }
}

/*
 * Binds a song's title, artist, duration and artwork into a row and marks whether that song is the
 * one the player currently holds. The text and artwork come from the song variable. The current
 * song and the playback state come from two view-model LiveData objects observed in local slots 0
 * and 1. executeBindings runs the current-song test on every pass, rewrites text only when the
 * song changes, and recolours text on song, view-model or current-song changes. It then highlights
 * or animates the container and visualizer.
 */
package app.ui.binding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.model.CurrentSong;
import app.data.model.PlaybackState;
import app.data.model.Song;
import app.ui.animation.ContainerAnimation;
import app.ui.animation.VisualizerAnimation;
import app.viewmodel.SongDetailViewModel;

import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;
import com.github.florent37.kotlin.pleaseanimate.PleaseAnim;
import com.mitanix.mplayer.ui.widgets.MusicVisualizer;

public class NowPlayingBinding extends PlayerBarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 0x1 current song, 0x2 playback state, 0x4 song, 0x8 view model, 0x20 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final RelativeLayout rootLayout;
    public final RelativeLayout containerLayout;

    static {
        // These three views have ids but no expressions, so they sit at indices 8-10 of the
        // 11-slot array. Indices 0-7 come from binding tags.
        sViewsWithIds.put(R.id.textViewContainer, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.item_menu, 10);
    }

    public NowPlayingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }

    private NowPlayingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots: 0 observes the current song and 1 the playback state.
        super(bindingComponent, root, 2
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (View) bindings[9]
            , (ImageView) bindings[3]
            , (ImageButton) bindings[10]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (MusicVisualizer) bindings[1]
            );
        this.titleText.setTag(null);
        this.artistText.setTag(null);
        this.artwork.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.visualizer.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Song song = this.song;
        SongDetailViewModel viewModel = this.viewModel;
        // Mask 0x2f covers every defined bit, so the current-song check runs on any change.
        long stateFlags = 0x2fL & dirtyFlags;
        long albumId;
        String artistName;
        String duration;
        String title;
        int state;
        boolean isCurrent;
        if (stateFlags != 0L) {
            // Song fields are read only when the song bit or the full-rebind bit is pending;
            // otherwise they stay null and are not used below.
            if ((dirtyFlags & 0x24L) != 0L && song != null) {
                albumId = song.albumId;
                artistName = song.artist;
                duration = song.duration;
                title = song.title;
            } else {
                title = null;
                albumId = 0L;
                duration = null;
                artistName = null;
            }
            long songId = song != null ? song.id : 0L;
            LiveData<CurrentSong> currentSongData;
            LiveData<PlaybackState> playbackStateData;
            if (viewModel != null) {
                currentSongData = viewModel.currentSong;
                playbackStateData = viewModel.playbackState;
            } else {
                currentSongData = null;
                playbackStateData = null;
            }
            // Both registrations are refreshed on every pass, so a replaced view model moves
            // observation to its own LiveData.
            updateLiveDataRegistration(0, currentSongData);
            updateLiveDataRegistration(1, playbackStateData);
            CurrentSong currentSong;
            if (currentSongData != null) {
                currentSong = currentSongData.getValue();
            } else {
                currentSong = null;
            }
            PlaybackState playbackState;
            if (playbackStateData != null) {
                playbackState = playbackStateData.getValue();
            } else {
                playbackState = null;
            }
            // Missing values fall back to id 0 and state 0.
            long mediaId = currentSong != null ? currentSong.id : 0L;
            int stateValue = playbackState != null ? playbackState.state : 0;
            // Example: a bound song id of 42 and a current song id of 42 make the row current; a
            // current id of 7 does not.
            boolean sameSong = mediaId == songId;
            state = stateValue;
            isCurrent = sameSong;
        } else {
            state = 0;
            title = null;
            isCurrent = false;
            albumId = 0L;
            duration = null;
            artistName = null;
        }
        if ((0x24L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(artistText, artistName);
            ViewUtilsKt.loadArtwork(artwork, albumId, false);
            // The duration is parsed as HTML with flag 0 (legacy mode); a null duration becomes an
            // empty string.
            durationText.setText(Html.fromHtml(duration != null ? duration : "", 0), TextView.BufferType.SPANNABLE);
        }
        // Mask 0x2d leaves out the playback-state bit, because the colour depends only on whether
        // the song is current, not on the state.
        if ((dirtyFlags & 0x2dL) != 0L) {
            ViewUtilsKt.setTextColor(titleText, isCurrent, false);
            ViewUtilsKt.setTextColor(artistText, isCurrent, false);
            ViewUtilsKt.setTextColor(subtitleText, isCurrent, false);
            ViewUtilsKt.setTextColor(durationText, isCurrent, true);
        }
        if (stateFlags != 0L) {
            RelativeLayout layout = containerLayout;
            if (isCurrent) {
                // State 3 on the current song runs a 250 ms accelerate-decelerate animation of the
                // container; any other state just highlights it.
                if (state == 3) {
                    AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
                    PleaseAnim animator = new PleaseAnim();
                    animator.setDuration(250L);
                    animator.setInterpolator(interpolator);
                    animator.animate(layout, null, ContainerAnimation.INSTANCE);
                    animator.start();
                } else {
                    ViewUtilsKt.setHighlighted(layout, true);
                }
            } else {
                ViewUtilsKt.setHighlighted(layout, false);
            }
            MusicVisualizer visualizerView = visualizer;
            boolean visible;
            if (isCurrent) {
                if (state == 3) {
                    AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
                    PleaseAnim animator = new PleaseAnim();
                    animator.setDuration(250L);
                    animator.setInterpolator(interpolator);
                    animator.animate(visualizerView, null, VisualizerAnimation.INSTANCE);
                    animator.start();
                    // Returning here skips the final setVisible call, so in state 3 the
                    // visualizer's visibility is left to its animation.
                    return;
                }
                visible = true;
            } else {
                visible = false;
            }
            // Example: the current song in state 2 shows the visualizer without animation; a row
            // that is not current hides it.
            common.ui.ViewUtilsKt.setVisible(visualizerView, visible, false);
        }
    }

    @Override
    public void setViewModel(SongDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Each setter ORs its bit under the lock, notifies property listeners and then requests a
        // rebind, so several calls merge into one pending pass.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setSong(Song song) {
        this.song = song;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 routes to the current-song handler and slot 1 to the playback-state handler; any
        // other slot causes no rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangePlaybackState(fieldId);
        }
        return onChangeCurrentSong(fieldId);
    }

    public final boolean onChangeCurrentSong(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public final boolean onChangePlaybackState(int fieldId) {
        // Field id 0 sets the playback-state bit, which triggers the state-dependent part of the
        // next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 alone passes every mask above, so the constructor's call binds all views on
            // the first pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}

/*
 * Now-playing view model that mirrors a shared PlaybackState connection into its own LiveData
 * holders. The constructor subscribes five observers with observeForever. Playback state is
 * converted into the app's PlaybackState model, metadata into CurrentSong for the current and
 * previous track, and the queue is forwarded unchanged. A connection change to true triggers a
 * custom transport action. onCleared must remove those same instances; the setters post waveform
 * bytes and progress, and setBindState launches BindTimeJob on binding.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.data.model.CurrentSong;
import app.data.model.NowPlayingState;
import app.data.repository.FavoriteRepository;
import app.playback.PlaybackState;
import app.viewmodel.base.BaseViewModel;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class SongDetailViewModel extends BaseViewModel {

    /**
     * Observer for the connection flag; it holds only the PlaybackState whose transport controls
     * it uses.
     */
    public static final class ConnectionObserver<T> implements Observer {
        public final PlaybackState connection;

        public ConnectionObserver(PlaybackState connection) {
            this.connection = connection;
        }

        @Override
        public void onChanged(Object it) {
            Boolean connected = (Boolean) it;
            // A null emission throws here rather than being treated as disconnected.
            Intrinsics.checkExpressionValueIsNotNull(connected, "connected");
            if (connected.booleanValue()) {
                MediaControllerCompat.TransportControls transportControls = connection.getTransportControls();
                // When the controls are null, the action is skipped without error.
                if (transportControls != null) {
                    // Sent with no extras on every true emission, including a current value of
                    // true delivered at registration.
                    transportControls.sendCustomAction("action_set_media_state", null);
                }
            }
        }
    }

    /**
     * One class serves two metadata sources. Mode 0 feeds previousSongData (wired to
     * getPreviousMetadata) and mode 1 feeds currentSongData (wired to getNowPlayingMetadata).
     */
    public static final class NotificationHelper<T> implements Observer {
        public final int mode;
        /**
         * Held as Object and cast to SongDetailViewModel on each emission, so passing anything
         * else throws a ClassCastException at the first non-null metadata.
         */
        public final Object owner;

        public NotificationHelper(int mode, Object owner) {
            this.mode = mode;
            this.owner = owner;
        }

        @Override
        public final void onChanged(Object it) {
            switch (mode) {
                case 0: {
                    MediaMetadataCompat metadata = (MediaMetadataCompat) it;
                    // Null metadata is dropped, leaving the holder's value as it was.
                    if (metadata != null) {
                        ((SongDetailViewModel) owner).previousSongData.postValue(CurrentSong.fromMetadata(metadata));
                    }
                    break;
                }
                case 1: {
                    MediaMetadataCompat metadata = (MediaMetadataCompat) it;
                    if (metadata != null) {
                        ((SongDetailViewModel) owner).currentSongData.postValue(CurrentSong.fromMetadata(metadata));
                    }
                    break;
                }
                // Any other mode ends in throw null, which raises a NullPointerException on the
                // first emission.
                default:
                    throw null;
            }
        }
    }

    public final Context context;
    public final FavoriteRepository favoritesRepository;
    public String bindState;
    public final MutableLiveData<CurrentSong> currentSongData;
    /**
     * Each read-only view is the same object as its mutable holder; the pairs below follow the
     * same pattern.
     */
    public final LiveData<CurrentSong> currentSong;
    public final MutableLiveData<CurrentSong> previousSongData;
    public final LiveData<CurrentSong> previousSong;
    public final MutableLiveData<app.data.model.PlaybackState> playbackStateData;
    public final LiveData<app.data.model.PlaybackState> playbackState;
    public final MutableLiveData<NowPlayingState> queueData;
    public final LiveData<NowPlayingState> nowPlayingState;
    public final MutableLiveData<Integer> progressData;
    public final LiveData<Integer> progress;
    /**
     * Seeded with an empty array, so setRawData always has a value to compare against.
     */
    public final MutableLiveData<byte[]> rawData;
    public final LiveData<byte[]> waveform;
    public final MutableLiveData<Boolean> isFavorite;
    public final MutableLiveData<String> lyrics;
    public final Observer<PlaybackStateCompat> playbackStateObserver;
    public final Observer<MediaMetadataCompat> nowPlayingObserver;
    public final Observer<MediaMetadataCompat> previousSongObserver;
    public final Observer<NowPlayingState> queueObserver;
    public final Observer<Boolean> connectionObserver;
    public final PlaybackState mediaPlaybackConnection;

    public SongDetailViewModel(Context context, FavoriteRepository favoritesRepository, PlaybackState mediaPlaybackConnection) {
        // The constructor registers observers with observeForever and seeds holders with setValue,
        // both of which LiveData allows only on the main thread, so construction must happen
        // there.
        super(Dispatchers.getMain());
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (favoritesRepository == null) {
            Intrinsics.checkNotNullParameter(favoritesRepository, "favoritesRepository");
            throw null;
        }
        if (mediaPlaybackConnection == null) {
            Intrinsics.checkNotNullParameter(mediaPlaybackConnection, "mediaPlaybackConnection");
            throw null;
        }
        this.context = context;
        this.favoritesRepository = favoritesRepository;
        this.bindState = "state_canceled";
        MutableLiveData<CurrentSong> _currentSongData = new MutableLiveData<>();
        // Seeded with a placeholder song, so currentSong holds a value before any metadata
        // arrives.
        _currentSongData.setValue(new CurrentSong());
        this.currentSongData = _currentSongData;
        this.currentSong = currentSongData;
        this.previousSongData = new MutableLiveData<>();
        this.previousSong = previousSongData;
        this.playbackStateData = new MutableLiveData<>();
        this.playbackState = playbackStateData;
        this.queueData = new MutableLiveData<>();
        this.nowPlayingState = queueData;
        this.progressData = new MutableLiveData<>();
        this.progress = progressData;
        MutableLiveData<byte[]> _rawData = new MutableLiveData<>();
        _rawData.setValue(new byte[0]);
        this.rawData = _rawData;
        this.waveform = rawData;
        this.isFavorite = new MutableLiveData<>();
        this.lyrics = new MutableLiveData<>();
        this.playbackStateObserver = new Observer<PlaybackStateCompat>() {
            @Override
            public void onChanged(PlaybackStateCompat state) {
                if (state != null) {
                    MutableLiveData<app.data.model.PlaybackState> _playbackStateData = SongDetailViewModel.this.playbackStateData;
                    Bundle extras = state.getExtras();
                    // PlaybackStateCompat reports the position as a long in milliseconds. The cast
                    // keeps only the low 32 bits, so positions past 2,147,483,647 ms (about 24.8
                    // days) wrap around.
                    int position = (int) state.getPosition();
                    int playbackState = state.getState();
                    // With no extras, repeat falls back to 1 and shuffle to 2. With extras that
                    // lack a key, Bundle.getInt returns 0 instead.
                    int repeatMode = extras != null ? extras.getInt("repeat_mode") : 1;
                    int shuffleMode = extras != null ? extras.getInt("shuffle_mode") : 2;
                    // PlaybackState takes its arguments in the order position, shuffle, repeat,
                    // state. Swapping the two modes would go unnoticed by the compiler.
                    _playbackStateData.postValue(new app.data.model.PlaybackState(position, shuffleMode, repeatMode, playbackState));
                }
            }
        };
        // The mode numbers here must match the wiring below; swapping them would feed the current
        // track into previousSong and the previous one into currentSong.
        this.nowPlayingObserver = new NotificationHelper<>(1, this);
        this.previousSongObserver = new NotificationHelper<>(0, this);
        this.queueObserver = new Observer<NowPlayingState>() {
            @Override
            public void onChanged(NowPlayingState state) {
                if (state != null) {
                    MutableLiveData<NowPlayingState> _queueData = SongDetailViewModel.this.queueData;
                    // Posting applies the value later on the main thread, and rapid emissions may
                    // collapse into the latest one.
                    _queueData.postValue(state);
                }
            }
        };
        // Each registration delivers the source's current value at once if it has one, so the
        // holders may receive posts before the constructor returns.
        mediaPlaybackConnection.getPlaybackState().observeForever(playbackStateObserver);
        mediaPlaybackConnection.getNowPlayingMetadata().observeForever(nowPlayingObserver);
        mediaPlaybackConnection.getPreviousMetadata().observeForever(previousSongObserver);
        mediaPlaybackConnection.getQueue().observeForever(queueObserver);
        this.connectionObserver = new ConnectionObserver<>(mediaPlaybackConnection);
        // Registered last, so if the connection is already up, the custom action is sent only
        // after the other four observers are in place.
        mediaPlaybackConnection.getIsConnected().observeForever(connectionObserver);
        this.mediaPlaybackConnection = mediaPlaybackConnection;
    }

    public final void setBindState(String bindState) {
        if (bindState == null) {
            Intrinsics.checkNotNullParameter(bindState, "bindState");
            throw null;
        }
        this.bindState = bindState;
        // Only state_bound launches work, and any other value is just stored. Each state_bound
        // call launches another job, even if the state was already bound.
        if (Intrinsics.areEqual((Object) bindState, (Object) "state_bound")) {
            // Launched in GlobalScope, not this view model's scope, so the job is not tied to this
            // view model's lifetime.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new BindTimeJob(this).execute(c));
        }
    }

    public final void setRawData(byte[] raw) {
        if (raw == null) {
            Intrinsics.checkNotNullParameter(raw, "raw");
            throw null;
        }
        // Compares by content with Arrays.equals and posts only when the bytes differ. For
        // example, with a current value of {1,2}, a raw of {1,2} returns early, while a raw of
        // {1,3} is posted.
        if (rawData.getValue() != null) {
            Object current = rawData.getValue();
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(current, "rawData.value!!");
            if (Arrays.equals((byte[]) current, raw)) {
                return;
            }
        }
        // Because postValue applies later, getValue may still hold the older array, so two quick
        // calls with the same new bytes can both post.
        rawData.postValue(raw);
    }

    // Bit 0 of mask selects the default state "state_canceled".
    public static void setBindState$default(SongDetailViewModel viewModel, String state, int mask) {
        // For example, mask 1 or 3 gives state_canceled whatever state is, while mask 0 or 2
        // passes state through, which must then be non-null.
        viewModel.setBindState((mask & 1) != 0 ? "state_canceled" : state);
    }

    public final void setProgress(int progress) {
        // postValue makes this callable from any thread; the value is boxed, and the last of
        // several quick calls wins.
        progressData.postValue(Integer.valueOf(progress));
    }

    @Override
    public void onCleared() {
        // Removes the five observers the constructor added, in the same order and with the same
        // instances.
        super.onCleared();
        mediaPlaybackConnection.getPlaybackState().removeObserver(playbackStateObserver);
        mediaPlaybackConnection.getNowPlayingMetadata().removeObserver(nowPlayingObserver);
        mediaPlaybackConnection.getPreviousMetadata().removeObserver(previousSongObserver);
        mediaPlaybackConnection.getQueue().removeObserver(queueObserver);
        mediaPlaybackConnection.getIsConnected().removeObserver(connectionObserver);
    }
}

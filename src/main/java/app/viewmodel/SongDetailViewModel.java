package app.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.LiveData;

import app.data.model.CurrentSong;
import app.data.model.NowPlayingState;
import app.data.repository.FavoriteRepository;
import app.playback.PlaybackState;
import app.viewmodel.base.BaseViewModel;

import c.g.b.a.f.a.c62;

import java.util.Arrays;

import q.a.j0;
import q.a.t0;

/**
 * View model for the song detail screen. Its constructor adds observers to the playback connection
 * and mirrors the connection's state, metadata and queue into its own holders.
 */
public final class SongDetailViewModel extends BaseViewModel {

    /**
     * Sends the "action_set_media_state" custom action each time the connection reports true. A
     * false value does nothing.
     */
    public static final class ConnectionObserver<T> implements t.p.n {
        public final PlaybackState connection;

        public ConnectionObserver(PlaybackState connection) {
            this.connection = connection;
        }

        @Override
        public void c(Object it) {
            // The cast assumes the source emits only Boolean values.
            Boolean connected = (Boolean) it;
            w.p.c.h.a(connected, "connected");
            if (connected.booleanValue()) {
                MediaControllerCompat.f transportControls = connection.getTransportControls();
                // If the transport controls are null, the action is skipped rather than queued.
                if (transportControls != null) {
                    transportControls.b("action_set_media_state", null);
                }
            }
        }
    }

    /**
     * One class serves two metadata sources. Mode 0 feeds mutableMediaItemData (wired to
     * getMetadata) and mode 1 feeds mediaItemData (wired to getNowPlayingMetadata).
     */
    public static final class NotificationHelper<T> implements t.p.n {
        public final int mode;
        public final Object owner;

        public NotificationHelper(int mode, Object owner) {
            this.mode = mode;
            this.owner = owner;
        }

        @Override
        public final void c(Object it) {
            switch (mode) {
                case 0: {
                    MediaMetadataCompat metadata = (MediaMetadataCompat) it;
                    // Null metadata is ignored, so the holder keeps its last song.
                    if (metadata != null) {
                        ((SongDetailViewModel) owner).mutableMediaItemData.a(CurrentSong.fromMetadata(metadata));
                    }
                    break;
                }
                case 1: {
                    MediaMetadataCompat metadata = (MediaMetadataCompat) it;
                    if (metadata != null) {
                        ((SongDetailViewModel) owner).mediaItemData.a(CurrentSong.fromMetadata(metadata));
                    }
                    break;
                }
                // Only modes 0 and 1 are ever constructed. Any other mode throws a
                // NullPointerException.
                default:
                    throw null;
            }
        }
    }

    public final Context context;
    public final FavoriteRepository favoritesRepository;
    public String bindState;
    public final t.p.m<CurrentSong> mediaItemData;
    public final LiveData<CurrentSong> mediaItemLiveData;
    public final t.p.m<CurrentSong> mutableMediaItemData;
    public final LiveData<CurrentSong> mutableMediaItemLiveData;
    public final t.p.m<app.data.model.PlaybackState> playbackStateData;
    public final LiveData<app.data.model.PlaybackState> playbackStateLiveData;
    public final t.p.m<NowPlayingState> queueData;
    public final LiveData<NowPlayingState> queueLiveData;
    public final t.p.m<Integer> intData;
    public final LiveData<Integer> intLiveData;
    public final t.p.m<byte[]> rawData;
    public final LiveData<byte[]> rawLiveData;
    public final t.p.m<Boolean> booleanData;
    public final t.p.m<String> stringData;
    public final t.p.n<PlaybackStateCompat> playbackStateObserver;
    public final t.p.n<MediaMetadataCompat> mediaItemObserver;
    public final t.p.n<MediaMetadataCompat> nowPlayingObserver;
    public final t.p.n<NowPlayingState> queueObserver;
    public final PlaybackState mediaPlaybackConnection;

    public SongDetailViewModel(Context context, FavoriteRepository favoritesRepository, PlaybackState mediaPlaybackConnection) {
        super(j0.a());
        if (context == null) {
            w.p.c.h.a("context");
            throw null;
        }
        if (favoritesRepository == null) {
            w.p.c.h.a("favoritesRepository");
            throw null;
        }
        if (mediaPlaybackConnection == null) {
            w.p.c.h.a("mediaPlaybackConnection");
            throw null;
        }
        this.context = context;
        this.favoritesRepository = favoritesRepository;
        // Starts as "state_canceled", the same value setBindState$default substitutes.
        this.bindState = "state_canceled";
        t.p.m<CurrentSong> _mediaItemData = new t.p.m<>();
        // Seeded with a placeholder song, so mediaItemLiveData holds a value before any metadata
        // arrives.
        _mediaItemData.b(new CurrentSong());
        this.mediaItemData = _mediaItemData;
        this.mediaItemLiveData = mediaItemData;
        this.mutableMediaItemData = new t.p.m<>();
        this.mutableMediaItemLiveData = mutableMediaItemData;
        this.playbackStateData = new t.p.m<>();
        this.playbackStateLiveData = playbackStateData;
        this.queueData = new t.p.m<>();
        this.queueLiveData = queueData;
        this.intData = new t.p.m<>();
        this.intLiveData = intData;
        t.p.m<byte[]> _rawData = new t.p.m<>();
        // Seeded with an empty array, so the first setRawData compares against a non-null value.
        _rawData.b(new byte[0]);
        this.rawData = _rawData;
        this.rawLiveData = rawData;
        this.booleanData = new t.p.m<>();
        this.stringData = new t.p.m<>();
        this.playbackStateObserver = new t.p.n<PlaybackStateCompat>() {
            @Override
            public void c(PlaybackStateCompat state) {
                if (state != null) {
                    t.p.m<app.data.model.PlaybackState> _playbackStateData = SongDetailViewModel.this.playbackStateData;
                    Bundle extras = state.o;
                    // The long field is narrowed to int. Values beyond Integer.MAX_VALUE wrap.
                    int position = (int) state.f;
                    int playbackState = state.e;
                    // Only a null Bundle gets these fallbacks of 1 and 2. A Bundle that lacks the
                    // key makes getInt return 0.
                    int repeatMode = extras != null ? extras.getInt("repeat_mode") : 1;
                    int shuffleMode = extras != null ? extras.getInt("shuffle_mode") : 2;
                    // PlaybackState takes its arguments in the order position, shuffle, repeat,
                    // state. Swapping the two modes would go unnoticed by the compiler.
                    _playbackStateData.a(new app.data.model.PlaybackState(position, shuffleMode, repeatMode, playbackState));
                }
            }
        };
        // These modes decide which holder each source updates. Swapping them swaps the two songs.
        this.mediaItemObserver = new NotificationHelper<>(1, this);
        this.nowPlayingObserver = new NotificationHelper<>(0, this);
        this.queueObserver = new t.p.n<NowPlayingState>() {
            @Override
            public void c(NowPlayingState state) {
                if (state != null) {
                    t.p.m<NowPlayingState> _queueData = SongDetailViewModel.this.queueData;
                    _queueData.a(state);
                }
            }
        };
        // Each observer added here is removed in onCleared using the same instance, so keep these
        // fields final.
        mediaPlaybackConnection.getPlaybackState().a(playbackStateObserver);
        mediaPlaybackConnection.getNowPlayingMetadata().a(mediaItemObserver);
        mediaPlaybackConnection.getMetadata().a(nowPlayingObserver);
        mediaPlaybackConnection.getQueue().a(queueObserver);
        mediaPlaybackConnection.getIsConnected().a(new ConnectionObserver<>(mediaPlaybackConnection));
        this.mediaPlaybackConnection = mediaPlaybackConnection;
    }

    /**
     * Any non-null value is stored. Only "state_bound" launches a BindTimeJob, and each such call
     * launches another one.
     */
    public final void setBindState(String bindState) {
        if (bindState == null) {
            w.p.c.h.a("bindState");
            throw null;
        }
        this.bindState = bindState;
        if (w.p.c.h.a((Object) bindState, (Object) "state_bound")) {
            int i = 3;
            c62.a(t0.e, null, null, new BindTimeJob(this, null), i, null);
        }
    }

    /**
     * Skips the update when the new array has the same contents as the current one. Contents are
     * compared with Arrays.equals, not by reference. A null current value always falls through to
     * the update.
     */
    public final void setRawData(byte[] raw) {
        if (raw == null) {
            w.p.c.h.a("raw");
            throw null;
        }
        if (rawData.a() != null) {
            Object current = rawData.a();
            if (current == null) {
                w.p.c.h.a();
                throw null;
            }
            w.p.c.h.a(current, "rawData.value!!");
            if (Arrays.equals((byte[]) current, raw)) {
                return;
            }
        }
        rawData.a(raw);
    }

    // Bit 0 of mask selects the default state "state_canceled".
    public static void setBindState$default(SongDetailViewModel viewModel, String state, int mask) {
        viewModel.setBindState((mask & 1) != 0 ? "state_canceled" : state);
    }

    /**
     * Every value is passed on, repeats included. Unlike setRawData, there is no equality check.
     */
    public final void setIntValue(int i) {
        intData.a(Integer.valueOf(i));
    }

    @Override
    public void onCleared() {
        // Removes the four observers the constructor added, in the same order and with the same
        // instances.
        super.onCleared();
        mediaPlaybackConnection.getPlaybackState().b(playbackStateObserver);
        mediaPlaybackConnection.getNowPlayingMetadata().b(mediaItemObserver);
        mediaPlaybackConnection.getMetadata().b(nowPlayingObserver);
        mediaPlaybackConnection.getQueue().b(queueObserver);
    }
}

/*
 * Connects to a media browser service and republishes its session as LiveData. The constructor
 * seeds the LiveData with placeholders and starts the connection. On success,
 * BrowserConnectionCallback builds a MediaControllerCompat from the session token and registers
 * ControllerCallback, which pushes playback state, metadata and queue changes into the LiveData.
 * Until onConnected runs, the controller and transport controls are null and isConnected holds
 * false.
 */
package app.playback;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.MutableLiveData;

import app.data.model.NowPlayingState;
import app.util.QueueKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackConnection implements PlaybackState {

    public final MediaBrowserCompat browser;
    public final BrowserConnectionCallback browserCallback;
    /**
     * False from construction and after suspension or failure; set true in onConnected only after
     * the controller is stored.
     */
    public final MutableLiveData<Boolean> isConnected;
    public final MutableLiveData<PlaybackStateCompat> playbackState;

    public final MutableLiveData<MediaMetadataCompat> previousMetadata;
    public final MutableLiveData<MediaMetadataCompat> nowPlayingMetadata;

    /**
     * Unlike the other LiveData it gets no starting value, so it reads null until the first queue
     * change.
     */
    public final MutableLiveData<NowPlayingState> queue;
    /**
     * Assigned once the connection succeeds; null before that.
     */
    public MediaControllerCompat controller;


    @Override
    public MutableLiveData<Boolean> getIsConnected() {
        return this.isConnected;
    }
    @Override
    public MutableLiveData<PlaybackStateCompat> getPlaybackState() {
        return this.playbackState;
    }
    @Override
    public MutableLiveData<NowPlayingState> getQueue() {
        return this.queue;
    }
    @Override
    public MutableLiveData<MediaMetadataCompat> getPreviousMetadata() {
        return this.previousMetadata;
    }

    @Override
    public MutableLiveData<MediaMetadataCompat> getNowPlayingMetadata() {
        return this.nowPlayingMetadata;
    }



    @Override
    public MediaControllerCompat getMediaController() {
        return this.controller;
    }
    @Override
    public MediaControllerCompat.TransportControls getTransportControls() {
        MediaControllerCompat controller = this.controller;
        // Null before the first successful connection, so callers must check before issuing
        // commands.
        return controller != null ? controller.getTransportControls() : null;
    }
    public PlaybackConnection(Context context, ComponentName serviceComponent) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (serviceComponent == null) {
            Intrinsics.checkNotNullParameter(serviceComponent, "serviceComponent");
            throw null;
        }
        this.isConnected = new MutableLiveData<>();
        // Placeholders rather than null; postValue delivers them later on the main thread, so
        // getValue can still return null right after construction.
        this.isConnected.postValue((Boolean.valueOf(false)));
        this.playbackState = new MutableLiveData<PlaybackStateCompat>();
        this.playbackState.postValue((PlaybackDefaults.EMPTY_PLAYBACK_STATE));
        this.previousMetadata = new MutableLiveData<MediaMetadataCompat>();
        this.previousMetadata.postValue((PlaybackDefaults.EMPTY_METADATA));
        this.nowPlayingMetadata = new MutableLiveData<MediaMetadataCompat>();
        this.nowPlayingMetadata.postValue((PlaybackDefaults.EMPTY_METADATA));
        this.queue = new MutableLiveData<NowPlayingState>();
        // The callback is created before the browser because the browser's constructor takes it.
        this.browserCallback = new BrowserConnectionCallback(context);

        this.browser = new MediaBrowserCompat(context, serviceComponent, (MediaBrowserCompat.ConnectionCallback)this.browserCallback, (Bundle)null);
        // start connecting to the media browser service
        this.browser.connect();

    }

    /**
     * Receives the connection outcome from MediaBrowserCompat and keeps the context needed to
     * build the controller.
     */
    public final class BrowserConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
        public final Context context;

        // connected: create the controller and listen for its changes
        @Override
        public void onConnected() {
            PlaybackConnection connection = PlaybackConnection.this;
            // The session token is only available once connected, which is why the controller is
            // built here and not in the constructor.
            MediaControllerCompat mediaController = new MediaControllerCompat(this.context, connection.browser.getSessionToken());
            MediaControllerCompat.Callback cb = new ControllerCallback();
            // A Handler built with no arguments uses the looper of the thread that runs
            // onConnected.
            Handler handler = new Handler();

            // the callback's messages are delivered on this handler's looper
            mediaController.registerCallback(cb, handler);
            // The controller is stored before isConnected turns true, so an observer reacting to
            // true finds getTransportControls non-null.
            connection.controller = mediaController;
            PlaybackConnection.this.isConnected.postValue(Boolean.valueOf(true));
        }

        @Override
        public void onConnectionSuspended() {
            PlaybackConnection.this.isConnected.postValue((Boolean.valueOf(false)));
        }

        @Override
        public void onConnectionFailed() {
            PlaybackConnection.this.isConnected.postValue(Boolean.valueOf(false));
        }

        public BrowserConnectionCallback(Context context) {
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            this.context = context;
        }
    }

    /**
     * Registered on the controller in onConnected; turns each session change into an update of the
     * outer LiveData, with null replaced by placeholders.
     */
    public final class ControllerCallback extends MediaControllerCompat.Callback {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            // A null state is published as EMPTY_PLAYBACK_STATE, so observers get the placeholder
            // rather than null.
            PlaybackConnection.this.getPlaybackState().postValue(state != null ? state : PlaybackDefaults.EMPTY_PLAYBACK_STATE);
        }

        // metadata changed: the current metadata becomes the previous one
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            // The nested checks reduce to: copy nowPlayingMetadata into previousMetadata, or the empty
            // placeholder when it is null.
            PlaybackConnection.this.getPreviousMetadata().postValue(PlaybackConnection.this.getNowPlayingMetadata().getValue() != null?
                    (MediaMetadataCompat)PlaybackConnection.this.getNowPlayingMetadata().getValue() != null ? PlaybackConnection.this.getNowPlayingMetadata().getValue() :
                            PlaybackDefaults.EMPTY_METADATA : PlaybackDefaults.EMPTY_METADATA);
            // Ordered after the copy so previousMetadata takes the old value; a null metadata
            // becomes EMPTY_METADATA.
            PlaybackConnection.this.getNowPlayingMetadata().postValue( metadata != null?metadata : PlaybackDefaults.EMPTY_METADATA);
        }

        // queue changed
        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
            PlaybackConnection connection = PlaybackConnection.this;
            // The queue argument is not used; title, ids and the current item are all read from
            // the controller, and nothing is posted while the controller is null.
            MediaControllerCompat mediaController = connection.controller;
            if (mediaController != null) {
                MutableLiveData<NowPlayingState> queueData = connection.queue;
                String queueTitle = null;
                CharSequence title = mediaController.getQueueTitle();
                if (title != null) {
                    queueTitle = title.toString();
                }
                if (queueTitle == null) {
                    queueTitle = "";
                }
                long[] ids = QueueKt.toIds(mediaController.getQueue());
                MediaMetadataCompat current = mediaController.getMetadata();
                String mediaId;
                long currentId;
                // The current id is the media id parsed as a long, e.g. "17" gives 17; missing
                // metadata or media id gives 0, and a non-numeric id throws NumberFormatException.
                if (current != null && (mediaId = current.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) != null) {
                    currentId = Long.parseLong(mediaId);
                } else {
                    currentId = 0L;
                }
                queueData.postValue(new NowPlayingState(queueTitle, ids, currentId));
            }
        }
    }
}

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

import app.data.model.NowPlayingState;

import c.g.b.a.f.a.c62;

import java.util.List;

import w.p.c.h;

/**
 * Connects to the media browser service as soon as it is built and publishes connection, state,
 * metadata and queue as observable values.
 */
public final class PlaybackConnection implements PlaybackState {

    public final MediaBrowserCompat browser;
    public final BrowserConnectionCallback browserCallback;
    public final t.p.m<Boolean> isConnected;
    public final t.p.m<PlaybackStateCompat> playbackState;

    public final t.p.m<MediaMetadataCompat> metadata;
    public final t.p.m<MediaMetadataCompat> nowPlayingMetadata;

    public final t.p.m<NowPlayingState> queue;
    /**
     * Null until the connected callback runs.
     */
    public MediaControllerCompat controller;


    @Override
    public t.p.m<Boolean> getIsConnected() {
        return this.isConnected;
    }
    @Override
    public t.p.m<PlaybackStateCompat> getPlaybackState() {
        return this.playbackState;
    }
    @Override
    public t.p.m<NowPlayingState> getQueue() {
        return this.queue;
    }
    @Override
    public t.p.m<MediaMetadataCompat> getMetadata() {
        return this.metadata;
    }

    @Override
    public t.p.m<MediaMetadataCompat> getNowPlayingMetadata() {
        return this.nowPlayingMetadata;
    }



    @Override
    public MediaControllerCompat getMediaController() {
        return this.controller;
    }
    @Override
    public MediaControllerCompat.f getTransportControls() {
        MediaControllerCompat controller = this.controller;
        return controller != null ? controller.e() : null;
    }
    public PlaybackConnection(Context context, ComponentName serviceComponent) {
        if (context == null) {
            h.a("context");
            throw null;
        }
        if (serviceComponent == null) {
            h.a("serviceComponent");
            throw null;
        }
        // Each stream is seeded with a placeholder, so the first readers see not-connected and
        // empty values instead of null; the queue alone starts empty.
        this.isConnected = new t.p.m<>();
        this.isConnected.a((Boolean.valueOf(false)));
        this.playbackState = new t.p.m<PlaybackStateCompat>();
        this.playbackState.a((PlaybackDefaults.EMPTY_PLAYBACK_STATE));
        this.metadata = new t.p.m<MediaMetadataCompat>();
        this.metadata.a((PlaybackDefaults.EMPTY_METADATA));
        this.nowPlayingMetadata = new t.p.m<MediaMetadataCompat>();
        this.nowPlayingMetadata.a((PlaybackDefaults.EMPTY_METADATA));
        this.queue = new t.p.m<NowPlayingState>();
        this.browserCallback = new BrowserConnectionCallback(context);

        this.browser = new MediaBrowserCompat(context, serviceComponent, (MediaBrowserCompat.b)this.browserCallback, (Bundle)null);
        // start connecting to the media browser service
        this.browser.a.d();

    }

    public final class BrowserConnectionCallback extends MediaBrowserCompat.b {
        public final Context context;

        // connected: create the controller and listen for its changes
        @Override
        public void a() {
            PlaybackConnection connection = PlaybackConnection.this;
            // The controller is built from the session token, which exists only once connected.
            MediaControllerCompat mediaController = new MediaControllerCompat(this.context, connection.browser.a.b());
            MediaControllerCompat.a cb = new ControllerCallback();
            // A Handler built with no arguments uses the looper of the current thread, so this
            // callback must run on a thread with a looper.
            Handler handler = new Handler();

            // the callback's messages are delivered on this handler's looper
            (cb.b = cb.new a_2(handler.getLooper())).a = true;
            mediaController.a_4.a(cb, handler);
            mediaController.c_4.add(cb);
            // The controller is stored before isConnected is set to true, so observers of that
            // signal can already read it.
            connection.controller = mediaController;
            PlaybackConnection.this.isConnected.a(Boolean.valueOf(true));
        }

        @Override
        public void b() {
            // Suspension and connection failure both report not connected; the stale controller is
            // kept.
            PlaybackConnection.this.isConnected.a((Boolean.valueOf(false)));
        }

        @Override
        public void c() {
            PlaybackConnection.this.isConnected.a(Boolean.valueOf(false));
        }

        public BrowserConnectionCallback(Context context) {
            if (context == null) {
                h.a("context");
                throw null;
            }
            this.context = context;
        }
    }

    public final class ControllerCallback extends MediaControllerCompat.a {
        // metadata changed: the current metadata becomes the previous one
        @Override
        public void a(MediaMetadataCompat metadata) {
            // The nested checks reduce to: copy nowPlayingMetadata into metadata, or the empty
            // placeholder when it is null.
            PlaybackConnection.this.getMetadata().a(PlaybackConnection.this.getNowPlayingMetadata().a() != null?
                    (MediaMetadataCompat)PlaybackConnection.this.getNowPlayingMetadata().a() != null ? PlaybackConnection.this.getNowPlayingMetadata().a() :
                            PlaybackDefaults.EMPTY_METADATA : PlaybackDefaults.EMPTY_METADATA);
            // Null metadata is replaced by the empty placeholder, so readers never get null.
            PlaybackConnection.this.getNowPlayingMetadata().a( metadata != null?metadata : PlaybackDefaults.EMPTY_METADATA);
        }

        // queue changed
        @Override
        public void a(List<MediaSessionCompat.QueueItem> queue) {
            PlaybackConnection connection = PlaybackConnection.this;
            MediaControllerCompat mediaController = connection.controller;
            if (mediaController != null) {
                t.p.m<NowPlayingState> queueData = connection.queue;
                String queueTitle = null;
                CharSequence title = mediaController.d();
                if (title != null) {
                    queueTitle = title.toString();
                }
                if (queueTitle == null) {
                    queueTitle = "";
                }
                long[] ids = c62.c(mediaController.c());
                MediaMetadataCompat current = mediaController.a();
                String mediaId;
                long currentId;
                // A media id that is not numeric makes parseLong throw; a missing id gives 0.
                if (current != null && (mediaId = current.a("android.media.metadata.MEDIA_ID")) != null) {
                    currentId = Long.parseLong(mediaId);
                } else {
                    currentId = 0L;
                }
                queueData.a(new NowPlayingState(queueTitle, ids, currentId));
            }
        }
    }
}

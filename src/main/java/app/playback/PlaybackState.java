package app.playback;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.data.model.NowPlayingState;

/**
 * Read side of the media connection; each stream holds the latest value for observers.
 */
public interface PlaybackState {

    MediaControllerCompat getMediaController();

    /**
     * Null until the browser has connected.
     */
    MediaControllerCompat.f getTransportControls();

    t.p.m<NowPlayingState> getQueue();

    t.p.m<PlaybackStateCompat> getPlaybackState();

    t.p.m<Boolean> getIsConnected();

    t.p.m<MediaMetadataCompat> getNowPlayingMetadata();

    t.p.m<MediaMetadataCompat> getMetadata();


}

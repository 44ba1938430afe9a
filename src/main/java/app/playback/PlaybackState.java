/*
 * Contract that PlaybackConnection implements. It exposes LiveData for connection, playback state,
 * queue, and current and previous metadata, plus access to the media controller and its transport
 * controls.
 */
package app.playback;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.MutableLiveData;

import app.data.model.NowPlayingState;

public interface PlaybackState {

    MediaControllerCompat getMediaController();

    MediaControllerCompat.TransportControls getTransportControls();

    MutableLiveData<NowPlayingState> getQueue();

    MutableLiveData<PlaybackStateCompat> getPlaybackState();

    MutableLiveData<Boolean> getIsConnected();

    MutableLiveData<MediaMetadataCompat> getNowPlayingMetadata();

    MutableLiveData<MediaMetadataCompat> getPreviousMetadata();


}

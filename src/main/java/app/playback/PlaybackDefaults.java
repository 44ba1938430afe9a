/*
 * Placeholder playback state and metadata that PlaybackConnection uses in place of null.
 */
package app.playback;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public final class PlaybackDefaults {

    public static final PlaybackStateCompat EMPTY_PLAYBACK_STATE;
    public static final MediaMetadataCompat EMPTY_METADATA;

    static {
        // The update time is taken once, when the class is first initialised, and every use of the
        // state shares it.
        long updateTime = SystemClock.elapsedRealtime();
        PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_NONE, 0L, 0.0F, updateTime).build();
        EMPTY_PLAYBACK_STATE = state;
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        // An empty media id and zero duration mark the metadata as holding no track.
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "");
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0L);
        MediaMetadataCompat emptyMetadata = builder.build();
        EMPTY_METADATA=emptyMetadata;
    }
}

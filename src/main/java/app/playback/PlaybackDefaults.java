package app.playback;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;

/**
 * Shared placeholders used before real playback data arrives.
 */
public final class PlaybackDefaults {

    public static final PlaybackStateCompat EMPTY_PLAYBACK_STATE;
    public static final MediaMetadataCompat EMPTY_METADATA;

    static {
        ArrayList<PlaybackStateCompat.CustomAction> customActions = new ArrayList<>();
        // The placeholder's update time is fixed when this class first loads.
        long updateTime = SystemClock.elapsedRealtime();
        PlaybackStateCompat state = new PlaybackStateCompat(0, 0L, 0L, 0.0F, 0L, 0, null, updateTime, customActions, -1L,null);
        EMPTY_PLAYBACK_STATE = state;
        MediaMetadataCompat.b builder = new MediaMetadataCompat.b();
        // Empty media id and zero duration, so fields read from the placeholder have values.
        builder.a("android.media.metadata.MEDIA_ID", "");
        builder.a("android.media.metadata.DURATION", 0L);
        MediaMetadataCompat emptyMetadata = builder.a();
        EMPTY_METADATA=emptyMetadata;
    }
}

package app.data.model

import android.support.v4.media.MediaMetadataCompat

/** The song now playing, as the session's metadata tells it; [duration] in ms. */
data class CurrentSong(
    @JvmField val id: Long = 0,
    @JvmField val title: String = "",
    @JvmField val artist: String = "",
    @JvmField val album: String = "",
    @JvmField val albumId: Long = 0,
    @JvmField val duration: Int = 0
) {
    companion object {
        /** Key of the album id in the session's metadata. */
        const val ALBUM_ID = "album_id"

        /**
         * A missing or non-numeric media id gives 0, missing strings give empty and missing longs
         * give 0. The duration is ms narrowed to Int, exact up to about 24 days.
         */
        @JvmStatic
        fun fromMetadata(metadata: MediaMetadataCompat) = CurrentSong(
            metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.toLongOrNull() ?: 0,
            metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: "",
            metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST) ?: "",
            metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM) ?: "",
            metadata.getLong(ALBUM_ID),
            metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
        )
    }
}

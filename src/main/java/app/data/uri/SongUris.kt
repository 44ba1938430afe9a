package app.data.uri

import android.net.Uri
import android.provider.MediaStore

/** Where songs are read from: the media store's audio table. */
object SongUris {
    /**
     * Song uris are this base with the song id appended.
     */
    @JvmField
    val SONG_URI: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
}

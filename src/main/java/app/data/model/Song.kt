/*
 * Songs come from the media store or from a saved list table, and can be written back out.
 * getColumns and getValues give matching name and value arrays for inserting into a list table,
 * and fromCursor reads such a row back. toMediaItem wraps the song as a playable media-browser
 * item.
 */
package app.data.model

import android.content.ContentUris
import android.database.Cursor
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import app.data.uri.SongUris

/** A song of the media store; [duration] is its length as text (m:ss), [durationMs] in ms. */
data class Song(
    @JvmField val id: Long = 0,
    @JvmField val albumId: Long = 0,
    @JvmField val artistId: Long = 0,
    @JvmField val title: String = "",
    @JvmField val artist: String = "",
    @JvmField val album: String = "",
    @JvmField val trackNumber: Int = 0,
    @JvmField val year: Int = 0,
    @JvmField val durationMs: Long = 0,
    @JvmField val path: String = "",
    @JvmField var selected: Boolean = false,
    @JvmField var playlistId: Long = 0
) : BaseItem() {
    /**
     * This is a body property, so it is not part of equals, hashCode or copy's parameters. For
     * example, 185000 ms gives 3 minutes and 5 seconds, "3:05".
     */
    @JvmField
    val duration: String = String.format("%d:%02d", durationMs / 60000, durationMs / 1000 % 60)

    override val itemId: Long get() = id

    val uri: String get() = ContentUris.withAppendedId(SongUris.SONG_URI, id).toString()

    /** Columns of a song row in the table of the given list type ("Playlist" or "Favorite"). */
    fun getColumns(type: String) = arrayOf(
        "id", "title", "artist", "album", "duration", "track_num", "artist_id", "album_id", type.lowercase()
    )

    /**
     * The values follow getColumns, index for index; the last one, playlistId, fills the column
     * named by the list type.
     */
    fun getValues() = arrayOf(
        id.toString(), title, artist, album, durationMs.toString(), trackNumber.toString(),
        artistId.toString(), albumId.toString(), playlistId.toString()
    )

    /**
     * The media id is a TrackDetails written as text; for id 42 it is "Song|42|", with an empty
     * caller.
     */
    fun toMediaItem() = MediaBrowserCompat.MediaItem(
        MediaDescriptionCompat.Builder().setMediaId(TrackDetails("Song", id.toString(), null).toString())
            .setTitle(title).setSubtitle(artist).build(),
        MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
    )

    /**
     * fromCursor reads only the getColumns names other than the list column, so year, path and
     * playlistId stay at their defaults.
     */
    companion object {
        /** Reads a row written with [getColumns]/[getValues]. */
        @JvmStatic
        fun fromCursor(cursor: Cursor) = Song(
            id = cursor.getLong(cursor.getColumnIndexOrThrow("id")),
            albumId = cursor.getLong(cursor.getColumnIndexOrThrow("album_id")),
            artistId = cursor.getLong(cursor.getColumnIndexOrThrow("artist_id")),
            title = cursor.getString(cursor.getColumnIndexOrThrow("title")) ?: "",
            artist = cursor.getString(cursor.getColumnIndexOrThrow("artist")) ?: "",
            album = cursor.getString(cursor.getColumnIndexOrThrow("album")) ?: "",
            trackNumber = cursor.getInt(cursor.getColumnIndexOrThrow("track_num")),
            durationMs = cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
        )
    }
}

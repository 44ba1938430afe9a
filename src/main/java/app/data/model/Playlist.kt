package app.data.model

import android.database.Cursor

/** A playlist (id, name, songCount); artists are listed in the same shape with albumCount and albumId. */
data class Playlist(
    @JvmField val id: Long = 0,
    @JvmField val name: String = "",
    @JvmField val songCount: Int = 0,
    @JvmField val albumCount: Int = 0,
    @JvmField val albumId: Long = 0
) : BaseItem() {
    override val itemId: Long get() = id

    companion object {
        /**
         * Reads id, name and song_count only. albumCount and albumId stay 0, and a null name
         * becomes empty.
         */
        @JvmStatic
        fun fromCursor(cursor: Cursor) = Playlist(
            cursor.getLong(cursor.getColumnIndexOrThrow("id")),
            cursor.getString(cursor.getColumnIndexOrThrow("name")) ?: "",
            cursor.getInt(cursor.getColumnIndexOrThrow("song_count"))
        )
    }
}

package app.data.model

import android.database.Cursor

/** A favourite: a song, album, artist or folder by [type]; [count] is shown as its number of albums or songs. */
data class MediaItem(
    @JvmField val id: Long = 0,
    @JvmField val title: String = "",
    @JvmField val subtitle: String = "",
    @JvmField val count: Int = 0,
    @JvmField val artworkId: Long = 0,
    @JvmField val songCount: Int = 0,
    @JvmField val type: String = ""
) : BaseItem() {
    override val itemId: Long get() = id

    companion object {
        val COLUMNS = arrayOf("id", "title", "subtitle", "count", "artwork_id", "song_count", "type")

        fun fromCursor(cursor: Cursor) = MediaItem(
            cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3),
            cursor.getLong(4), cursor.getInt(5), cursor.getString(6)
        )
    }

    fun getValues() = arrayOf(id.toString(), title, subtitle, count.toString(), artworkId.toString(), songCount.toString(), type)
}

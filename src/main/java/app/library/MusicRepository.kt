/*
 * MusicRepositoryImpl reads songs through the content resolver. Every read goes through query,
 * which always adds the IS_MUSIC filter and sorts by title.
 */
package app.library

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore.Audio.Media
import app.data.model.Song
import app.data.uri.SongUris

/** The songs of the device's media store. */
interface MusicRepository {
    fun getSongs(): List<Song>
    fun getSongs(ids: LongArray): List<Song>
    fun getSong(id: Long): Song
    fun searchSongs(query: String, limit: Int): List<Song>
    fun deleteSongs(ids: LongArray): Int
}

class MusicRepositoryImpl(private val context: Context) : MusicRepository {
    override fun getSongs() = query(null, null)

    /** The songs of [ids] in the order of [ids]; ids not in the store are left out. */
    override fun getSongs(ids: LongArray): List<Song> {
        // Loads every song, then picks songs by id. For example, ids [7, 99, 3] with 99 missing
        // return songs 7 and 3, and a repeated id repeats its song.
        val songs = getSongs().associateBy { it.id }
        return ids.asList().mapNotNull { songs[it] }
    }

    /**
     * No match gives an empty Song with id 0.
     */
    override fun getSong(id: Long) = query("${Media._ID} = ?", arrayOf(id.toString())).firstOrNull() ?: Song()

    /**
     * The text is placed inside LIKE wildcards, so a % or _ in it also matches. All matches are
     * read before take(limit) applies.
     */
    override fun searchSongs(query: String, limit: Int) = query("${Media.TITLE} LIKE ?", arrayOf("%$query%")).take(limit)

    /** Deletes the songs (their files) from the media store; returns how many went. */
    override fun deleteSongs(ids: LongArray) =
        ids.sumOf { context.contentResolver.delete(ContentUris.withAppendedId(SongUris.SONG_URI, it), null, null) }

    private fun query(selection: String?, args: Array<String>?): List<Song> {
        val where = "${Media.IS_MUSIC} != 0" + if (selection != null) " AND $selection" else ""
        // A null cursor from the resolver becomes an empty list.
        val cursor = context.contentResolver.query(SongUris.SONG_URI, COLUMNS, where, args, Media.TITLE) ?: return emptyList()
        return cursor.use {
            generateSequence { if (it.moveToNext()) it else null }.map {
                // The indexes follow COLUMNS, from 0 for _ID to 9 for DATA, the file path; null
                // texts become empty strings.
                Song(
                    it.getLong(0), it.getLong(1), it.getLong(2), it.getString(3) ?: "", it.getString(4) ?: "",
                    it.getString(5) ?: "", it.getInt(6), it.getInt(7), it.getLong(8), it.getString(9) ?: ""
                )
            }.toList()
        }
    }

    private companion object {
        val COLUMNS = arrayOf(
            Media._ID, Media.ALBUM_ID, Media.ARTIST_ID, Media.TITLE, Media.ARTIST, Media.ALBUM,
            Media.TRACK, Media.YEAR, Media.DURATION, Media.DATA
        )
    }
}

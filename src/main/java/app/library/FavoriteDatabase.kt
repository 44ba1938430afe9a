/*
 * Keeps favourites in favorites.db across two tables. The favorites table has one row per
 * favourite. The favorite_songs table holds the songs of each favourite list, keyed by song id
 * together with the list id. addSongs creates the list's favorites row on first use, so listing,
 * checking and deleting all see that list.
 */
package app.library

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.data.model.MediaItem
import app.data.model.Song
import app.data.repository.FavoriteRepository
import app.database.DatabaseHelper
import app.database.mapCursor
import com.bestmobs.musicplayer.R

/** Favourites in SQLite, stored the way PlaylistDatabase stores playlists. */
class FavoriteDatabase(private val context: Context) : DatabaseHelper(context, "favorites.db"), FavoriteRepository {
    override fun isFavorite(id: Long): Boolean {
        // An id counts as a favourite if it is a favourite itself or a song in any favourite list.
        // use closes each cursor, even on the early return.
        query("favorites", "id", "id = ?", arrayOf(id.toString())).use { if (it.moveToFirst()) return true }
        query("favorite_songs", "id", "id = ?", arrayOf(id.toString())).use { return it.moveToFirst() }
    }

    /** A list of favourite songs counts the songs it holds now; other favourites keep their stored count. */
    override fun getFavorites() = mapCursor(query("favorites", "*"), true) {
        // Columns are read by position, so this depends on the column order of the CREATE TABLE
        // below: 0 is id, 3 is count and 6 is type.
        val count = if (it.getString(6) != "Favorite") it.getInt(3)
            else query("favorite_songs", "id", "favorite = ?", arrayOf(it.getLong(0).toString())).use { songs -> songs.count }
        MediaItem(it.getLong(0), it.getString(1), it.getString(2), count, it.getLong(4), it.getInt(5), it.getString(6))
    }

    override fun addFavorite(favorite: MediaItem) = insert(
        "favorites", arrayOf("id", "title", "subtitle", "count", "artwork_id", "song_count", "type"),
        arrayOf(favorite.id.toString(), favorite.title, favorite.subtitle, favorite.count.toString(),
            favorite.artworkId.toString(), favorite.songCount.toString(), favorite.type)
    )

    /** Removes the favourites and the songs of their lists. */
    override fun deleteFavorites(ids: LongArray) = ids.sumOf {
        delete("favorite_songs", "favorite = ?", arrayOf(it.toString()))
        // For each id, the deleted song rows and the deleted favourite row are added up, so a list
        // with three songs adds 4.
        delete("favorites", "id = ?", arrayOf(it.toString()))
    }

    override fun getFavoriteSongs(id: Long) =
        mapCursor(query("favorite_songs", "*", "favorite = ?", arrayOf(id.toString())), true) { Song.fromCursor(it) }

    /** Adds the songs to the favourite list [id], which the favourites then show (the list of favourite music). */
    override fun addSongs(id: Long, songs: List<Song>): Long {
        // A missing list gets its favorites row first, titled from the favorite_music string.
        if (query("favorites", "id", "id = ?", arrayOf(id.toString())).use { !it.moveToFirst() })
            addFavorite(MediaItem(id, context.getString(R.string.favorite_music), type = "Favorite"))
        // Each song's playlistId is set to the list id on the caller's own objects, so the last
        // value lines up with the favorite column. A song already in the list breaks the primary
        // key, so it is skipped and not counted.
        return bulkInsert("favorite_songs", songs.map { song ->
            song.playlistId = id
            val values = ContentValues()
            val songValues = song.getValues()
            // getColumns("Favorite") names the last column favorite, which matches this table.
            song.getColumns("Favorite").forEachIndexed { index, column -> values.put(column, songValues[index]) }
            values
        }.toTypedArray())
    }

    /** Adds the media store's songs of [ids] to the list [id]. */
    override fun addSongIds(id: Long, ids: LongArray) = addSongs(id, MusicRepositoryImpl(context).getSongs(ids))

    override fun removeSong(id: Long, songId: Long) =
        delete("favorite_songs", "favorite = ? AND id = ?", arrayOf(id.toString(), songId.toString()))

    override fun onCreate(database: SQLiteDatabase?) {
        database?.execSQL(
            "CREATE TABLE favorites (id INTEGER PRIMARY KEY, title TEXT, subtitle TEXT, count INTEGER, artwork_id INTEGER, song_count INTEGER, type TEXT)"
        )
        // The pair (id, favorite) is the key, so a song can sit in several lists but only once in
        // each.
        database?.execSQL(
            "CREATE TABLE favorite_songs (id INTEGER, title TEXT, artist TEXT, album TEXT, duration INTEGER, track_num INTEGER, artist_id INTEGER, album_id INTEGER, favorite INTEGER, PRIMARY KEY(id, favorite))"
        )
    }

    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}
}

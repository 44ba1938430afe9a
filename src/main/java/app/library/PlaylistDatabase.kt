/*
 * Stores playlists and their songs in two SQLite tables, where each playlist_songs row is a copy
 * of a song's fields tagged with its playlist id. Triggers keep playlist.song_count in step: each
 * inserted song row adds one, each deleted row subtracts one, and deleting a playlist deletes its
 * songs. createPlaylist writes the playlist row before adding songs, so the insert trigger has a
 * row to update.
 */
package app.library

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.data.model.Playlist
import app.data.model.Song
import app.database.DatabaseHelper
import app.database.mapCursor

class PlaylistDatabase(context: Context) : DatabaseHelper(context), PlaylistRepository {
    override fun addSongs(playlistId: Long, songs: List<Song>): Long {
        return bulkInsert(
            "playlist_songs",
            songs.map { song ->
                song.playlistId = playlistId
                
                val values = ContentValues()
                val songValues = song.getValues()
                // Each column receives the value at the same index
                song.getColumns("Playlist").mapIndexed { index, column -> values.put(column, songValues[index]) }
                values
            }.toTypedArray()
        )
    }

    override fun createPlaylist(name: String, songs: List<Song>): Long {
        // The new id is one more than the highest id in use (1 for the first playlist), so it
        // never collides with an existing one after a delete.
        val playlist = Playlist(query("playlist", "MAX(id)").use { it.moveToFirst(); it.getLong(0) } + 1L, name, 0)
        // The count starts at 0, and addSongs raises it through the insert trigger, one per song.
        insert(
            "playlist",
            arrayOf("id", "name", "song_count"),
            arrayOf(playlist.id.toString(), playlist.name, playlist.songCount.toString())
        )
        addSongs(playlist.id, songs)
        return playlist.id
    }

    override fun playlistExists(name: String): Boolean {
        // No name is as good as a taken one: the dialog asks for another.
        if (name.isEmpty()) return true
        // Matches the exact stored name, so a name that differs only in letter case counts as new.
        query("playlist", "*", "name = ?", arrayOf(name)).use { cursor ->
            return cursor.moveToFirst()
        }
    }

    override fun getPlaylistSongs(id: Long): List<Song> {
        return mapCursor(query("playlist_songs", "*", "playlist = ?", arrayOf(id.toString())), true) {
            Song.fromCursor(it)
        }
    }

    override fun removeSong(playlistId: Long, songId: Long) {
        // The key (id, playlist) means this removes at most one row, and the delete trigger then
        // lowers that playlist's count by one.
        delete("playlist_songs", "id = ? AND playlist = ?", arrayOf(songId.toString(), playlistId.toString()))
    }

    override fun getPlaylist(id: Long): Playlist {
        query("playlist", "*", "id = ?", arrayOf(id.toString())).use { cursor ->
            if (cursor.moveToFirst()) {
                return Playlist.fromCursor(cursor)
            }
        }
        // An unknown id yields an empty Playlist rather than null.
        return Playlist()
    }

    override fun getPlaylists(): List<Playlist> {
        return mapCursor(query("playlist", "*"), true) {
            Playlist.fromCursor(it)
        }
    }

    override fun getPlaylistCount(): Int {
        query("playlist", "*").use { cursor ->
            return cursor.count
        }
    }

    override fun deletePlaylist(id: Long): Int {
        // Returns the number of playlist rows removed. The DELETE_playlist_songs trigger then
        // clears that playlist's songs, and the count updates they fire find no playlist row left
        // to change.
        return delete("playlist", "id = ?", arrayOf(id.toString()))
    }

    override fun onCreate(database: SQLiteDatabase?) {
        database?.execSQL(
            "CREATE TABLE playlist (id INTEGER PRIMARY KEY, name TEXT, song_count INTEGER)"
        )
        // The composite primary key lets one song appear in many playlists but only once in each;
        // inserting it twice into the same playlist violates the key.
        database?.execSQL(
            "CREATE TABLE playlist_songs (id INTEGER, title TEXT, artist TEXT, album TEXT, duration INTEGER, track_num INTEGER, artist_id INTEGER, album_id INTEGER, playlist INTEGER, FOREIGN KEY(playlist) REFERENCES playlist(id), PRIMARY KEY(id, playlist))"
        )
        database?.execSQL(
            "CREATE INDEX idx_playlist_songs ON playlist_songs(id, playlist)"
        )
        database?.execSQL(
            """
            CREATE TRIGGER PLUS_playlist_songs_COUNT
            AFTER INSERT ON playlist_songs
            BEGIN
                UPDATE playlist SET song_count = song_count + 1 WHERE id = NEW.playlist;
            END
        """.trimIndent()
        )
        database?.execSQL(
            """
            CREATE TRIGGER MINUS_playlist_songs_COUNT
            AFTER DELETE ON playlist_songs
            BEGIN
                UPDATE playlist SET song_count = song_count - 1 WHERE id = OLD.playlist;
            END
        """.trimIndent()
        )
        database?.execSQL(
            """
            CREATE TRIGGER DELETE_playlist_songs
            AFTER DELETE ON playlist
            BEGIN
                DELETE FROM playlist_songs WHERE playlist = OLD.id;
            END
        """.trimIndent()
        )
    }

    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Upgrading discards all stored playlists and songs and rebuilds an empty schema; dropping
        // a table also drops its triggers.
        database?.execSQL("DROP TABLE IF EXISTS playlist")
        database?.execSQL("DROP TABLE IF EXISTS playlist_songs")
        onCreate(database)
    }
}

/*
 * Playlist operations: create, check a name, add or remove songs, read one or all, count and
 * delete; only removeSong returns nothing.
 */
package app.library

import app.data.model.Playlist
import app.data.model.Song

interface PlaylistRepository {
    fun addSongs(playlistId: Long, songs: List<Song>): Long
    fun createPlaylist(name: String, songs: List<Song>): Long
    fun playlistExists(name: String): Boolean
    fun getPlaylistSongs(id: Long): List<Song>
    fun removeSong(playlistId: Long, songId: Long)
    fun getPlaylist(id: Long): Playlist
    fun getPlaylists(): List<Playlist>
    fun getPlaylistCount(): Int
    fun deletePlaylist(id: Long): Int
}

/*
 * Album lookups: one by id, all albums, songs by ids or by album, and a search capped at limit.
 */
package app.library

import app.data.model.Album
import app.data.model.Song

interface AlbumRepository {
    fun findAlbum(id: Long): Album
    fun getAlbums(): List<Album>
    fun getSongsByIds(ids: LongArray): List<Song>
    fun getSongsByAlbum(id: Long): List<Song>
    fun searchAlbums(query: String, limit: Int): List<Album>
}

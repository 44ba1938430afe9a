package app.data.repository

import app.data.model.MediaItem
import app.data.model.Song

/** Favourites: songs, albums, artists and folders, and the songs of each favourite list. */
interface FavoriteRepository {
    fun isFavorite(id: Long): Boolean
    fun getFavorites(): List<MediaItem>
    fun addFavorite(favorite: MediaItem): Long
    /**
     * Returns how many favourites were removed.
     */
    fun deleteFavorites(ids: LongArray): Int
    fun getFavoriteSongs(id: Long): List<Song>
    fun addSongs(id: Long, songs: List<Song>): Long
    /**
     * Same as addSongs, with the songs looked up by id.
     */
    fun addSongIds(id: Long, ids: LongArray): Long
    fun removeSong(id: Long, songId: Long): Int
}

/*
 * Connects the favorites store to the UI. getFavorites and getFavoriteSongs each launch a
 * repository read on the IO dispatcher and return their LiveData holder at once, before the read
 * finishes. The add, delete, lookup and remove calls pass straight through to FavoriteRepository.
 * Only the favorites load catches SQLiteException and IllegalStateException.
 */
package app.viewmodel

import android.database.sqlite.SQLiteException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.model.MediaItem
import app.data.model.Song
import app.data.repository.FavoriteRepository
import app.viewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteViewModel(private val repository: FavoriteRepository) : BaseViewModel(Dispatchers.Main) {
    private val favorites = MutableLiveData<List<MediaItem>>()
    private val favoriteSongs = MutableLiveData<List<Song>>()

    fun getFavorites(): LiveData<List<MediaItem>> {
        launch {
            val favoriteList = withContext(Dispatchers.IO) {
                // Database failures fall back to an empty list
                try {
                    repository.getFavorites()
                } catch (e: SQLiteException) {
                    emptyList()
                } catch (e: IllegalStateException) {
                    emptyList()
                }
            }
            // A failed read gives an empty list, and that empty list replaces any earlier
            // non-empty value here.
            if (favorites.value != favoriteList) favorites.value = favoriteList
        }
        return favorites
    }

    /**
     * These calls run on the calling thread, with no dispatcher switch, unlike the loaders
     * above.
     */
    fun addFavorite(favorite: MediaItem) = repository.addFavorite(favorite)

    fun deleteFavorites(ids: LongArray) = repository.deleteFavorites(ids)

    fun isFavorite(id: Long) = repository.isFavorite(id)

    fun addSongs(id: Long, songs: List<Song>) = repository.addSongs(id, songs)

    fun addSongIds(id: Long, ids: LongArray) = repository.addSongIds(id, ids)

    fun removeSong(id: Long, songId: Long) = repository.removeSong(id, songId)

    fun getFavoriteSongs(id: Long): LiveData<List<Song>> {
        launch {
            val favoriteSongsList = withContext(Dispatchers.IO) {
                repository.getFavoriteSongs(id)
            }
            // Unlike getFavorites, there is no equality check, so each call notifies observers.
            // Calls for different ids share this one holder.
            favoriteSongs.value = favoriteSongsList
        }
        return favoriteSongs
    }
}

/*
 * Loads all albums, or the songs of one album, from AlbumRepository on the IO dispatcher and
 * publishes them through two LiveData holders. Each getter starts a new load and returns the same
 * holder object every time.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.model.Album
import app.data.model.Song
import app.library.AlbumRepository
import app.viewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumViewModel(private val repository: AlbumRepository) : BaseViewModel(Dispatchers.Main) {

    private val albums = MutableLiveData<List<Album>>()
    private val songs = MutableLiveData<List<Song>>()

    fun getAlbums(): LiveData<List<Album>> {
        launch {
            val albumList = withContext(Dispatchers.IO) {
                repository.getAlbums()
            }
            // List equality compares contents, so an identical reload leaves observers unnotified.
            // The first load always sets a value because the holder starts as null.
            if (albums.value != albumList) albums.value = albumList
        }
        return albums
    }

    /**
     * Calls for different albumIds share one holder, so the load that finishes last decides what
     * observers see.
     */
    fun getSongsByAlbum(albumId: Long): LiveData<List<Song>> {
        launch {
            val songList = withContext(Dispatchers.IO) {
                repository.getSongsByAlbum(albumId)
            }
            if (songs.value != songList) songs.value = songList
        }
        return songs
    }
}

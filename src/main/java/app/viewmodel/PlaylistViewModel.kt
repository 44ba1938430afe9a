/*
 * Exposes playlists and one playlist's songs as LiveData loaded from the repository on the IO
 * dispatcher, and passes create, count, exists and add calls straight to it. Each getter call
 * launches a fresh load and returns the same LiveData at once.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.model.Playlist
import app.data.model.Song
import app.viewmodel.base.BaseViewModel
import app.library.PlaylistRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class PlaylistViewModel(private val repository: PlaylistRepository) : BaseViewModel(Dispatchers.Main) {

    private val playlists = MutableLiveData<List<Playlist>>()
    private val songs = MutableLiveData<List<Song>>()

    fun getPlaylists(): LiveData<List<Playlist>> {
        // The LiveData is returned before this finishes, so observers first see the last value.
        // Equal lists are skipped to avoid redundant updates.
        launch {
            withContext(Dispatchers.IO) {
                repository.getPlaylists()
            }.let { if (it != playlists.value) playlists.value = it }
        }
        return playlists
    }

    /**
     * One `songs` LiveData serves every id, so loading another playlist replaces the earlier list.
     */
    fun getSongs(playlistId: Long): LiveData<List<Song>> {
        launch {
            withContext(Dispatchers.IO) {
                repository.getPlaylistSongs(playlistId)
            }.let { if (it != songs.value) songs.value = it }
        }
        return songs
    }

    /**
     * Unlike the getters, this runs on the caller's thread.
     */
    fun createPlaylist(name : String, songs: MutableList<Song>) : Long {
        return repository.createPlaylist(name, songs)
    }

    fun count() = repository.getPlaylistCount()

    fun exists(name: String) = repository.playlistExists(name)

    fun addSong(playlistId: Long, songs: List<Song>) = repository.addSongs(playlistId, songs)

}

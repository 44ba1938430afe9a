package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.model.Playlist
import app.data.model.Song
import app.viewmodel.base.BaseViewModel
import app.library.PlaylistRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import q.a.j0

class PlaylistViewModel(private val repository: PlaylistRepository) : BaseViewModel(j0.a()) {

    private val playlists = MutableLiveData<List<Playlist>>()
    private val songs = MutableLiveData<List<Song>>()

    fun getPlaylists(): LiveData<List<Playlist>> {
        launch {
            // Each call starts a new load and returns the same LiveData, which holds its previous
            // value until the load finishes.
            playlists.value = withContext(j0.b_3) {
                repository.getPlaylists()
            }
        }
        return playlists
    }

    /**
     * All playlist ids share one LiveData, so a later call replaces songs shown for an earlier
     * playlist.
     */
    fun getSongs(playlistId: Long): LiveData<List<Song>> {
        launch {
            songs.value = withContext(j0.b_3) {
                repository.getPlaylistSongs(playlistId)
            }
        }
        return songs
    }

    /**
     * Runs on the caller's thread, outside any coroutine.
     */
    fun createPlaylist(name : String, songs: MutableList<Song>) : Long {
        return repository.createPlaylist(name, songs)
    }

}

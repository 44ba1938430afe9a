/*
 * Loads folders and a folder's songs from the repository on the IO dispatcher and publishes them
 * to LiveData on the main dispatcher, assigning only when the new list differs so observers are
 * not notified of identical data.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.model.Folder
import app.data.model.Song
import app.library.FolderRepository
import app.viewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FolderViewModel(private val repository: FolderRepository) : BaseViewModel(Dispatchers.Main) {

    @JvmField
    val folders = MutableLiveData<List<Folder>>()
    val songs = MutableLiveData<List<Song>>()

    /**
     * Returns the same LiveData at once; the loaded list arrives later, and each call launches a
     * fresh load.
     */
    fun getFolders(): LiveData<List<Folder>> {
        launch {
            val list = withContext(Dispatchers.IO) {
                repository.getAllFolders()
            }
            if (folders.value != list) folders.value = list
        }
        return folders
    }

    fun getSongsByFolder(ids: LongArray) {
        launch {
            // Reload the folder's songs once a second for as long as the scope lives
            while (true) {
                val list = withContext(Dispatchers.IO) {
                    repository.getSongs(ids)
                }
                if (songs.value != list) songs.value = list
                delay(1000)
            }
        }
    }
}

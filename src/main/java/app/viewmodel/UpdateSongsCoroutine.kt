/*
 * Fetches songs on the IO dispatcher, then stores them after returning to the caller's dispatcher.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SongSelectionViewModel.updateSongs() {
    val updatedSongs = withContext(Dispatchers.IO) {
        return@withContext songRepository.getSongs()
    }
    // An empty result keeps the previous list rather than clearing it.
    if (updatedSongs.isNotEmpty()) songs.value = updatedSongs
}

package app.viewmodel

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class IsSongFavJob(private val viewModel: SongDetailViewModel, private val songId: Long) {

    suspend fun execute() {
        val isFav = withContext(Dispatchers.IO) {
            viewModel.favoritesRepository.isFavorite(songId)
        }
        // Setting a LiveData value requires the main thread, so execute must be called from it.
        viewModel.isFavorite.value = isFav
    }
}

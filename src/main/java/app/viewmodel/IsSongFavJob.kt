package app.viewmodel

import kotlinx.coroutines.withContext
import q.a.j0

class IsSongFavJob(private val viewModel: SongDetailViewModel, private val songId: Long) {

    suspend fun execute() {
        val isFav = withContext(j0.b_3) {
            viewModel.favoritesRepository.isFavorite(songId)
        }
        // Setting a LiveData value requires the main thread, so execute must be called from it.
        viewModel.favoriteLiveData.value = isFav
    }
}

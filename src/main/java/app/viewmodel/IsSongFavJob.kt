package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/** Java launches it as a coroutine block: `launch(scope, context, start, new IsSongFavJob(vm, id, null))`. */
class IsSongFavJob(private val viewModel: SongDetailViewModel, private val songId: Long, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val isFav = withContext(Dispatchers.IO) {
            viewModel.favoritesRepository.isFavorite(songId)
        }
        // Setting a LiveData value requires the main thread, so execute must be called from it.
        viewModel.isFavorite.value = isFav
    }
}

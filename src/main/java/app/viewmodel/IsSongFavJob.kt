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
        // Posted: the bindings launch it off the main thread.
        viewModel.isFavorite.postValue(isFav)
    }
}

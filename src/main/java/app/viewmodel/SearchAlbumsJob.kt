package app.viewmodel

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class SearchAlbumsJob(private val viewModel : SearchViewModel, private val query: String) {

    suspend fun execute() {
        val albums = withContext(Dispatchers.IO){
            // Capped at ten results; a copy of searchResults holds them.
            viewModel.albumRepository.searchAlbums(query, 10).toMutableList()
        }
        viewModel.searchResults = viewModel.searchResults.copy(albums = albums)
        // Posted with the songs and artists set by the other jobs.
        viewModel.resultsLiveData.value = viewModel.searchResults
    }
}

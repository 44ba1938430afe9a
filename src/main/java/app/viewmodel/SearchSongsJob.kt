package app.viewmodel

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class SearchSongsJob(private val viewModel : SearchViewModel, private val query: String) {

    suspend fun execute() {
        val songs = withContext(Dispatchers.IO){
            // Capped at ten results; a copy of searchResults holds them.
            viewModel.songRepository.searchSongs(query, 10).toMutableList()
        }
        viewModel.searchResults = viewModel.searchResults.copy(songs = songs)
        // Posted with the albums and artists set by the other jobs.
        viewModel.resultsLiveData.value = viewModel.searchResults
    }
}

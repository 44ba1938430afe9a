package app.viewmodel

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class SearchArtistJob (private val viewModel : SearchViewModel, private val query: String) {

    suspend fun execute() {
        val artists = withContext(Dispatchers.IO){
            // Capped at ten results; a copy of searchResults holds them.
            viewModel.artistsRepository.searchArtists(query, 10).toMutableList()
        }
        viewModel.searchResults = viewModel.searchResults.copy(artists = artists)
        // Posted with the songs and albums set by the other jobs.
        viewModel.resultsLiveData.value = viewModel.searchResults
    }
}

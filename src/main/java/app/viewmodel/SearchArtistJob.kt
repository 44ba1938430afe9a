package app.viewmodel

import kotlinx.coroutines.withContext
import q.a.j0

class SearchArtistJob (private val viewModel : SearchViewModel, private val query: String) {

    suspend fun execute() {
        val artists = withContext(j0.b_3){
            // Capped at ten results. The mutable copy is stored in the shared searchResults.
            viewModel.artistRepository.searchArtists(query, 10).toMutableList()
        }
        viewModel.searchResults.artists = artists
        // The same searchResults object is re-posted so observers also see songs and albums set by
        // other jobs.
        viewModel.resultsLiveData.value = viewModel.searchResults
    }
}

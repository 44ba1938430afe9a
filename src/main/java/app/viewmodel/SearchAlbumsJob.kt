package app.viewmodel

import kotlinx.coroutines.withContext
import q.a.j0

class SearchAlbumsJob(private val viewModel : SearchViewModel, private val query: String) {

    suspend fun execute() {
        val albums = withContext(j0.b_3){
            // Capped at ten results. The mutable copy is stored in the shared searchResults.
            viewModel.albumRepository.searchAlbums(query, 10).toMutableList()
        }
        viewModel.searchResults.albums = albums
        // The same searchResults object is re-posted so observers also see songs and artists set
        // by other jobs.
        viewModel.resultsLiveData.value = viewModel.searchResults
    }
}

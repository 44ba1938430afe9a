package app.viewmodel

import kotlinx.coroutines.withContext
import q.a.j0

class SearchSongsJob(private val viewModel : SearchViewModel, private val query: String) {

    suspend fun execute() {
        val songs = withContext(j0.b_3){
            // Capped at ten results. The mutable copy is stored in the shared searchResults.
            viewModel.songRepository.searchSongs(query, 10).toMutableList()
        }
        viewModel.searchResults.songs = songs
        // The same searchResults object is re-posted so observers also see albums and artists set
        // by other jobs.
        viewModel.resultsLiveData.value = viewModel.searchResults
    }
}

/*
 * Runs a search on every edit of the input. search cancels any running search jobs, then either
 * posts empty results straight away or starts searchViewModel.search. Results reach the adapter
 * through SearchResultsObserver. A song tap plays it with the songs section as the queue. An album
 * tap opens AlbumDetailFragment. A Playlist item opens ArtistDetailFragment, since artists come
 * through here as Playlist. A row's menu shows the drop-down and lists playlists for adding the
 * song.
 */
package app.ui.library

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import app.data.model.Album
import app.data.model.BaseItem
import app.data.model.Playlist
import app.data.model.SearchResults
import app.data.model.Song
import app.library.adapters.SearchAdapter
import app.player.listeners.BasePlayerFragment
import app.ui.binding.SearchBinding
import app.util.observe
import app.util.replaceFragment
import app.util.songIdsOf
import app.util.toBundle
import app.viewmodel.SearchViewModel
import com.bestmobs.musicplayer.R
import kotlinx.coroutines.cancelChildren
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Searches songs, albums and artists as the query is typed; a song plays with the found songs as the queue, an
 * album or an artist opens its detail screen.
 */
class SearchFragment : BasePlayerFragment<BaseItem>() {
    val searchViewModel: SearchViewModel by viewModel()
    lateinit var binding: SearchBinding
    lateinit var searchAdapter: SearchAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Portrait gives 2 columns, any other orientation 5, as on the library tabs.
        val columns = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 5
        // The adapter gets the column count, both view models and this fragment as its click
        // listener.
        searchAdapter = SearchAdapter(requireActivity(), songDetailViewModel, searchViewModel, this, columns)
        binding.resultsList.adapter = searchAdapter
        binding.setSearchViewModel(searchViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.clearButton.setOnClickListener(ClearSearchClickListener(binding))
        binding.backButton.setOnClickListener(SearchCloseClickListener(this, view))
        // Every edit runs a search, deletions included, so clearing the field by hand also empties
        // the sections.
        binding.searchInput.doAfterTextChanged { search(it.toString()) }
        observe(searchViewModel.results, viewLifecycleOwner, SearchResultsObserver(this)::invoke)
    }

    /** Runs the three searches for [query]; an empty query empties the sections. */
    fun search(query: String) {
        binding.setHasQuery(query.isNotEmpty())
        // Searches of an earlier query must not post over this one.
        searchViewModel.coroutineContext.cancelChildren()
        if (query.isEmpty()) {
            // No search is launched; setting value posts the empty results at once on the main
            // thread, where doAfterTextChanged runs.
            searchViewModel.searchResults = SearchResults()
            searchViewModel.resultsLiveData.value = searchViewModel.searchResults
        } else {
            searchViewModel.search(query)
        }
    }

    override fun onItemClick(view: View, position: Int, item: BaseItem) {
        // The when has no else, so a BaseItem of any other type does nothing. Songs are queued
        // from the adapter's song section and titled "Song".
        when (item) {
            is Song -> mainViewModel.togglePlayback(item.toMediaItem(), searchAdapter.songAdapter.songs.songIdsOf.toBundle("Song"))
            is Album -> replaceFragment(requireActivity(), R.id.nav_host_fragment, AlbumDetailFragment(), "album_detail_fragment", true, bundleOf("album_key" to item.id))
            is Playlist -> replaceFragment(requireActivity(), R.id.nav_host_fragment, ArtistDetailFragment(), "artist_detail", true, bundleOf("artist_key" to item.id))
        }
    }

    override fun onItemClickWithList(view: View, position: Int, item: BaseItem, itemList: List<BaseItem>) {
        // The base call records the item before the menu is shown.
        super.onItemClickWithList(view, position, item, itemList)
        powerMenu?.showAsDropDown(view)
        // Removing this LiveData's observers for the view first keeps only one SongListObserver,
        // holding the newest song; otherwise each menu opening would add another. The cast throws
        // ClassCastException if the item is not a Song.
        observe(playlistViewModel.getPlaylists().apply { removeObservers(viewLifecycleOwner) }, viewLifecycleOwner, SongListObserver(this, item as Song)::invoke)
    }
}

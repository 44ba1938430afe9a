/*
 * Shows the songs of one favourite list, whose id comes in the arguments. FavoriteSongsObserver,
 * given that id, feeds the adapter. CurrentSongObserver follows the playback state. The binding is
 * handed a MediaItem carrying the same id, plus favoriteViewModel. Row, play-all and shuffle taps
 * build the queue from the adapter's songs, always titled with the favorite_music string.
 */
package app.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.model.MediaItem
import app.data.model.Song
import app.library.adapters.SongListAdapter
import app.player.listeners.BasePlayerFragment
import app.ui.binding.ListScreenBinding
import app.util.observe
import com.bestmobs.musicplayer.R

/** The songs of a favourite list (fragment_favorite_detail, id under favorite_key); they play with the list as the queue. */
class SongListFragment : BasePlayerFragment<Song>() {
    lateinit var binding: ListScreenBinding
    lateinit var songAdapter: SongListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing favorite_key reads as 0.
        val favoriteId = requireArguments().getLong("favorite_key")
        // showHeader turns on the header row that holds the play-all and shuffle buttons.
        songAdapter = SongListAdapter(context, songDetailViewModel).apply { showHeader = true; itemListener = this@SongListFragment }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = songAdapter
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        // The observer needs the id as well as the songs, since it is passed favoriteId directly.
        observe(favoriteViewModel.getFavoriteSongs(favoriteId), viewLifecycleOwner, FavoriteSongsObserver(this, favoriteId))
        observe(songDetailViewModel.playbackState, viewLifecycleOwner, CurrentSongObserver(this))
        // The binding loads the songs of its item's id too (0 without one, which would empty the list)
        binding.setItem(MediaItem(favoriteId, getString(R.string.favorite_music), type = "Favorite"))
        binding.setViewModel(favoriteViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * The title is the favorite_music string for every favourite list, whatever its id.
     */
    override fun onItemClick(view: View, position: Int, item: Song) = play(item, songAdapter.songs, getString(R.string.favorite_music))

    /**
     * first() throws NoSuchElementException when the list is empty.
     */
    override fun onPlayAllClick(view: View) = play(songAdapter.songs.first(), songAdapter.songs, getString(R.string.favorite_music))

    /**
     * playShuffled shuffles once and starts from the first song of the shuffled order.
     */
    override fun onShuffleClick(view: View) = playShuffled(songAdapter.songs, getString(R.string.favorite_music))

    override fun onItemClickWithList(view: View, position: Int, item: Song, itemList: List<Song>) = showSongMenu(view, item, itemList)

    companion object {
        // @JvmStatic lets Java call this as a static method on SongListFragment.
        @JvmStatic
        fun getSongAdapter(fragment: SongListFragment) = fragment.songAdapter
    }
}

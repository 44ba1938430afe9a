package app.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Song
import app.library.adapters.SongListAdapter
import app.player.listeners.BasePlayerFragment
import app.ui.binding.SongsBinding
import app.util.observe
import app.util.songIdsOf
import app.util.toBundle
import app.viewmodel.SongSelectionViewModel
import unnamed.VideoItemScrollHandler
import com.bestmobs.musicplayer.R

/** All songs (fragment_song): a tap plays the song with the list as the queue; the header plays all or shuffled. */
class SongsFragment : BasePlayerFragment<Song>() {
    lateinit var binding: SongsBinding
    lateinit var songsAdapter: SongListAdapter
    /**
     * Another name for the inherited view model; both reach the same object.
     */
    val viewModel: SongSelectionViewModel get() = songSelectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_song, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The header with play-all and shuffle sits above the rows; taps come back to this
        // fragment.
        songsAdapter = SongListAdapter(context, songDetailViewModel).apply { showHeader = true; itemListener = this@SongsFragment }
        view.findViewById<RecyclerView>(R.id.list).apply { layoutManager = LinearLayoutManager(context); adapter = songsAdapter }
        // A new load starts every time the view is created; each result replaces the adapter's
        // whole list.
        observe(songSelectionViewModel.loadSongs(), viewLifecycleOwner) { songsAdapter.setSongs(it) }
        observe(songDetailViewModel.playbackState, viewLifecycleOwner, FolderNextSongHandler(this))
        observe(songDetailViewModel.currentSong, viewLifecycleOwner, VideoItemScrollHandler(0, this))
        binding.setSongsViewModel(songSelectionViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * The queue is the whole list, titled with the songs string.
     */
    override fun onItemClick(view: View, position: Int, item: Song) = play(item, songsAdapter.songs, getString(R.string.songs))

    /**
     * An empty list throws in first(), so play all needs at least one loaded song.
     */
    override fun onPlayAllClick(view: View) = play(songsAdapter.songs.first(), songsAdapter.songs, getString(R.string.songs))

    override fun onShuffleClick(view: View) = playShuffled(songsAdapter.songs, getString(R.string.songs))

    override fun onItemClickWithList(view: View, position: Int, item: Song, itemList: List<Song>) = showSongMenu(view, item, itemList)

    companion object {
        // @JvmStatic lets Java call it as SongsFragment.getSongsAdapter(fragment).
        @JvmStatic
        fun getSongsAdapter(fragment: SongsFragment) = fragment.songsAdapter
    }
}

/** Plays [song] with [songs] as the queue titled [title]. */
fun BasePlayerFragment<*>.play(song: Song, songs: List<Song>, title: String) =
    mainViewModel.togglePlayback(song.toMediaItem(), songs.songIdsOf.toBundle(title))

/** A row's menu button opens the song menu for [song] of [songs], as on the artist screen; Add to playlist lists the playlists. */
fun BasePlayerFragment<Song>.showSongMenu(view: View, song: Song, songs: List<Song>) {
    // The menu's actions work on this song and list, so they are set before the menu shows.
    setCurrentItem(song, songs, currentItemId)
    powerMenu?.showAsDropDown(view)
    // Observers already on the playlists are removed first, so a second menu tap does not add the
    // song's playlist entry twice.
    observe(playlistViewModel.getPlaylists().apply { removeObservers(viewLifecycleOwner) }, viewLifecycleOwner) { showAddToPlaylist(it, song) }
}

/** Plays [songs] in a shuffled order, which is also the queue, titled [title]. */
fun BasePlayerFragment<*>.playShuffled(songs: List<Song>, title: String) =
    songs.shuffled().let { play(it.first(), it, title) }

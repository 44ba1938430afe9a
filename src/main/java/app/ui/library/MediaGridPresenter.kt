/*
 * Shows a playlist's songs and plays them with the playlist as the queue. It loads the playlist by
 * the id in its arguments, binds it, and refills the adapter from playlistViewModel.getSongs. Row,
 * play-all and shuffle taps all build the queue from the adapter's current songs and title it with
 * the playlist's name. Removing a song goes through the repository and then reloads the songs.
 */
package app.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Song
import app.library.PlaylistRepository
import app.library.adapters.SongListAdapter
import app.player.listeners.BasePlayerFragment
import app.ui.binding.PlaylistBinding
import app.util.observe
import app.viewmodel.PlaylistViewModel
import unnamed.MediaItemScrollHandler
import com.bestmobs.musicplayer.R
import org.koin.android.ext.android.get

/** A playlist's songs (fragment_playlist_detail, playlist id under playlist_key); they play with the playlist as the queue. */
open class MediaGridPresenter : BasePlayerFragment<Song>() {
    lateinit var binding: PlaylistBinding
    lateinit var songsAdapter: SongListAdapter
    /**
     * This getter returns the fragment's shared playlistViewModel on each read, not a separate
     * instance.
     */
    val viewModel: PlaylistViewModel get() = playlistViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playlist_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing playlist_key reads as 0; the result is used with no null check.
        val playlist = get<PlaylistRepository>().getPlaylist(requireArguments().getLong("playlist_key"))
        // showHeader turns on the header row that carries the play-all and shuffle buttons.
        songsAdapter = SongListAdapter(context, songDetailViewModel).apply { showHeader = true; itemListener = this@MediaGridPresenter }
        view.findViewById<RecyclerView>(R.id.list).apply { layoutManager = LinearLayoutManager(context); adapter = songsAdapter }
        // Each emission replaces the adapter's whole list.
        observe(playlistViewModel.getSongs(playlist.id), viewLifecycleOwner) { songsAdapter.setSongs(it) }
        observe(songDetailViewModel.currentSong, viewLifecycleOwner, MediaItemScrollHandler(0, this))
        binding.setPlaylist(playlist)
        binding.setViewModel(playlistViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * playlist was set on the binding in onViewCreated, so !! holds after that point.
     */
    override fun onItemClick(view: View, position: Int, item: Song) = play(item, songsAdapter.songs, binding.playlist!!.name)

    /**
     * first() throws NoSuchElementException on an empty playlist.
     */
    override fun onPlayAllClick(view: View) = play(songsAdapter.songs.first(), songsAdapter.songs, binding.playlist!!.name)

    override fun onShuffleClick(view: View) = playShuffled(songsAdapter.songs, binding.playlist!!.name)

    override fun onItemClickWithList(view: View, position: Int, item: Song, itemList: List<Song>) = showSongMenu(view, item, itemList)

    /** The menu's Remove takes the song out of this playlist, and the list follows. */
    override fun deleteSongIfNeeded(playlistId: Long, item: Song) {
        // The removal must come before the reload, so the reload reads the list without the song.
        get<PlaylistRepository>().removeSong(playlistId, item.id)
        playlistViewModel.getSongs(playlistId)
    }

    companion object {
        @JvmStatic
        fun getSongsAdapter(fragment: MediaGridPresenter) = fragment.songsAdapter
    }
}

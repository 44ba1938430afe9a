/*
 * Shows one album's songs. It looks up the album from the album_key argument, lists that album's
 * songs from the view model, and puts the album and its summed song durations into the header
 * binding. A tap plays from the tapped song with the adapter's list as the queue and the album
 * title as its name. Play-all starts at the first song, shuffle plays the list shuffled, and the
 * item-with-list click opens the song menu.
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
import app.library.AlbumRepository
import app.library.adapters.SongListAdapter
import app.player.listeners.BasePlayerFragment
import app.ui.binding.PlayerControlsBinding
import app.util.observe
import app.viewmodel.AlbumViewModel
import com.bestmobs.musicplayer.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/** One album's songs (fragment_album_detail, album id under album_key); they play with the album as the queue. */
class AlbumDetailFragment : BasePlayerFragment<Song>() {
    lateinit var binding: PlayerControlsBinding
    lateinit var songsAdapter: SongListAdapter
    val viewModel: AlbumViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_album_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws when no arguments were set. A missing album_key makes getLong
        // return 0.
        val album = get<AlbumRepository>().findAlbum(requireArguments().getLong("album_key"))
        songsAdapter = SongListAdapter(context, songDetailViewModel).apply { showHeader = true; itemListener = this@AlbumDetailFragment }
        view.findViewById<RecyclerView>(R.id.list).apply { layoutManager = LinearLayoutManager(context); adapter = songsAdapter }
        observe(viewModel.getSongsByAlbum(album.id), viewLifecycleOwner) {
            songsAdapter.setSongs(it)
            // The header's info line shows the album's total time from the binding's totalDuration
            binding.setTotalDuration(it.sumOf { song -> song.durationMs }.toInt())
        }
        binding.setAlbum(album)
        binding.setListViewModel(viewModel)
        binding.setMenuViewModel(mainViewModel)
        // The header's back button (the base binding names it backButton)
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * binding.album is set in onViewCreated, before any click can arrive, so the !! holds after
     * that.
     */
    override fun onItemClick(view: View, position: Int, item: Song) = play(item, songsAdapter.songs, binding.album!!.title)

    /**
     * first() throws on an empty list, so play-all needs at least one song loaded.
     */
    override fun onPlayAllClick(view: View) = play(songsAdapter.songs.first(), songsAdapter.songs, binding.album!!.title)

    override fun onShuffleClick(view: View) = playShuffled(songsAdapter.songs, binding.album!!.title)

    override fun onItemClickWithList(view: View, position: Int, item: Song, itemList: List<Song>) = showSongMenu(view, item, itemList)
}

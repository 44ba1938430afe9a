/*
 * Shows one folder's songs and plays them. It finds the folder whose id came in the arguments,
 * binds it to the toolbar, and asks FolderViewModel for the songs by the folder's songIds. The
 * songs arrive through FolderSongsObserver. Playback state and the current song are handled by
 * DetailNextSongHandler and AlbumItemScrollHandler. The companion lets Java listeners such as
 * PlayAllClickListener reach the adapter and start play-all.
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
import app.library.FolderRepository
import app.library.adapters.SongListAdapter
import app.player.listeners.BasePlayerFragment
import app.ui.binding.FolderToolbarBinding
import app.util.observe
import app.viewmodel.FolderViewModel
import com.bestmobs.musicplayer.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AlbumItemScrollHandler

/** One folder's songs (fragment_folder_detail, folder id under folder_key); the action button plays them all. */
class FolderDetailFragment : BasePlayerFragment<Song>() {
    lateinit var binding: FolderToolbarBinding
    lateinit var songsAdapter: SongListAdapter
    val viewModel: FolderViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_folder_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws IllegalStateException when the fragment has no arguments;
        // getLong gives 0 when the key is absent.
        val folderId = requireArguments().getLong("folder_key")
        // first throws NoSuchElementException when no folder has this id.
        val folder = get<FolderRepository>().getAllFolders().first { it.id == folderId }
        binding.setFolder(folder)
        binding.setFolderViewModel(mainViewModel)
        songsAdapter = SongListAdapter(context, songDetailViewModel).apply { itemListener = this@FolderDetailFragment }
        view.findViewById<RecyclerView>(R.id.list).apply { layoutManager = LinearLayoutManager(context); adapter = songsAdapter }
        // The request is made before the observer is attached; LiveData still hands its latest
        // value to the observer once the view is started.
        viewModel.getSongsByFolder(folder.songIds)
        observe(viewModel.songs, viewLifecycleOwner, FolderSongsObserver(this))
        observe(songDetailViewModel.playbackState, viewLifecycleOwner, DetailNextSongHandler(this))
        observe(songDetailViewModel.currentSong, viewLifecycleOwner, AlbumItemScrollHandler(0, this))
        // Despite its name, this button plays the whole folder through PlayAllClickListener.
        binding.favoriteButton.setOnClickListener(PlayAllClickListener(this))
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * mFolder was set in onViewCreated; the queue is titled with the folder's name.
     */
    override fun onItemClick(view: View, position: Int, item: Song) = play(item, songsAdapter.songs, binding.mFolder!!.name)

    override fun onItemClickWithList(view: View, position: Int, item: Song, itemList: List<Song>) = showSongMenu(view, item, itemList)

    companion object {
        // @JvmStatic lets Java call these as static methods on FolderDetailFragment.
        @JvmStatic
        fun getSongsAdapter(fragment: FolderDetailFragment) = fragment.songsAdapter

        @JvmStatic
        fun playAll(fragment: FolderDetailFragment) =
            fragment.play(fragment.songsAdapter.songs.first(), fragment.songsAdapter.songs, fragment.binding.mFolder!!.name)
    }
}

package app.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.alert.item.AlertItem
import app.alert.style.ButtonType
import app.data.model.Album
import app.data.prefs.appComponent
import app.library.adapters.AlbumAdapter
import app.player.listeners.BasePlayerFragment
import app.ui.binding.SongListBinding
import app.util.observe
import app.util.replaceFragment
import app.viewmodel.AlbumViewModel
import com.bestmobs.musicplayer.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.SortOrderHandler

/** The albums grid (fragment_album) in the order saved under album_sort_order; a tap opens the album. */
class AlbumsFragment : BasePlayerFragment<Album>() {
    lateinit var binding: SongListBinding
    lateinit var albumAdapter: AlbumAdapter
    val viewModel: AlbumViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_album, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        albumAdapter = AlbumAdapter(context).apply { showHeader = true; itemClickListener = this@AlbumsFragment }
        binding.songList.layoutManager = GridLayoutManager(context, 2).apply { spanSizeLookup = HeaderSpanSizeLookup(null, 2) }
        binding.songList.adapter = albumAdapter
        observe(viewModel.getAlbums(), viewLifecycleOwner) { albumAdapter.updateList(sorted(it)) }
        binding.setListViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    fun sorted(albums: List<Album>) = when (appComponent().preferences.getString("album_sort_order", "album_key")) {
        "album" -> albums.sortedBy { it.title }
        "album DESC" -> albums.sortedByDescending { it.title }
        "minyear DESC" -> albums.sortedByDescending { it.year }
        else -> albums
    }

    override fun onItemClick(view: View, position: Int, item: Album) =
        replaceFragment(requireActivity(), R.id.nav_host_fragment, AlbumDetailFragment(), "album_detail_fragment", true, bundleOf("album_key" to item.id))

    override fun onSortClick(view: View) {
        val order = appComponent().preferences.getString("album_sort_order", "album_key")
        val orders = listOf("album_key" to R.string.sort_default, "album" to R.string.sort_az, "album DESC" to R.string.sort_za, "minyear DESC" to R.string.sort_year)
        @Suppress("UNCHECKED_CAST")
        createSortDialog(orders.mapIndexed { i, (key, label) ->
            AlertItem(getString(label), key == order, ButtonType.DEFAULT, SortOrderHandler(i, this) as (AlertItem) -> Unit)
        }).show(requireActivity() as AppCompatActivity)
    }

    companion object {
        @JvmStatic
        fun reloadAlbums(fragment: AlbumsFragment) {
            // A reload of unchanged albums posts nothing, so the grid is re-sorted here in the new order
            fragment.viewModel.getAlbums().value?.let { fragment.albumAdapter.updateList(fragment.sorted(it)) }
        }
    }
}

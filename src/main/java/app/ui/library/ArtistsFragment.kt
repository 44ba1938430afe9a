/*
 * Lists artists in a grid under a count header and opens an artist's detail screen on tap. The
 * view is inflated in onCreateView and must exist before onViewCreated builds the adapter, the
 * grid and the observers on it. The artists flow from ArtistViewModel.getArtists() through
 * ArtistListObserver into the adapter. Taps reach onItemClick because the adapter's listener is
 * this fragment.
 */
package app.ui.library

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.data.model.Playlist
import app.library.adapters.ArtistAdapter
import app.player.listeners.BasePlayerFragment
import app.ui.binding.ArtistListBinding
import app.util.observe
import app.util.replaceFragment
import app.viewmodel.ArtistViewModel
import com.bestmobs.musicplayer.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The artists grid (fragment_artist) under a count header; a tap opens the artist. */
class ArtistsFragment : BasePlayerFragment<Playlist>() {
    /**
     * Assigned in onCreateView; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ArtistListBinding
    lateinit var artistAdapter: ArtistAdapter
    val viewModel: ArtistViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_artist, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Portrait gives 2 columns, as on the favourites tab; any other orientation 5.
        val columns = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 5
        // The adapter and the layout manager take the same column count, so the adapter's rows and
        // the grid's spans agree; in portrait both get 2.
        artistAdapter = ArtistAdapter(context).apply { hasHeader = true; this.columns = columns; listener = this@ArtistsFragment }
        // HeaderSpanSizeLookup is given that same count.
        binding.recyclerView.layoutManager = GridLayoutManager(context, columns).apply { spanSizeLookup = HeaderSpanSizeLookup(this@ArtistsFragment, columns) }
        binding.recyclerView.adapter = artistAdapter
        // Bound to viewLifecycleOwner rather than the fragment, so updates stop when the view is
        // destroyed even if the fragment stays on the back stack.
        observe(viewModel.getArtists(), viewLifecycleOwner, ArtistListObserver(this))
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * Added to the back stack under "artist_detail", so back returns to this grid; the detail
     * screen gets the artist's id under artist_key.
     */
    override fun onItemClick(view: View, position: Int, item: Playlist) =
        replaceFragment(requireActivity(), R.id.nav_host_fragment, ArtistDetailFragment(), "artist_detail", true, bundleOf("artist_key" to item.id))
}

/*
 * Lists the playlists, opens one on tap, and offers a create button. The list comes from
 * playlistViewModel.getPlaylists() through PlaylistObserver. That same call is repeated in
 * onResume, so the first display asks for it twice, once in each method. A tap replaces the nav
 * host with MediaGridPresenter and passes the playlist id.
 */
package app.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Playlist
import app.library.adapters.PlaylistAdapter
import app.player.listeners.BasePlayerFragment
import app.ui.binding.PlaylistCreateBaseBinding
import app.util.observe
import app.util.replaceFragment
import com.bestmobs.musicplayer.R

/** The playlists (fragment_playlist); a tap opens the playlist, the create button asks for a new one. */
class PlaylistsFragment : BasePlayerFragment<Playlist>() {
    lateinit var binding: PlaylistCreateBaseBinding
    lateinit var playlistAdapter: PlaylistAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playlist, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        playlistAdapter = PlaylistAdapter().apply { listener = this@PlaylistsFragment }
        view.findViewById<RecyclerView>(R.id.list).apply { layoutManager = LinearLayoutManager(context); adapter = playlistAdapter }
        // Bound to viewLifecycleOwner, so the observer ends with this view.
        observe(playlistViewModel.getPlaylists(), viewLifecycleOwner, PlaylistObserver(this))
        // createDialog is this fragment's inherited dialog for naming a new playlist.
        binding.createButton.setOnClickListener { createDialog() }
        binding.setViewModel(playlistViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /** The tab reloads whenever it is shown, so playlists made elsewhere (song menu, select songs) are listed. */
    override fun onResume() {
        super.onResume()
        // The returned value is dropped; the call is made only for its reload.
        playlistViewModel.getPlaylists()
    }

    /**
     * The tag and the back-stack name are both "playlist_key", the same string as the argument key
     * the detail screen reads.
     */
    override fun onItemClick(view: View, position: Int, item: Playlist) =
        replaceFragment(requireActivity(), R.id.nav_host_fragment, MediaGridPresenter(), "playlist_key", true, bundleOf("playlist_key" to item.id))
}

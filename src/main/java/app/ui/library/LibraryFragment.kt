/*
 * Builds the library screen: the view is inflated into a data binding, then, once the activity
 * exists, a tabbed pager of six library sections is wired up when the host activity is in sort
 * mode. The search button swaps in the search screen, and a one-shot pre-draw task refreshes the
 * player controls. onCreateView must run before onActivityCreated, since the binding is assigned
 * there.
 */
package app.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import app.data.prefs.preferenceStore
import app.library.adapters.TabPagerAdapter
import app.player.listeners.SongDetailFragment
import app.ui.binding.MainActivityBinding
import app.util.replaceFragment
import com.bestmobs.musicplayer.R
import com.mitanix.mplayer.ui.activities.MainActivity

class LibraryFragment : SongDetailFragment() {
    private lateinit var binding: MainActivityBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The pager, the tabs and the saved tab are only set up in sort mode.
        if ((activity as MainActivity).isSortMode) {
            val adapter = TabPagerAdapter(childFragmentManager)
            // Tab order is the page index: Favorites 0, Playlists 1, Songs 2, and so on, so the
            // default of 2 opens Songs.
            adapter.addFragment(FavoritesFragment(), this.getString(R.string.favorites))
            adapter.addFragment(PlaylistsFragment(), this.getString(R.string.playlists))
            adapter.addFragment(SongsFragment(), this.getString(R.string.songs))
            adapter.addFragment(AlbumsFragment(), this.getString(R.string.albums))
            adapter.addFragment(ArtistsFragment(), this.getString(R.string.artists))
            adapter.addFragment(FoldersFragment(), this.getString(R.string.folders))
            binding.pager.adapter = adapter
            // Keeps one page on each side of the current one alive.
            binding.pager.offscreenPageLimit = 1
            binding.pager.addOnPageChangeListener(TabPageListener(this, adapter))
            // Restore the tab that was selected last time
            binding.pager.setCurrentItem(preferenceStore().preferences.getInt("last_option_selected", 2), false)
            // The tabs are linked after the adapter and the starting page are set.
            binding.tabs.setupWithViewPager(binding.pager)
        }
        // The toolbar's search button opens the search screen over the library
        binding.searchButton.setOnClickListener {
            replaceFragment(requireActivity(), R.id.nav_host_fragment, SearchFragment(), "search", true, Bundle())
        }
        binding.let {
            preferenceStore()
            val safeActivity = activity ?: throw IllegalStateException("Fragment not attached")
            // The bar is expanded only in sort mode.
            it.setExpanded((safeActivity as MainActivity).isSortMode)
            it.executePendingBindings()
            it.lifecycleOwner = this
        }
        // The player controls follow the screen shown once the library is drawn (back from the player screens too)
        OneShotPreDrawListener.add(binding.root, LibraryStartTask(binding.root, LibraryHost(this)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigns the lateinit binding that onActivityCreated relies on.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_library, container, false)
        return binding.root
    }

    override fun initViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

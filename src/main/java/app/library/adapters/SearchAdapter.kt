/*
 * Shows three fixed result sections, each row hosting its own nested RecyclerView for songs,
 * albums or artists. The three child adapters are built once, exposed through @JvmField so callers
 * can update their data, and all share the one click listener cast to each item type. Album and
 * artist grids take spanCount both as grid span and as card column count. onBindViewHolder picks
 * the child adapter, layout manager and query label by the holder's position, and every row binds
 * the shared SearchViewModel.
 */
package app.library.adapters

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.data.model.Album
import app.data.model.BaseItem
import app.data.model.Playlist
import app.data.model.Song
import app.ui.binding.ResultsListBinding
import app.ui.listener.MusicListActionListener
import app.util.inflate
import app.viewmodel.SearchViewModel
import app.viewmodel.SongDetailViewModel
import com.bestmobs.musicplayer.R

class SearchAdapter(
    activity: Activity,
    songDetailViewModel: SongDetailViewModel,
    val viewModel: SearchViewModel,
    clickListener: MusicListActionListener<BaseItem>,
    val spanCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val songAdapter = SongListAdapter(activity, songDetailViewModel).apply {
        itemListener = clickListener as MusicListActionListener<Song>
        // The song section shows no header row of its own.
        showHeader = false
    }
    @JvmField val albumAdapter = AlbumAdapter(activity).apply {
        itemClickListener = clickListener as MusicListActionListener<Album>
        // Matching columnCount to the grid span makes AlbumAdapter size each card to one span of
        // the screen width.
        columnCount = spanCount
    }
    @JvmField val artistAdapter = ArtistAdapter(activity).apply {
        listener = clickListener as MusicListActionListener<Playlist>
        columns = spanCount
    }


    inner class SearchViewHolder(val binding: ResultsListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SearchViewHolder
        holder.binding.setViewModel(viewModel)
        holder.binding.setQuery("Song")
        holder.binding.executePendingBindings()

        /**
         * Position 0 gets a vertical song list and positions 1 and 2 get grids of albums and
         * artists; getItemCount keeps positions within these three.
         */
        when(holder.adapterPosition) {
            0 -> {
                holder.binding.setQuery("Song")
                holder.binding.resultList.apply {
                    layoutManager = LinearLayoutManager(context)
                    // Change animations are turned off only for the song list; the album and
                    // artist lists keep the default animator.
                    adapter = songAdapter
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                }
            }
            1 -> {
                holder.binding.setQuery("Album")
                holder.binding.resultList.apply {
                    layoutManager = GridLayoutManager(context, spanCount)
                    adapter = albumAdapter
                }
            }
            2 -> {
                holder.binding.setQuery("Artist")
                holder.binding.resultList.apply {
                    layoutManager = GridLayoutManager(context, spanCount)
                    adapter = artistAdapter
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every section uses the same search_item layout and a single view type, so rows differ
        // only in what onBindViewHolder attaches.
        val binding: ResultsListBinding = inflate(
            parent, R.layout.search_item,
            false
        )

        return SearchViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        // The section count is fixed at three regardless of how many results each child adapter
        // holds.
        return 3
    }
}

/*
 * Feeds a RecyclerView with album rows, optionally preceded by one header row at position 0 (view
 * type 0), with every other row an album (view type 1). Callers set showHeader, artistLayout,
 * columnCount and itemClickListener, then push data through updateList, which replaces the list
 * and rebinds everything only when the contents differ. getItem shifts positions by one while the
 * header is shown, and both binding and click handling resolve albums through it. The holders are
 * inner classes, so they share the adapter's lastClickTime and listener.
 */
package app.library.adapters

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Album
import app.ui.binding.AlbumCountBinding
import app.ui.binding.AlbumItemBinding
import app.ui.binding.AlbumInfoBaseBinding
import app.ui.listener.MusicListActionListener
import app.util.inflate
import app.util.listEquals
import com.bestmobs.musicplayer.R

/**
 * Lists albums as album cards or artist-detail rows, optionally preceded by a header row showing
 * the count and a sort button.
 */
class AlbumAdapter(val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Elapsed-realtime stamp of the last accepted album click, shared by every album holder so the
     * 500 ms window spans different rows.
     */
    var lastClickTime: Long = 0
    var items = mutableListOf<Album>()

    var showHeader = false
    /**
     * Read only in onCreateViewHolder: true inflates artist_detail_item, false inflates
     * album_item, so changing it affects only holders created afterwards.
     */
    var artistLayout = false
    var itemClickListener: MusicListActionListener<Album>? = null
    /**
     * Divisor for card sizing in onBindViewHolder; it must be nonzero.
     */
    var columnCount = 2

    fun updateList(newList: List<Album>) {
        // Equal contents skip the full notifyDataSetChanged rebind; otherwise a copy is stored, so
        // later changes to the caller's list do not alter items.
        if (!listEquals(items, newList)) {
            items = newList.toMutableList()
            notifyDataSetChanged()
        }
    }

    /**
     * The header takes one extra position, e.g. 5 albums give 6 rows.
     */
    override fun getItemCount(): Int {
        return if (showHeader) {
            items.size + 1
        } else {
            items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Only position 0, and only while the header is enabled, gets type 0; all remaining
            // positions are album rows.
            showHeader && position == 0 -> 0
            else -> 1
        }
    }

    /**
     * With the header, position 3 returns items[2] and position 0 returns null; without it,
     * positions map directly.
     */
    fun getItem(position: Int): Album? {
        return if (showHeader) {
            if (position == 0)
                null
            else
                items[position - 1]
        }else{
            items[position]
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = if (items.isNotEmpty()) getItem(position) else null

        if (showHeader && position == 0) {
            holder as HeaderViewHolder
            holder.binding.setCount(items.size)
            holder.binding.executePendingBindings()
            // The header holder itself receives sort-button clicks and forwards them as
            // onSortClick.
            holder.binding.sortButton.setOnClickListener(holder)
        } else {
            holder as AlbumViewHolder
            // Non-header positions always map to an album, so this is non-null.
            val album = item!!
            // The binding class follows the layout chosen in onCreateViewHolder: album_item
            // produces AlbumItemBinding, and anything else is cast to AlbumInfoBaseBinding.
            when (val binding = holder.binding) {
                is AlbumItemBinding -> {
                    binding.setAlbum(album)
                    binding.executePendingBindings()
                    binding.infoLayout.setOnClickListener(holder)

                    val params = binding.container.layoutParams
                    // Height is screen width divided by columns plus 42 dp rounded to pixels; e.g.
                    // 1080 px, 2 columns, density 3 gives 540 + 126 = 666 px.
                    params.height =
                        (Resources.getSystem().displayMetrics.widthPixels / columnCount + (42 * context!!.resources.displayMetrics.density + 0.5f).toInt())
                    // Width is the same column share minus 6 dp; the same example gives 540 − 18 =
                    // 522 px.
                    params.width =
                        (Resources.getSystem().displayMetrics.widthPixels / columnCount - (6 * context.resources.displayMetrics.density + 0.5f).toInt())
                }else -> {
                    val binding = holder.binding as AlbumInfoBaseBinding
                    binding.setAlbum(album)
                    binding.executePendingBindings()
                    binding.root.setOnClickListener(holder)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when {
            artistLayout -> R.layout.artist_detail_item
            else -> R.layout.album_item
        }
        return when (viewType) {
            0 -> {
                val binding: AlbumCountBinding = inflate(
                    parent, R.layout.album_item_header,
                    false
                )
                HeaderViewHolder(binding)
            }
            else -> {
                val binding: ViewDataBinding = inflate(parent, layout, false)
                AlbumViewHolder(binding)
            }
        }
    }

    inner class AlbumViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(view: View) {
            // Ignore clicks that follow the previous one within 500 ms
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) {
                return
            }
            // Only accepted clicks refresh the stamp, so a burst of rapid taps is measured from
            // the first one that got through.
            lastClickTime = SystemClock.elapsedRealtime()
            // The album is resolved through getItem, so the header offset is applied before the
            // listener sees it.
            itemClickListener?.onItemClick(view, adapterPosition,
                getItem(adapterPosition)!!
            )
        }
    }

    inner class HeaderViewHolder(val binding: AlbumCountBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(view: View) {
            // The sort action is not debounced, unlike album clicks.
            itemClickListener?.onSortClick(view)
        }
    }
}

package app.ui.listener

import android.view.View

/** What a list screen does when its adapter reports a tap: on a row, on a row's menu (with the whole list), or on the header buttons. */
interface MusicListActionListener<T> {
    fun onItemClick(view: View, position: Int, item: T)
    /**
     * itemList is the list the tapped row belongs to, for menus that act on the whole list.
     */
    fun onItemClickWithList(view: View, position: Int, item: T, itemList: List<T>)
    fun onPlayAllClick(view: View)
    fun onShuffleClick(view: View)
    fun onSortClick(view: View)
}

package app.ui.library

import app.data.model.Song
import app.player.listeners.BasePlayerFragment
import app.ui.binding.PlaylistBinding

/** A playlist's songs (fragment_playlist_detail). */
open class MediaGridPresenter : BasePlayerFragment<Song>() {
    lateinit var binding: PlaylistBinding
}

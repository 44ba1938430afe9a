package app.player.listeners

import app.viewmodel.MainViewModel

/** The main screen's mini player (its bottom controls), shown while a song is loaded away from the player screens. */
class PlayerController(private val mainViewModel: MainViewModel) {
    fun show() = mainViewModel.showBottomControls()
    fun hide() = mainViewModel.hideBottomControls()
}

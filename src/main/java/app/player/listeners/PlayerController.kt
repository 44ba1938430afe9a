package app.player.listeners

import app.viewmodel.MainViewModel

/**
 * The player's controls, which the player screens (now playing, lyrics) show: while they show, the main
 * screen's mini player (its bottom controls) slides away; once they are hidden, it comes back.
 */
class PlayerController(private val mainViewModel: MainViewModel) {
    /**
     * show hides the mini player and hide brings it back, so calls must be paired or it stays
     * hidden.
     */
    fun show() = mainViewModel.hideBottomControls()
    fun hide() = mainViewModel.showBottomControls()
}

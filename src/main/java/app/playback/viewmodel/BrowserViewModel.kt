package app.playback.viewmodel

import android.net.Uri

/** The player of the songs' audio. */
interface BrowserViewModel {
    val isPlaying: Boolean
    /**
     * Milliseconds from the start of the loaded song.
     */
    val position: Long

    /** Prepares [uri] for playing from its start. */
    fun load(uri: Uri)
    fun play()
    fun pause()
    fun stop()
    /**
     * Takes milliseconds, like position.
     */
    fun seekTo(position: Long)
    fun setOnCompletionListener(listener: () -> Unit)
    fun release()
}

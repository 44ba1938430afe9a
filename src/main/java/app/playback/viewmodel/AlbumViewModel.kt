package app.playback.viewmodel

import android.support.v4.media.session.MediaSessionCompat

/** The media session the playback service publishes, and the queue it plays. */
interface AlbumViewModel {
    val session: MediaSessionCompat

    /** Makes [ids] the queue titled [title]; with no ids, restores the queue saved last. */
    fun loadQueue(ids: LongArray, title: String)

    /**
     * Called with true when playback starts playing and false when it stops playing.
     */
    fun setOnPlayingChangedListener(listener: (Boolean) -> Unit)

    /** Called when the song or the state the session shows changes. */
    fun addOnSessionChangeListener(listener: () -> Unit)

    /** Called when a queue has been loaded into the session. */
    fun addOnSessionReadyListener(listener: () -> Unit)

    fun release()
}

/*
 * Wraps one MediaPlayer behind the player interface and loads each uri synchronously. It tracks
 * whether a source is prepared, so calls made before a load, or after stop or release, are ignored
 * or report 0. A requested seek position is reported until the player signals that the seek has
 * finished.
 */
package app.playback.viewmodel

import android.app.Application
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri

/** Plays one song at a time with the platform's MediaPlayer. */
class AppViewModel(private val application: Application) : BrowserViewModel {
    private val player = MediaPlayer().apply {
        setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        )
        setOnSeekCompleteListener { seeking = -1 }
    }
    private var prepared = false
    // The position asked for until the player has got there.
    private var seeking = -1L

    override val isPlaying get() = prepared && player.isPlaying
    /**
     * During a seek, for example seekTo(90000), this reports 90000 instead of the old time until
     * the seek completes.
     */
    override val position get() = if (!prepared) 0L else if (seeking >= 0) seeking else player.currentPosition.toLong()

    override fun load(uri: Uri) {
        prepared = false
        seeking = -1
        player.reset()
        player.setDataSource(application, uri)
        player.prepare()
        // prepared is set only after prepare returns, so a failed load leaves it false.
        prepared = true
    }

    override fun play() {
        if (prepared) player.start()
    }

    override fun pause() {
        if (isPlaying) player.pause()
    }

    override fun stop() {
        if (prepared) player.stop()
        prepared = false
    }

    override fun seekTo(position: Long) {
        if (!prepared) return
        seeking = position
        player.seekTo(position.toInt())
    }

    override fun setOnCompletionListener(listener: () -> Unit) {
        player.setOnCompletionListener { listener() }
    }

    override fun release() {
        prepared = false
        player.release()
    }
}

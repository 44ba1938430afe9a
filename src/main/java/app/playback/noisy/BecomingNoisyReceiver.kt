/*
 * A receiver that pauses the media session, through a controller built from its token, when the
 * system reports that audio is becoming noisy. It carries a filter and an isRegistered flag, but
 * it never registers itself and never changes that flag.
 */
package app.playback.noisy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

/** Pauses the session when the audio is about to become noisy (headphones unplugged). */
class BecomingNoisyReceiver(@JvmField val context: Context, token: MediaSessionCompat.Token) : BroadcastReceiver() {
    @JvmField
    val intentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    @JvmField
    var isRegistered = false
    private val controller = MediaControllerCompat(context, token)

    override fun onReceive(context: Context, intent: Intent) {
        // The action is checked again because onReceive runs for any intent delivered to this
        // receiver.
        if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) controller.transportControls.pause()
    }
}

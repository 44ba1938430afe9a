/*
 * Builds a media-style notification from what the session's controller currently reports: title
 * and subtitle from the metadata description, a pause or play icon from the playback state, and
 * the session's activity as the tap target. Each button is a pending intent that starts the
 * playback service with an action name. updateSession posts under one fixed id, so a new
 * notification replaces the previous one.
 */
package app.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bestmobs.musicplayer.R
import com.mitanix.mplayer.playback.mPlayerService

/** The playing notification: the song, and previous / play-pause / next buttons that go to the service. */
class PlaybackManager(private val context: Context) {
    fun buildNotification(session: MediaSessionCompat): Notification {
        val controller = session.controller
        val description = controller.metadata?.description
        val playing = controller.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
        // Creating a channel with an id that already exists does not make a second channel, so
        // this runs on every build.
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
        )
        return NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_play)
            .setContentTitle(description?.title)
            .setContentText(description?.subtitle)
            .setContentIntent(controller.sessionActivity)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .addAction(R.drawable.ic_previous, context.getString(R.string.previous), action("action_previous"))
            .addAction(if (playing) R.drawable.ic_pause else R.drawable.ic_play, context.getString(R.string.play),
                action("action_play_or_pause"))
            .addAction(R.drawable.ic_next, context.getString(R.string.next), action("action_next"))
            .setStyle(androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(session.sessionToken)
                .setShowActionsInCompactView(0, 1, 2))
            .build()
    }

    /** Shows the session's song and state in the playing notification. */
    fun updateSession(session: MediaSessionCompat) {
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, buildNotification(session))
    }

    /**
     * The request code comes from the action name, so each button gets its own code.
     */
    private fun action(name: String) = PendingIntent.getService(
        context, name.hashCode(), Intent(context, mPlayerService::class.java).setAction(name),
        PendingIntent.FLAG_IMMUTABLE
    )

    companion object {
        private const val CHANNEL = "playback"
        const val NOTIFICATION_ID = 8341
    }
}

/*
 * Builds a PlaybackConnection whose service cannot be bound, then wires its controller directly to
 * a local active MediaSessionCompat with the connection's callback on the main looper. play feeds
 * metadata and a playback state through that session. The tests then call
 * MainViewModel.togglePlayback with song items and read which transport action the framework
 * controller last recorded.
 */
package app.viewmodel

import android.app.Application
import android.content.ComponentName
import android.media.MediaMetadata
import android.media.session.MediaController
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.data.model.Song
import app.data.prefs.PreferenceStore
import app.library.FavoriteDatabase
import app.playback.PlaybackConnection
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The connection follows a session's state, and the main view model's play button acts on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var session: MediaSessionCompat
    private lateinit var connection: PlaybackConnection

    @Before
    fun setUp() {
        session = MediaSessionCompat(app, "test").apply { isActive = true }
        val service = ComponentName(app, "com.mitanix.mplayer.playback.mPlayerService")
        // With the service unbindable, the connection never reaches a real service, so the
        // controller set below is its only link to playback.
        shadowOf(app).declareComponentUnbindable(service)
        connection = PlaybackConnection(app, service)
        // What onConnected does once the browser holds the session's token.
        connection.controller = MediaControllerCompat(app, session.sessionToken).apply {
            registerCallback(connection.ControllerCallback(), Handler(Looper.getMainLooper()))
        }
    }

    private fun play(state: Int) {
        // Media id "5" is what togglePlayback compares against: Song(id = 6) in the tests does not
        // match, while Song(id = 5) does.
        val metadata = MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "5").build()
        // Robolectric has no session service to carry metadata: its controller shadow hands it on.
        shadowOf(connection.controller.mediaController as MediaController).executeOnMetadataChanged(metadata.mediaMetadata as MediaMetadata)
        session.setPlaybackState(PlaybackStateCompat.Builder().setState(state, 0, 1f)
            .setActions(PlaybackStateCompat.ACTION_PLAY).build())
        // The controller callback runs on the main handler, so idling the looper lets the
        // connection update playbackState before the test reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** What the transport controls last did (the framework controls are Robolectric's recording shadow). */
    private fun lastAction() =
        shadowOf((connection.controller.mediaController as MediaController).transportControls).lastPerformedAction

    @Test
    fun togglePlaybackPausesThePlayingItemAndNotAnother() {
        play(PlaybackStateCompat.STATE_PLAYING)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, connection.playbackState.value!!.state)
        val viewModel = MainViewModel(FavoriteDatabase(app), connection, PreferenceStore(app))
        viewModel.togglePlayback(Song(id = 6).toMediaItem(), null)
        // Toggling item 6, which is not the playing one, records no transport action (0). Toggling
        // the playing item 5 pauses it.
        assertEquals(0L, lastAction())
        viewModel.togglePlayback(Song(id = 5).toMediaItem(), null)
        assertEquals(PlaybackStateCompat.ACTION_PAUSE, lastAction())
    }

    @Test
    fun togglePlaybackResumesThePausedItem() {
        play(PlaybackStateCompat.STATE_PAUSED)
        MainViewModel(FavoriteDatabase(app), connection, PreferenceStore(app)).togglePlayback(Song(id = 5).toMediaItem(), null)
        // A paused state with the same media id makes the toggle resume with play.
        assertEquals(PlaybackStateCompat.ACTION_PLAY, lastAction())
    }
}

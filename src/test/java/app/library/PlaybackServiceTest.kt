/*
 * Checks the playback session over three tagged songs in folders a and b, with Koin started from
 * the library, database, playlist, app and playback modules. The media player reports every file
 * as 1000 ms long. Tests drive the session through transport controls, the browser service,
 * notification buttons, the noisy-audio broadcast and a service restart. Sessions come from the
 * AlbumViewModel or from an mPlayerService built by Robolectric. Tests that pause wait in
 * awaitSavedQueue for the queue saved in the background.
 */
package app.library

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import app.data.prefs.PreferenceStore
import app.data.repository.FavoriteRepository
import app.di.PlaybackModules
import app.playback.AppModulesKt
import app.playback.MediaSessionServiceShadow
import app.playback.viewmodel.AlbumViewModel
import app.player.core.database.DatabaseModule
import app.player.core.library.LibraryModule
import app.player.core.util.PlaylistRepository as PlaylistModule
import app.util.toIds
import com.mitanix.mplayer.playback.mPlayerService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/** The session, the player and the browser service over songs of the stand-in media store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [MediaSessionServiceShadow::class, MediaSessionServiceShadow.Controller::class])
class PlaybackServiceTest {
    private val app = MediaFiles.app()
    /**
     * Ids 1 to 3 are the three songs in the order setUp writes them, as the title checks below
     * confirm.
     */
    private val queue = Bundle().apply {
        putLongArray("queue_list_key", longArrayOf(1, 2, 3))
        putString("queue_list_type_key", "Mine")
    }

    @Before
    fun setUp() {
        val folder = MediaFiles.folder()
        MediaFiles.song(File(folder, "a"), "1", "One", "Ann", "Sky", 1)
        MediaFiles.song(File(folder, "a"), "2", "Two", "Ann", "Sky", 2)
        MediaFiles.song(File(folder, "b"), "3", "Three", "Bob", "Fire", 1)
        // Every file reports a 1000 ms duration and no preparation delay, so playback starts once
        // the looper idles and seeks of up to 600 stay inside a song.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        startKoin {
            androidContext(app)
            modules(listOf(LibraryModule.libraryModule, DatabaseModule.databaseModule, PlaylistModule.playlistModule,
                AppModulesKt.appModule, PlaybackModules.module))
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for the queue that pausing saves in the background. */
    private fun awaitSavedQueue() {
        val preferences = GlobalContext.get().koin.get<PreferenceStore>().preferences
        // Polls every 10 ms with no time limit and keeps waiting as long as queue_info_key is
        // absent.
        while (!preferences.contains("queue_info_key")) Thread.sleep(10)
    }

    /**
     * Pairs the current media id with the playback state so both are asserted in one comparison.
     */
    private fun playing(controller: MediaControllerCompat) =
        controller.metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) to controller.playbackState.state

    @Test
    fun sessionPlaysAQueueFromAMediaIdAndReportsItsState() {
        val session = GlobalContext.get().koin.get<AlbumViewModel>().session
        val controller = session.controller
        val controls = controller.transportControls

        controls.playFromMediaId("Song|2|", queue)
        idle()
        assertEquals("2" to PlaybackStateCompat.STATE_PLAYING, playing(controller))
        assertEquals("Two", controller.metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        assertArrayEquals(longArrayOf(1, 2, 3), controller.queue.toIds())
        assertEquals("Mine", controller.queueTitle)

        // Two skips from song 2 reach 3 and then wrap to 1 at the end of the queue.
        controls.skipToNext()
        controls.skipToNext()
        idle()
        assertEquals("1", playing(controller).first)
        // Previous from song 1 wraps back to 3. The seek, repeat mode and pause are all applied
        // before one idle and show up together.
        controls.skipToPrevious()
        controls.seekTo(600)
        controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL)
        controls.pause()
        idle()
        assertEquals("3" to PlaybackStateCompat.STATE_PAUSED, playing(controller))
        assertEquals(600, controller.playbackState.position)
        assertEquals(PlaybackStateCompat.REPEAT_MODE_ALL, controller.playbackState.extras!!.getInt("repeat_mode"))
    }

    @Test
    fun serviceBrowsesTheSongsOfEachList() {
        val service = Robolectric.buildService(mPlayerService::class.java).create().get()
        // onGetRoot accepts an arbitrary package name and returns this fixed root id.
        assertEquals("-1||other", service.onGetRoot("some.app", 0, null).rootId)
        val koin = GlobalContext.get().koin
        val songs = koin.get<MusicRepository>()
        // Songs 3 and 1 are added to list 7 in that order, and browsing the list returns them in
        // the same order.
        koin.get<FavoriteRepository>().addSongs(7, songs.getSongs(longArrayOf(3, 1)))
        // createPlaylist returns the id from which the Playlist parent id is built.
        val playlist = koin.get<app.library.PlaylistRepository>().createPlaylist("Mix", songs.getSongs(longArrayOf(2)))

        val component = ComponentName(app, mPlayerService::class.java)
        // Binding to this component returns the service's own binder, so the browser connects
        // inside the test process.
        shadowOf(app).setComponentNameAndServiceForBindService(
            component, service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        val browser = MediaBrowserCompat(app, component, MediaBrowserCompat.ConnectionCallback(), null)
        browser.connect()
        idle()
        // Subscribes, then polls for up to five seconds while idling the main looper until
        // children arrive, and unsubscribes so the next call starts fresh. A timeout leaves items
        // null, and the !! then throws.
        fun children(parentId: String): List<String?> {
            var items: List<MediaBrowserCompat.MediaItem>? = null
            browser.subscribe(parentId, object : MediaBrowserCompat.SubscriptionCallback() {
                override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
                    items = children
                }
            })
            val end = System.currentTimeMillis() + 5000
            while (items == null && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                idle()
            }
            browser.unsubscribe(parentId)
            return items!!.map { it.mediaId }
        }

        // Song|| lists every song as 1, 3, 2, which matches title order One, Three, Two.
        assertEquals(listOf("Song|1|", "Song|3|", "Song|2|"), children("Song||"))
        // The album parent id is built from song 1's album, and both Sky songs come back in track
        // order.
        assertEquals(listOf("Song|1|", "Song|2|"), children("Album|${songs.getSong(1).albumId}|"))
        assertEquals(listOf("Song|3|", "Song|1|"), children("Favorite|7|"))
        assertEquals(listOf("Song|2|"), children("Playlist|$playlist|"))
        // A Folder parent carries its song ids as a bracketed list and returns them in that order;
        // with no ids it yields no children.
        assertEquals(listOf("Song|3|", "Song|2|"), children("Folder|[3,2]|"))
        assertEquals(emptyList<String>(), children("Folder||"))
    }

    @Test
    fun notificationButtonsActOnTheSession() {
        val service = Robolectric.buildService(mPlayerService::class.java).create().get()
        // The session lives in the service's sessionHolder, so this controller drives the same
        // player that the notification buttons act on.
        val controller = service.sessionHolder.session.controller
        controller.transportControls.playFromMediaId("Song|1|", queue)
        idle()
        // Actions come from the last foreground notification after playback starts. press()
        // resends an action's saved intent to onStartCommand.
        val actions = shadowOf(service).lastForegroundNotification.actions
        fun press(button: Int) {
            service.onStartCommand(shadowOf(actions[button].actionIntent).savedIntent, 0, 1)
            idle()
        }

        // From the results, action 2 skips to next, action 0 goes back, and action 1 toggles
        // between pause and play.
        press(2)
        assertEquals("2" to PlaybackStateCompat.STATE_PLAYING, playing(controller))
        press(0)
        assertEquals("1" to PlaybackStateCompat.STATE_PLAYING, playing(controller))
        press(1)
        assertEquals("1" to PlaybackStateCompat.STATE_PAUSED, playing(controller))
        awaitSavedQueue()
        press(1)
        assertEquals("1" to PlaybackStateCompat.STATE_PLAYING, playing(controller))
    }

    @Test
    fun unpluggingHeadphonesPauses() {
        val service = Robolectric.buildService(mPlayerService::class.java).create().get()
        val controller = service.sessionHolder.session.controller
        controller.transportControls.playFromMediaId("Song|1|", queue)
        idle()

        // The noisy-audio broadcast goes to the application and is expected to pause the service's
        // playback.
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        idle()
        assertEquals("1" to PlaybackStateCompat.STATE_PAUSED, playing(controller))
        // The pause starts the background queue save, which is awaited before the test ends.
        awaitSavedQueue()
    }

    @Test
    fun pausingSavesTheQueueThatANewSessionRestores() {
        val service = Robolectric.buildService(mPlayerService::class.java).create().get()
        val controls = service.sessionHolder.session.controller.transportControls
        controls.playFromMediaId("Song|2|", queue)
        // The seek comes before the pause, so the queue saved on pausing holds position 400.
        controls.seekTo(400)
        controls.pause()
        idle()
        awaitSavedQueue()

        // A second service is built after the save. Its new session starts paused on song 2 with
        // the saved queue and title.
        val restored = Robolectric.buildService(mPlayerService::class.java).create().get().sessionHolder.session.controller
        assertEquals("2" to PlaybackStateCompat.STATE_PAUSED, playing(restored))
        assertArrayEquals(longArrayOf(1, 2, 3), restored.queue.toIds())
        assertEquals("Mine", restored.queueTitle)
        restored.transportControls.play()
        idle()
        assertEquals("2" to PlaybackStateCompat.STATE_PLAYING, playing(restored))
        // The saved position is kept once the restored session plays.
        assertEquals(400, restored.playbackState.position)
    }
}

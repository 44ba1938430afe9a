package app.library

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.media.MediaBrowserServiceCompat
import app.di.PlaybackModules
import app.playback.AppModulesKt
import app.playback.MediaSessionServiceShadow
import app.player.core.database.DatabaseModule
import app.player.core.library.LibraryModule
import app.player.core.util.PlaylistRepository as PlaylistModule
import app.ui.binding.PlayerBinding
import app.ui.library.PlayerFragment
import app.ui.library.QueueFragment
import app.viewmodel.MainViewModel
import app.viewmodel.ViewModelModule
import com.bestmobs.musicplayer.R
import com.mitanix.mplayer.playback.mPlayerService
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The now-playing and lyric screens over a playing session of the stand-in media store's songs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [MediaSessionServiceShadow::class, MediaSessionServiceShadow.Controller::class])
class NowPlayingTest {
    private val app = MediaFiles.app()
    private lateinit var activity: AppCompatActivity
    private lateinit var session: MediaControllerCompat

    @Before
    fun setUp() {
        val folder = MediaFiles.folder()
        MediaFiles.song(folder, "1", "One", "Ann", "Sky", 1)
        MediaFiles.song(folder, "2", "Two", "Bob", "Sea", 2)
        AudioFileIO.read(File(folder, "1.wav")).apply { tag.setField(FieldKey.LYRICS, "La la la") }.commit()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        startKoin {
            androidContext(app)
            modules(listOf(PlaybackModules.module, DatabaseModule.databaseModule, AppModulesKt.appModule,
                LibraryModule.libraryModule, ViewModelModule.viewModelModule, PlaylistModule.playlistRepository))
        }
        val service = Robolectric.buildService(mPlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, mPlayerService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        session = service.sessionHolder.session.controller
        // The main screen's view model (a single) is made as the app starts, and connects then.
        val main = GlobalContext.get().koin.get<MainViewModel>()
        settle()
        main.transportControls!!.playFromMediaId("Song|1|", Bundle().apply {
            putLongArray("queue_list_key", longArrayOf(1, 2))
            putString("queue_list_type_key", "Songs")
        })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment })
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Runs posted work, including what background jobs post meanwhile. */
    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    private fun state() = session.playbackState
    private fun tap(id: Int) = activity.findViewById<android.view.View>(id)!!.performClick().also { settle() }
    private fun text(view: TextView) = view.text.toString()

    /** Opens now playing as the mini player does. */
    private fun nowPlaying(): PlayerBinding {
        QueueFragment.show(activity)
        settle()
        return (activity.supportFragmentManager.findFragmentByTag("now_playing") as QueueFragment).binding
    }

    @Test
    fun nowPlayingShowsTheSongAndItsControlsActOnTheSession() {
        val binding = nowPlaying()
        assertEquals(listOf("One", "Ann", "0:01"), listOf(binding.songTitleText, binding.artistText, binding.durationText).map(::text))
        assertEquals(R.drawable.ic_pause, shadowOf(binding.playButton.drawable).createdFromResId)

        tap(R.id.next_btn)
        assertEquals("Two", text(binding.songTitleText))
        tap(R.id.previous_btn)
        assertEquals("One", text(binding.songTitleText))
        binding.playButton.performClick()
        settle()
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state().state)
        assertEquals(R.drawable.ic_play, shadowOf(binding.playButton.drawable).createdFromResId)
        binding.shuffleButton.performClick()
        binding.repeatButton.performClick()
        binding.favoriteButton.performClick()
        settle()
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_ALL, state().extras!!.getInt("shuffle_mode"))
        assertEquals(PlaybackStateCompat.REPEAT_MODE_ALL, state().extras!!.getInt("repeat_mode"))
        assertTrue(binding.shuffleButton.isSelected && binding.repeatButton.isSelected && binding.favoriteButton.isSelected)
        tap(R.id.sharedSong)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun draggingTheWavePreviewsTheTimeAndLettingGoSeeks() {
        val binding = nowPlaying()
        session.transportControls.pause()
        val wave = binding.waveView
        fun touch(action: Int) = wave.dispatchTouchEvent(
            MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, wave.width / 2f, 1f, 0))
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_MOVE)
        settle()
        assertEquals(500, binding.playerViewModel.progress.value)
        touch(MotionEvent.ACTION_UP)
        settle()
        assertEquals(500, state().position)
    }

    @Test
    fun lyricScreenShowsTheEmbeddedLyricsElseNoLyrics() {
        nowPlaying()
        tap(R.id.menu)
        val lyrics = (activity.supportFragmentManager.findFragmentByTag("lyrics") as PlayerFragment).binding.titleText
        assertEquals("La la la", text(lyrics))
        session.transportControls.skipToNext()
        settle()
        assertEquals(app.getString(R.string.no_lyrics), text(lyrics))
    }
}

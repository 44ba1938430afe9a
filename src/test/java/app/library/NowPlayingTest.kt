/*
 * Drives MainActivity launched by Start over two songs, with embedded lyrics only on song 1. setUp
 * plays the queue 1 then 2 from song 1. Most tests open QueueFragment in the nav host as now
 * playing and check its PlayerBinding against the session: the controls, favourite lookups, the
 * landscape layout, seeking by dragging the wave and the lyrics screen. One test instead clears
 * the view models and checks the playback connection is no longer observed. settle() follows
 * actions because results arrive on the main looper from background work.
 */
package app.library

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.MotionEvent
import android.widget.TextView
import app.Start
import app.playback.MediaSessionServiceShadow
import app.ui.binding.PlayerBinding
import app.ui.binding.PlayerBindingLandImpl
import app.ui.library.PlayerFragment
import app.ui.library.QueueFragment
import app.util.replaceFragment
import com.bestmobs.musicplayer.R
import com.mitanix.mplayer.ui.activities.MainActivity
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The now-playing and lyric screens of the app's start, over a playing session of the stand-in media store's songs. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaSessionServiceShadow::class, MediaSessionServiceShadow.Controller::class])
class NowPlayingTest {
    private lateinit var activity: MainActivity
    private lateinit var session: MediaControllerCompat

    @Before
    fun setUp() {
        val folder = MediaFiles.folder()
        MediaFiles.song(folder, "1", "One", "Ann", "Sky", 1)
        MediaFiles.song(folder, "2", "Two", "Bob", "Sea", 2)
        // Lyrics are added to file 1 after MediaFiles.song has written it, so the lyrics test can
        // see song 2 fall back to the no-lyrics text.
        AudioFileIO.read(File(folder, "1.wav")).apply { tag.setField(FieldKey.LYRICS, "La la la") }.commit()
        activity = Start.launch(folder)
        session = activity.viewModel.mediaPlaybackConnection.mediaController
        // Song|1| starts song 1, and the bundle gives the whole queue as ids 1 and 2 so that next
        // and previous have somewhere to go.
        session.transportControls.playFromMediaId("Song|1|", Bundle().apply {
            putLongArray("queue_list_key", longArrayOf(1, 2))
            putString("queue_list_type_key", "Songs")
        })
        settle()
    }

    @After
    fun tearDown() {
        // Koin is global to the process, so it is stopped after each test before the next one
        // launches again.
        stopKoin()
    }

    /** Runs posted work, including what background jobs post meanwhile. */
    private fun settle() = repeat(30) {
        // Idling runs only what is already posted, and the short sleep lets background threads
        // post more. Thirty rounds bound the wait at about 300 ms of sleep.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    private fun state() = session.playbackState
    private fun tap(id: Int) = activity.findViewById<android.view.View>(id)!!.performClick().also { settle() }
    private fun text(view: TextView) = view.text.toString()

    /** Opens now playing as the mini player does. */
    private fun nowPlaying(): PlayerBinding {
        // The tag passed here is the one the fragment is looked up by right after.
        replaceFragment(activity, R.id.nav_host_fragment, QueueFragment(), "now_playing", true, Bundle())
        settle()
        return (activity.supportFragmentManager.findFragmentByTag("now_playing") as QueueFragment).binding
    }

    @Test
    fun nowPlayingShowsTheSongAndItsControlsActOnTheSession() {
        val binding = nowPlaying()
        // The duration reads 0:01 for the one-second file.
        assertEquals(listOf("One", "Ann", "0:01"), listOf(binding.songTitleText, binding.artistText, binding.durationText).map(::text))
        // While playing, the button shows the pause icon, and after pausing it switches to the
        // play icon.
        assertEquals(R.drawable.ic_pause, shadowOf(binding.playButton.drawable).createdFromResId)

        tap(R.id.next_btn)
        assertEquals("Two", text(binding.songTitleText))
        tap(R.id.previous_btn)
        assertEquals("One", text(binding.songTitleText))
        // Clicked directly rather than through tap, so settle has to run explicitly afterwards.
        binding.playButton.performClick()
        settle()
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state().state)
        assertEquals(R.drawable.ic_play, shadowOf(binding.playButton.drawable).createdFromResId)
        // Three toggles get one click each before a single settle. Shuffle and repeat end in their
        // ALL modes, and all three buttons turn selected.
        binding.shuffleButton.performClick()
        binding.repeatButton.performClick()
        binding.favoriteButton.performClick()
        settle()
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_ALL, state().extras!!.getInt("shuffle_mode"))
        assertEquals(PlaybackStateCompat.REPEAT_MODE_ALL, state().extras!!.getInt("repeat_mode"))
        assertTrue(binding.shuffleButton.isSelected && binding.repeatButton.isSelected && binding.favoriteButton.isSelected)
        tap(R.id.sharedSong)
        // Sharing opens the system chooser rather than starting a particular app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun nowPlayingLooksUpTheFavouriteOnceASong() {
        val binding = nowPlaying()
        var lookups = 0
        // The observer is attached after now playing opens, yet counts one emission for the
        // current song.
        binding.playerViewModel.isFavorite.observeForever { lookups++ }
        settle()
        assertEquals(1, lookups)
        tap(R.id.next_btn)
        // Skipping to the next song adds exactly one more lookup, one per song.
        assertEquals(2, lookups)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeNowPlayingShowsTheAlbum() {
        // The land qualifier makes the binding the landscape implementation, whose album text
        // shows Sky.
        val binding = nowPlaying() as PlayerBindingLandImpl
        assertEquals(listOf("One", "Ann", "Sky"), listOf(binding.songTitleText, binding.artistText, binding.albumText).map(::text))
    }

    @Test
    fun clearedSongViewModelLetsGoOfTheConnection() {
        val connection = activity.viewModel.mediaPlaybackConnection
        // Clearing the store runs each view model's onCleared, after which nothing is left
        // observing isConnected.
        activity.viewModelStore.clear()
        assertFalse(connection.isConnected.hasObservers())
    }

    @Test
    fun draggingTheWavePreviewsTheTimeAndLettingGoSeeks() {
        val binding = nowPlaying()
        // Pausing first keeps playback from moving the progress while the drag is checked.
        session.transportControls.pause()
        settle()
        val wave = binding.waveView
        // Each event lands at the horizontal middle of the wave; with a one-second song that
        // middle reads 500 ms.
        fun touch(action: Int) = wave.dispatchTouchEvent(
            MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, wave.width / 2f, 1f, 0))
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_MOVE)
        settle()
        // During the drag the view model's progress already shows 500. Only lifting the finger is
        // then checked against the session's position.
        assertEquals(500, binding.playerViewModel.progress.value)
        touch(MotionEvent.ACTION_UP)
        settle()
        assertEquals(500, state().position)
    }

    @Test
    fun lyricScreenShowsTheEmbeddedLyricsElseNoLyrics() {
        nowPlaying()
        // The menu button opens the lyrics screen, found by the tag lyrics as a PlayerFragment.
        tap(R.id.menu)
        val lyrics = (activity.supportFragmentManager.findFragmentByTag("lyrics") as PlayerFragment).binding.lyricsText
        assertEquals("La la la", text(lyrics))
        // Skipping through the session rather than the screen shows that the open lyrics view
        // follows the current song; song 2 has no lyrics tag.
        session.transportControls.skipToNext()
        settle()
        assertEquals(activity.getString(R.string.no_lyrics), text(lyrics))
    }
}

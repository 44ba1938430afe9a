/*
 * Launches MainActivity over two tagged songs, One and Two, in folder a, and acts on Two's row
 * through its menu. Views are found by their shown text, with waits for lists that load on a
 * background thread. Results are checked against Koin repositories, the session controller,
 * started intents and the screen text. Two tests create playlists through Koin before launching,
 * so the container is already available then; tearDown stops it after each test.
 */
package app.library

import android.content.Intent
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.Start
import app.data.repository.FavoriteRepository
import app.playback.MediaSessionServiceShadow
import app.util.toIds
import com.bestmobs.musicplayer.R
import com.mitanix.mplayer.ui.activities.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/** A song row's menu (play, add to playlist or favourites, share, delete, remove) from the app's start, over two songs. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaSessionServiceShadow::class, MediaSessionServiceShadow.Controller::class])
class SongMenuTest {
    private lateinit var folder: File
    private lateinit var activity: MainActivity
    /**
     * A getter rather than a stored value, so each use reads whichever Koin context is current at
     * that moment.
     */
    private val koin get() = GlobalContext.get().koin

    @Before
    fun setUp() {
        folder = MediaFiles.folder()
        MediaFiles.song(File(folder, "a"), "1", "One", "Ann", "Sky", 1)
        MediaFiles.song(File(folder, "a"), "2", "Two", "Ann", "Sky", 2)
    }

    @After
    fun tearDown() {
        GlobalContext.stop()
    }

    private fun launch() {
        activity = Start.launch(folder)
        // A minute a song, so the played song still plays while the queue comes in
        ShadowMediaPlayer.resetStaticState()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
    }

    /** The view named [name] in the shown windows, once it is there (lists load on a background thread). */
    private fun find(name: Any): View {
        // Tries up to twenty times, sleeping 50 ms and idling between tries, about a second in
        // all. On failure it prints the screen to show what was there instead.
        repeat(20) {
            Start.find(activity, name)?.let { return it }
            Thread.sleep(50)
            Start.idle()
        }
        throw AssertionError("$name not shown in\n" + Start.screen(activity))
    }

    private fun tap(name: String) = Start.tap(find(name))

    /** Taps the menu button of the row titled Two on the shown list, then [entry] in the song menu. */
    private fun menu(entry: String) {
        var row = find("Two")
        // Climbs from the title view to the row whose parent is the RecyclerView, so the menu
        // button is looked up inside Two's row only.
        while (row.parent !is RecyclerView) row = row.parent as View
        Start.tap(Start.find(row, "item_menu"))
        tap(entry)
    }

    /** Types [name] as a new playlist's name and confirms it. */
    private fun name(name: String) {
        // Start.type must report that the text went into a field before the name is confirmed.
        assertTrue(Start.type(activity, name))
        tap("OK")
    }

    private fun shown(text: String) = Start.screen(activity).contains(text)

    @Test
    fun playPlaysTheSongWithItsListAsTheQueue() {
        launch()
        menu(activity.getString(R.string.play))
        val controller = activity.viewModel.mediaPlaybackConnection.mediaController
        // The menu's play starts song 2 with the whole shown list, 1 and 2, as the queue.
        assertEquals("2", controller.metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.playbackState.state)
        assertArrayEquals(longArrayOf(1, 2), controller.queue.toIds())
    }

    @Test
    fun addToPlaylistOffersThePlaylistsAndANewOneNamedInADialog() {
        val playlists = koin.get<PlaylistRepository>()
        // Mix exists before launch and has no songs, so the add menu can offer it.
        val mix = playlists.createPlaylist("Mix", emptyList())
        launch()
        menu(activity.getString(R.string.add))
        tap("Mix")
        assertEquals(listOf("Two"), playlists.getPlaylistSongs(mix).map { it.title })

        menu(activity.getString(R.string.add))
        tap(activity.getString(R.string.new_playlist))
        // An empty name shows the error and creates nothing, so the count stays at one, Mix.
        name("")
        assertTrue(shown(activity.getString(R.string.playlist_name_error)))
        assertEquals(1, playlists.getPlaylistCount())
        menu(activity.getString(R.string.add))
        tap(activity.getString(R.string.new_playlist))
        name("Road")
        assertTrue(shown(activity.getString(R.string.playlist_added_success)))
        // single fails unless exactly one playlist is named Road.
        val road = playlists.getPlaylists().single { it.name == "Road" }
        assertEquals(listOf("Two"), playlists.getPlaylistSongs(road.id).map { it.title })
    }

    @Test
    fun shareStartsTheShareChooserWithTheSong() {
        launch()
        menu(activity.getString(R.string.share))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared stream is the uri of the repository's second song.
        assertEquals(Uri.parse(koin.get<MusicRepository>().getSongs()[1].uri), share.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun deleteAsksThenRemovesTheSongAndSaysSo() {
        launch()
        menu(activity.getString(R.string.delete))
        // The second delete tap confirms the dialog. The file is then gone from disk and from the
        // repository.
        tap(activity.getString(R.string.delete))
        assertFalse(File(folder, "a/2.wav").exists())
        assertEquals(listOf("One"), koin.get<MusicRepository>().getSongs().map { it.title })
        assertTrue(shown(activity.getString(R.string.deleted_ok)))
    }

    @Test
    fun favouritesListTheAddedSongUntilItIsRemoved() {
        launch()
        menu(activity.getString(R.string.add))
        tap(activity.getString(R.string.favorites))
        val favorites = koin.get<FavoriteRepository>()
        // Adding to favourites creates the list Favorite music, whose songs are read under id
        // -7440 and hold only Two.
        assertEquals(listOf("Favorite music"), favorites.getFavorites().map { it.title })
        assertEquals(listOf("Two"), favorites.getFavoriteSongs(-7440).map { it.title })

        // Removed through the repository, after which song 2 is no longer a favourite.
        favorites.removeSong(-7440, 2)
        assertFalse(favorites.isFavorite(2))
    }

    @Test
    fun removeTakesThePlaylistsSongOutOfIt() {
        val playlists = koin.get<PlaylistRepository>()
        // Road is filled with both songs before launch, and removing Two from its screen leaves
        // One.
        val road = playlists.createPlaylist("Road", koin.get<MusicRepository>().getSongs())
        launch()
        tap(activity.getString(R.string.playlists))
        tap("Road")
        menu(activity.getString(R.string.remove))
        assertEquals(listOf("One"), playlists.getPlaylistSongs(road).map { it.title })
        // Waits up to twenty rounds for Two to leave the screen, sleeping and idling only while it
        // is still shown.
        repeat(20) { if (shown("Two")) { Thread.sleep(50); Start.idle() } }
        assertFalse(Start.screen(activity), shown("Two"))
    }
}

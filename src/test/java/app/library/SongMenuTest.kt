package app.library

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.media.MediaBrowserServiceCompat
import app.data.model.Song
import app.data.repository.FavoriteRepository
import app.di.PlaybackModules
import app.library.adapters.SelectSongAdapter
import app.main.observers.MainFragment
import app.playback.AppModulesKt
import app.playback.MediaSessionServiceShadow
import app.player.core.database.DatabaseModule
import app.player.core.library.LibraryModule
import app.player.listeners.BasePlayerFragment
import app.ui.binding.MainScreenBinding
import app.util.toIds
import app.viewmodel.ViewModelModule
import com.bestmobs.musicplayer.R
import com.mitanix.mplayer.playback.mPlayerService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import app.player.core.util.PlaylistRepository as PlaylistModule

/** A song row's menu (play, add to playlist or favourites, share, delete) on a list screen of the stand-in media store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [MediaSessionServiceShadow::class, MediaSessionServiceShadow.Controller::class])
class SongMenuTest {
    /** A list screen with no view of its own. */
    class SongList : BasePlayerFragment<Song>() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(context)
    }

    private lateinit var activity: AppCompatActivity
    private lateinit var main: MainScreenBinding
    private lateinit var list: SongList
    private lateinit var songs: List<Song>
    private lateinit var service: mPlayerService
    private val koin get() = GlobalContext.get().koin

    @Before
    fun setUp() {
        val folder = MediaFiles.folder()
        MediaFiles.song(File(folder, "a"), "1", "One", "Ann", "Sky", 1)
        MediaFiles.song(File(folder, "a"), "2", "Two", "Ann", "Sky", 2)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        startKoin {
            androidContext(MediaFiles.app())
            modules(listOf(PlaybackModules.module, DatabaseModule.databaseModule, AppModulesKt.appModule,
                LibraryModule.libraryModule, ViewModelModule.viewModelModule, PlaylistModule.playlistRepository))
        }
        service = Robolectric.buildService(mPlayerService::class.java).create().get()
        shadowOf(MediaFiles.app()).setComponentNameAndServiceForBindService(ComponentName(MediaFiles.app(), mPlayerService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        songs = koin.get<MusicRepository>().getSongs()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        main = DataBindingUtil.inflate(activity.layoutInflater, R.layout.activity_main, null, false)
        activity.setContentView(main.root)
        list = SongList()
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, list).commitNow()
        list.viewHost.binding = main
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the menu of the second song's row and picks the item at [position]. */
    private fun menu(position: Int) {
        list.onItemClickWithList(list.requireView(), 1, songs[1], songs)
        list.powerMenu!!.showAsDropDown(list.requireView())
        idle()
        list.powerMenu!!.menuListView.performItemClick(null, position, 0)
        idle()
    }

    private fun views(root: View, text: String) = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    /** Taps [text] in the open dialog; [typed] goes into its text field first. */
    private fun tap(text: String, typed: String? = null) {
        val dialog = activity.supportFragmentManager.fragments.last { it is DialogFragment }.requireView()
        if (typed != null) (views(dialog, "Playlist 00").single() as EditText).setText(typed)
        views(dialog, text).last().performClick()
        idle()
    }

    private fun shown(text: String) = views(main.root, text).isNotEmpty()

    @Test
    fun playPlaysTheSongWithItsListAsTheQueue() {
        while (list.viewHost.transportControls == null) idle()
        menu(0)
        val controller = service.sessionHolder.session.controller
        assertEquals("2", controller.metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.playbackState.state)
        assertArrayEquals(longArrayOf(1, 2), controller.queue.toIds())
    }

    @Test
    fun addToPlaylistOffersThePlaylistsAndANewOneNamedInADialog() {
        val playlists = koin.get<PlaylistRepository>()
        val mix = playlists.createPlaylist("Mix", emptyList())
        list.showAddToPlaylist(playlists.getPlaylists(), songs[1])
        menu(1)
        tap("Mix")
        assertEquals(listOf("Two"), playlists.getPlaylistSongs(mix).map { it.title })

        menu(1)
        tap("New playlist")
        tap("OK", typed = "")
        assertTrue(shown(activity.getString(R.string.playlist_name_error)))
        assertEquals(1, playlists.getPlaylistCount())
        menu(1)
        tap("New playlist")
        tap("OK", typed = "Road")
        assertTrue(shown(activity.getString(R.string.playlist_added_success)))
        val road = playlists.getPlaylists().single { it.name == "Road" }
        assertEquals(listOf("Two"), playlists.getPlaylistSongs(road.id).map { it.title })
    }

    @Test
    fun shareStartsTheShareChooserWithTheSong() {
        menu(2)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(Uri.parse(songs[1].uri), share.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun deleteAsksThenRemovesTheSongAndSaysSo() {
        menu(3)
        tap(activity.getString(R.string.delete))
        assertEquals(listOf("One"), koin.get<MusicRepository>().getSongs().map { it.title })
        assertTrue(shown(activity.getString(R.string.deleted_ok)))
    }

    @Test
    fun favouritesListTheAddedSongUntilItIsRemoved() {
        list.showAddToPlaylist(emptyList(), songs[1])
        menu(1)
        tap(activity.getString(R.string.favorites))
        val favorites = koin.get<FavoriteRepository>()
        assertEquals(listOf("Favorite music"), favorites.getFavorites().map { it.title })
        assertEquals(listOf("Two"), favorites.getFavoriteSongs(-7440).map { it.title })

        list.songStore.removeFromPlaylist(-7440, songs[1].id)
        assertFalse(favorites.isFavorite(songs[1].id))
    }

    @Test
    fun aNewPlaylistWithoutASongIsFilledOnTheSelectSongsScreen() {
        list.createDialog()
        idle()
        tap("OK", typed = "Picks")
        val screen = Robolectric.buildActivity(MainFragment::class.java, shadowOf(activity).nextStartedActivity)
            .apply { get().setTheme(R.style.AppTheme) }.setup().get()
        idle()
        (screen.binding.songList.findViewHolderForAdapterPosition(1) as SelectSongAdapter.SelectSongHolder).binding.container.performClick()
        screen.binding.selectedCheckbox.performClick()
        val playlists = koin.get<PlaylistRepository>()
        assertEquals(listOf("Two"), playlists.getPlaylistSongs(playlists.getPlaylists().single { it.name == "Picks" }.id).map { it.title })
        assertTrue(screen.isFinishing)
    }
}

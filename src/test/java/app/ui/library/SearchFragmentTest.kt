/*
 * Starts Koin with the playback, database, app, library, view-model and playlist modules over
 * three songs, adds a SearchFragment to a plain activity given the app theme, and types queries
 * into its search box. sections() waits for the view model's coroutines to finish, then returns
 * the titles held by the song, album and artist adapters. This way each check reads settled
 * results: one hit per section for a matching query, and none after clearing or for a query with
 * no match.
 */
package app.ui.library

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.di.PlaybackModules
import app.library.MediaFiles
import app.playback.AppModulesKt
import app.player.core.database.DatabaseModule
import app.player.core.library.LibraryModule
import app.player.core.util.PlaylistRepository
import app.viewmodel.ViewModelModule
import com.bestmobs.musicplayer.R
import com.mitanix.mplayer.playback.mPlayerService
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Typing a query fills the song, album and artist sections of the search screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchFragmentTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun queryFillsTheSectionsAndClearingEmptiesThem() {
        // Each song matches "sky" in a different field: the title in song 1, the artist in song 2,
        // the album in song 3. So each section should get exactly one hit, even though the query
        // is lower case and the matches are capitalised.
        val folder = MediaFiles.folder()
        MediaFiles.song(File(folder, "a"), "1", "Sky Song", "Ann", "Dawn", 1)
        MediaFiles.song(File(folder, "b"), "2", "Rain", "Skyler", "Wet", 1)
        MediaFiles.song(File(folder, "c"), "3", "Fire", "Bob", "Skyline", 1)
        // No playback here: the browser connection stays unbound.
        shadowOf(MediaFiles.app()).declareComponentUnbindable(ComponentName(MediaFiles.app(), mPlayerService::class.java))
        startKoin {
            androidContext(MediaFiles.app())
            modules(listOf(PlaybackModules.module, DatabaseModule.databaseModule, AppModulesKt.appModule,
                LibraryModule.libraryModule, ViewModelModule.viewModelModule, PlaylistRepository.playlistModule))
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup creates the activity, so the fragment inflates with the
        // app's theme attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = SearchFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.searchAdapter

        fun sections(): List<List<String>> {
            // The !! fails at once if the view model's context has no Job. Each pass sleeps 10 ms
            // and runs the main looper; it repeats until no child coroutine is left, and at least
            // one pass always runs.
            val jobs = fragment.searchViewModel.coroutineContext[Job]!!
            do {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            } while (jobs.children.any())
            return listOf(adapter.songAdapter.songs.map { it.title }, adapter.albumAdapter.items.map { it.title },
                adapter.artistAdapter.artists.map { it.name })
        }
        val none = List(3) { emptyList<String>() }

        fragment.binding.searchInput.setText("sky")
        assertEquals(listOf(listOf("Sky Song"), listOf("Skyline"), listOf("Skyler")), sections())
        assertEquals(View.GONE, fragment.binding.noResultsLayout.visibility)
        // Clearing must empty all three sections and the text box. A query matching nothing must
        // also leave them empty, but with the no-results layout shown.
        fragment.binding.clearButton.performClick()
        assertEquals(none, sections())
        assertEquals("", fragment.binding.searchInput.text.toString())
        fragment.binding.searchInput.setText("nothing like it")
        assertEquals(none, sections())
        assertEquals(View.VISIBLE, fragment.binding.noResultsLayout.visibility)
    }
}

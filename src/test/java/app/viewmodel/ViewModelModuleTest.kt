/*
 * Starts Koin on the Robolectric application with the view-model, playback, library, database and
 * playlist modules. It then resolves the playback-state binding and nine view-model classes by
 * their KClass from that container.
 */
package app.viewmodel

import android.app.Application
import app.di.PlaybackModules
import app.playback.PlaybackConnection
import app.player.core.database.DatabaseModule
import app.player.core.library.LibraryModule
import app.player.core.util.PlaylistRepository
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The view-model module, with the data modules and the playback connection, builds every view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelModuleTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun resolvesEveryViewModel() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(ViewModelModule.viewModelModule, PlaybackModules.module, LibraryModule.libraryModule,
                DatabaseModule.databaseModule, PlaylistRepository.playlistModule))
        }
        val koin = GlobalContext.get().koin
        // A request for the app.playback.PlaybackState type must yield a PlaybackConnection, so
        // the connection is bound under that type.
        assertTrue(koin.get<Any>(app.playback.PlaybackState::class, null, null) is PlaybackConnection)
        // Each class is resolved with no qualifier or parameters and checked with isInstance, so a
        // missing definition fails this test.
        listOf(MainViewModel::class, SongDetailViewModel::class, PlaylistViewModel::class, ArtistViewModel::class,
            FavoriteViewModel::class, AlbumViewModel::class, SearchViewModel::class, SongSelectionViewModel::class,
            FolderViewModel::class).forEach { assertTrue(it.isInstance(koin.get<Any>(it, null, null))) }
        // MainViewModel is the one single: the screens share it.
        assertTrue(koin.get<Any>(MainViewModel::class, null, null) === koin.get<Any>(MainViewModel::class, null, null))
    }
}

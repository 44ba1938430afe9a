/*
 * Starts Koin with the application as its Android context and the database, library and playlist
 * modules loaded. It then resolves each repository type and the preference store, and checks that
 * every lookup yields an instance of the class asked for. Koin is stopped after each test so that
 * its global context does not carry over into the next one.
 */
package app.player.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.data.prefs.PreferenceStore;
import app.data.repository.FavoriteRepository;
import app.library.AlbumRepository;
import app.library.ArtistsRepository;
import app.library.FolderRepository;
import app.library.MusicRepository;
import app.library.PlaylistRepository;
import app.player.core.database.DatabaseModule;
import app.player.core.library.LibraryModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataModulesTest {
    @After
    public void tearDown() {
        // Koin refuses to start while a global context is already running, so without this the
        // next startKoin in the same process would fail.
        GlobalContextKt.stopKoin();
    }

    @Test
    public void theModulesProvideEveryRepositoryAndThePreferenceStore() {
        Koin koin = GlobalContextKt.startKoin(koinApp -> {
            KoinExtKt.androidContext(koinApp, RuntimeEnvironment.getApplication());
            // Two types share the name PlaylistRepository here: the module comes from
            // app.player.core.util, while the type checked below is the imported app.library one.
            koinApp.modules(List.of(DatabaseModule.databaseModule, LibraryModule.libraryModule,
                    app.player.core.util.PlaylistRepository.playlistModule));
            return kotlin.Unit.INSTANCE;
        }).getKoin();
        for (Class<?> type : List.of(MusicRepository.class, AlbumRepository.class, ArtistsRepository.class,
                FolderRepository.class, FavoriteRepository.class, PlaylistRepository.class, PreferenceStore.class)) {
            // koin.get takes a Kotlin class, so each Java class is converted first; the two nulls
            // mean no qualifier and no parameters.
            Object instance = koin.get(JvmClassMappingKt.getKotlinClass(type), null, null);
            assertEquals(true, type.isInstance(instance));
        }
    }
}

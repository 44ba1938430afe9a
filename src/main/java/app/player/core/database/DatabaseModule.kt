package app.player.core.database

import app.data.prefs.PreferenceStore
import app.data.repository.FavoriteRepository
import app.library.FavoriteDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** What the app keeps on the device: favourites and preferences. */
object DatabaseModule {
    @JvmField
    val databaseModule = module {
        // One instance each for the app's lifetime, both built on the application context.
        single<FavoriteRepository> { FavoriteDatabase(androidContext()) }
        single { PreferenceStore(androidContext()) }
    }
}

package app.player.core.database

import app.library.PlaylistDatabase
import app.library.PlaylistRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object PlaylistModule {
    @JvmField
    val playlistModule = module {
        single<PlaylistRepository> { PlaylistDatabase(androidContext()) }
    }
}

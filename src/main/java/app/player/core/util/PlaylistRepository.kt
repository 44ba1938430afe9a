/*
 * A Koin module that provides one PlaylistDatabase, built on the app context, as the playlist
 * repository.
 */
package app.player.core.util

import app.library.PlaylistDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object PlaylistRepository {
    @JvmField
    val playlistModule = module {
        single<app.library.PlaylistRepository> { PlaylistDatabase(androidContext()) }
    }
}

/*
 * A Koin module creates one media-store music repository from the app context. The album, artist
 * and folder repositories are each built from one dependency that get() resolves. Every binding is
 * a single, so each request receives the same instance.
 */
package app.player.core.library

import app.library.AlbumRepository
import app.library.AlbumRepositoryImpl
import app.library.ArtistsRepository
import app.library.ArtistsRepositoryImpl
import app.library.FolderRepository
import app.library.FolderRepositoryImpl
import app.library.MusicRepository
import app.library.MusicRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The repositories over the device's media store. */
object LibraryModule {
    @JvmField
    val libraryModule = module {
        single<MusicRepository> { MusicRepositoryImpl(androidContext()) }
        single<AlbumRepository> { AlbumRepositoryImpl(get()) }
        single<ArtistsRepository> { ArtistsRepositoryImpl(get()) }
        single<FolderRepository> { FolderRepositoryImpl(get()) }
    }
}

/*
 * Tests two view models under Robolectric: the song-detail one, which mirrors a playback
 * connection's session state and keeps a favourite flag, and the search one, which gathers songs,
 * albums and artists from three repositories. Each song-detail test gets a fresh connection from
 * connection() and drives it by posting to its LiveData and then idling the main looper. The
 * search test uses hand-made repositories that answer only their search methods, and it polls
 * until the results LiveData holds all three lists.
 */
package app.viewmodel

import android.app.Application
import android.content.ComponentName
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import app.data.model.Album
import app.data.model.MediaItem
import app.data.model.PlaybackState
import app.data.model.Playlist
import app.data.model.SearchResults
import app.data.model.Song
import app.library.AlbumRepository
import app.library.ArtistsRepository
import app.library.FavoriteDatabase
import app.library.MusicRepository
import app.playback.PlaybackConnection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SongDetailAndSearchTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun connection(): PlaybackConnection {
        // Any bindService call for this component fails under Robolectric, so no real playback
        // service takes part and the tests post session states themselves.
        val service = ComponentName(app, "com.mitanix.mplayer.playback.mPlayerService")
        shadowOf(app).declareComponentUnbindable(service)
        return PlaybackConnection(app, service)
    }

    @Test
    fun songDetailMirrorsTheSessionStateWithItsModes() {
        val connection = connection()
        val viewModel = SongDetailViewModel(app, FavoriteDatabase(app), connection)
        // The expected PlaybackState(1500, 1, 2, PLAYING) takes position 1500 from the state and
        // shuffle 1 and repeat 2 from these extras, so swapping the two keys or their values would
        // break the assert.
        val extras = Bundle().apply { putInt("repeat_mode", 2); putInt("shuffle_mode", 1) }
        connection.playbackState.postValue(PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_PLAYING, 1500, 1f).setExtras(extras).build())
        // postValue hands the value to the main looper, so it is set only once idle() runs that
        // queue.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlaybackState(1500, 1, 2, PlaybackStateCompat.STATE_PLAYING), viewModel.playbackState.value)
    }

    @Test
    fun isSongFavJobSetsTheFavouriteFlag() {
        val favorites = FavoriteDatabase(app)
        favorites.addFavorite(MediaItem(7, "Seven"))
        val viewModel = SongDetailViewModel(app, favorites, connection())
        // Id 7 was just added as a favourite and gives true, while id 8 never was and gives false;
        // runBlocking waits for execute, and idle() delivers whatever it posted.
        runBlocking { IsSongFavJob(viewModel, 7, null).execute() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.isFavorite.value)
        runBlocking { IsSongFavJob(viewModel, 8, null).execute() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.isFavorite.value)
    }

    @Test
    fun searchPostsSongsAlbumsAndArtists() {
        val songs = object : MusicRepository {
            override fun getSongs() = TODO()
            override fun getSongs(ids: LongArray) = TODO()
            override fun getSong(id: Long) = TODO()
            override fun searchSongs(query: String, limit: Int) = listOf(Song(1, title = query))
            override fun deleteSongs(ids: LongArray) = TODO()
        }
        val albums = object : AlbumRepository {
            override fun findAlbum(id: Long) = TODO()
            override fun getAlbums() = TODO()
            override fun getSongsByIds(ids: LongArray) = TODO()
            override fun getSongsByAlbum(id: Long) = TODO()
            override fun searchAlbums(query: String, limit: Int) = List(limit) { Album(it.toLong()) }
        }
        val artists = object : ArtistsRepository {
            override fun getArtists() = TODO()
            override fun getAlbumsByArtist(id: Long) = TODO()
            override fun getArtist(id: Long) = TODO()
            override fun searchArtists(query: String, limit: Int) = listOf(Playlist(3, query))
        }
        val viewModel = SearchViewModel(songs, albums, artists)
        viewModel.search("sky")
        // Polls for up to 5 seconds, running posted main-looper tasks every 10 ms, so the
        // assertions hold whether the results are set at once or later; done needs all three lists
        // non-empty.
        val deadline = System.currentTimeMillis() + 5000
        fun done(r: SearchResults?) = r != null && r.songs.isNotEmpty() && r.albums.isNotEmpty() && r.artists.isNotEmpty()
        while (!done(viewModel.getResults().value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The !! fails the test with a NullPointerException if no results were set before the
        // deadline.
        val results = viewModel.getResults().value!!
        assertEquals(listOf(Song(1, title = "sky")), results.songs)
        // The fake album search returns exactly limit albums, so a size of 10 shows the limit the
        // view model passes for albums.
        assertEquals(10, results.albums.size)
        assertEquals(listOf(Playlist(3, "sky")), results.artists)
    }
}

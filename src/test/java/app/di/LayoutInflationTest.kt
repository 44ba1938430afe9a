/*
 * Checks the generated data-binding classes. The first test looks at two layouts' landscape
 * variants, then checks that the list covers every id LayoutBindingMapper knows. It then inflates
 * every listed layout through DataBindingUtil and compares each binding's class name with the
 * expected one. The second test inflates row layouts, sets their variables, executes pending
 * bindings and compares the shown texts, in view order, with the expected list. Both inflate under
 * the app theme into a throwaway FrameLayout without attaching, so nothing joins a window.
 */
package app.di

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.data.model.Album
import app.data.model.Folder
import app.data.model.MediaItem
import app.data.model.Playlist
import app.data.model.SearchResults
import app.data.model.Song
import app.library.AlbumRepositoryImpl
import app.library.ArtistsRepositoryImpl
import app.library.MusicRepositoryImpl
import app.ui.binding.*
import app.viewmodel.SearchViewModel
import com.bestmobs.musicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every mapped layout inflates to its binding class through DataBindingUtil, and the rows show their models' texts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflationTest {
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun everyLayoutGivesItsBinding() {
        // Whitespace-separated names read in pairs: chunked(2) pairs each layout with the binding
        // class name expected from inflating it.
        val classes = """activity_main MainScreenBindingImpl activity_select_song SongSelectionBindingImpl
            activity_settings ThemesActivityBinding album_item AlbumItemBindingImpl album_item_header AlbumSortBinding
            artist_detail_item AlbumInfoBinding artist_item AlbumDetailsBinding artist_item_header ArtistSortBinding
            favorite_item MediaListItemBinding folder_item SongRowBindingImpl fragment_album SongListBindingImpl
            fragment_album_detail ToolbarBinding fragment_artist AlbumListBindingImpl
            fragment_artist_detail AlbumDetailBindingImpl fragment_favorite ItemListBinding
            fragment_favorite_detail FolderListBinding fragment_folder EmptyStateBinding
            fragment_folder_detail FolderToolbarBindingImpl fragment_library ToolbarTabsBinding fragment_lyric MediaInfoBinding
            fragment_playlist PlaylistCreateBinding fragment_playlist_detail PlaylistBinding
            fragment_search SearchBindingImpl fragment_song SongsBindingImpl fragment_song_detail PlayerBindingImpl
            playlist_item PlaylistItemBindingImpl search_item SectionHeaderBinding select_song_item SongRowBinding
            song_item NowPlayingBinding song_item_header SongSortBinding view_snackbar_simple UnderlinedMessageBinding"""
            .trim().split(Regex("\\s+")).chunked(2)
        // A qualifier starting with + is added to the current configuration; landscape picks the
        // land variants, whose class names carry Land.
        RuntimeEnvironment.setQualifiers("+land")
        assertEquals("PlayerControlsBindingLandImpl", inflate("fragment_album_detail").javaClass.simpleName)
        assertEquals("PlayerBindingLandImpl", inflate("fragment_song_detail").javaClass.simpleName)
        // Back to portrait before the rest: the row bindings run only once their variables are set.
        RuntimeEnvironment.setQualifiers("+port")
        assertEquals(LayoutBindingMapper.layoutIds.size(), classes.size)
        // The layout name is the assertion message, so a failure names the layout.
        for ((layout, binding) in classes) assertEquals(layout, binding, inflate(layout).javaClass.simpleName)
    }

    @Test
    fun rowsShowTheirModels() {
        // durationMs 61000 is one minute and one second, shown as 1:01.
        val song = Song(id = 1, albumId = 2, title = "Title", artist = "Singer", album = "Record", durationMs = 61000)
        val album = Album(2, "Record", "Singer", 2000, 3)
        val songs = MusicRepositoryImpl(app)
        val search = SearchViewModel(songs, AlbumRepositoryImpl(songs), ArtistsRepositoryImpl(songs))
        // Two albums in the results give search_item its 2 albums text once its query is Album.
        search.resultsLiveData.value = SearchResults(albums = listOf(album, album))
        // Each triple holds the layout, a setter for its variables, and the texts expected in tree
        // order; song_item's last expected text is empty, a TextView left with no text.
        val rows = listOf<Triple<String, (ViewDataBinding) -> Unit, List<String>>>(
            Triple("song_item", { (it as PlayerBarBinding).setSong(song) }, listOf("Title", "Singer", "1:01", "")),
            Triple("select_song_item", { (it as SongItemBinding).setSong(song) }, listOf("Title", "Singer", "1:01")),
            Triple("album_item", { (it as AlbumItemBinding).setAlbum(album) }, listOf("Record", "Singer")),
            Triple("artist_detail_item", { (it as AlbumInfoBaseBinding).setAlbum(album) }, listOf("Record", "Singer", "3")),
            Triple("artist_item", { (it as AlbumSummaryBinding).setArtist(Playlist(3, "Singer", 5, 2, 2)) }, listOf("Singer", "2 albums")),
            Triple("folder_item", { (it as FolderItemBinding).setFolder(Folder(4, "a", "/music/a", 2)) }, listOf("a", "/music/a")),
            Triple("playlist_item", { (it as PlaylistItemBinding).setPlaylist(Playlist(5, "Picks", 3)) }, listOf("Picks", "3 songs")),
            Triple("favorite_item", { (it as MediaListItemBaseBinding).setItem(MediaItem(2, "Record", "Singer", 3, type = "Album")) },
                listOf("Record", "3 songs", "Albums")),
            Triple("album_item_header", { (it as AlbumCountBinding).setCount(3) }, listOf("3 albums")),
            Triple("artist_item_header", { (it as ArtistCountBaseBinding).setArtistCount(3) }, listOf("3 artists")),
            Triple("song_item_header", { (it as SongCountBinding).setCount(3) }, listOf("3 songs")),
            Triple("search_item", { (it as ResultsListBinding).run { setQuery("Album"); setViewModel(search) } }, listOf("2 albums")))
        for ((layout, set, texts) in rows) {
            val binding = inflate(layout)
            set(binding)
            // Data binding applies changes on the next frame otherwise; executePendingBindings
            // applies them now so the texts can be read.
            binding.executePendingBindings()
            assertEquals(layout, texts, texts(binding.root))
        }
    }

    /**
     * CompoundButton comes first because it is also a TextView, and its text is not part of a
     * row's expected texts.
     */
    private fun texts(view: View): List<String> = when (view) {
        is CompoundButton -> emptyList()
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun inflate(layout: String): ViewDataBinding {
        // Wrapping the application in AppTheme lets the layouts' theme attributes resolve.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        // getIdentifier returns 0 for an unknown name, so a misspelled layout fails when inflated.
        val id = app.resources.getIdentifier(layout, "layout", app.packageName)
        // The FrameLayout supplies layout params for the root, and false keeps the view
        // unattached.
        return DataBindingUtil.inflate(LayoutInflater.from(context), id, FrameLayout(context), false)
    }
}

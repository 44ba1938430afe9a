/*
 * Drives the main activity through its library tabs and their detail screens over a generated
 * folder of three songs. songs writes the files, and launch starts the app and makes every song a
 * minute long. tap waits until the name is shown, taps the view Start.find returns, then lets
 * Start.follow decide which screen later lookups use. playing checks that the view model reports
 * playing and returns the title in the bottom bar. Each test covers one tab or detail screen and
 * reads results back as shown text, and Koin's global context is stopped after each test.
 */
package app.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.media.session.PlaybackStateCompat;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.Start;
import app.data.model.Song;
import app.library.MediaFiles;
import app.data.repository.FavoriteRepository;
import app.library.MusicRepository;
import app.library.PlaylistRepository;
import app.main.observers.MainFragment;
import app.playback.MediaSessionServiceShadow;

import com.bestmobs.musicplayer.R;
import common.ui.ViewUtilsKt;
import com.mitanix.mplayer.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.List;

/** The library tabs and their detail screens, through the README's start over a folder of three songs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionServiceShadow.class, MediaSessionServiceShadow.Controller.class})
public class LibraryTabsTest {
    // The launched main activity: playback state, the bottom title and the navigation fragments
    // are always read from it, even while screen points at another activity.
    private MainActivity activity;
    /** The screen shown: the main one, or a screen of the app's that it started. */
    private Activity screen;

    @After
    public void tearDown() {
        // Stops Koin's global context so the next test's launch can start it again.
        GlobalContext.stop();
    }

    private MainActivity launch() throws Exception {
        return launch(songs());
    }

    private File songs() throws Exception {
        // Songs One and Three are by Ann on Sky in the top folder, and Two is by Bob on Fire in
        // the "sub" folder. The tests rely on this for "3 songs", "2 albums", "2 artists" and the
        // sub folder entry.
        File folder = MediaFiles.folder();
        MediaFiles.song(folder, "1", "One", "Ann", "Sky", 1);
        MediaFiles.song(new File(folder, "sub"), "2", "Two", "Bob", "Fire", 1);
        MediaFiles.song(folder, "3", "Three", "Ann", "Sky", 2);
        return folder;
    }

    private MainActivity launch(File folder) {
        activity = Start.launch(folder);
        screen = activity;
        // A minute a song, so a song is still playing after the taps' idle time
        ShadowMediaPlayer.resetStaticState();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        return activity;
    }

    private static <T> T koin(Class<T> type) {
        // Resolves from Koin's global context, converting the Java class to the Kotlin class that
        // Koin expects.
        return GlobalContext.get().getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** The shown texts once [text] is among them (lists load on a background thread). */
    private String shown(String text) throws InterruptedException {
        // Polls at most 20 times, 50 ms apart (about a second), idling the app through Start.idle
        // each time. If the text never appears, it returns what is shown anyway, and the caller's
        // assertion prints it.
        for (int i = 0; i < 20 && !Start.screen(screen).contains(text); i++) {
            Thread.sleep(50);
            Start.idle();
        }
        return Start.screen(screen);
    }

    private void tap(String name) throws Exception {
        shown(name);
        View view = Start.find(screen, name);
        // Asserting first makes a missing view fail with the whole screen text in the message
        // instead of a null pointer.
        assertTrue(name + " not shown in\n" + Start.screen(screen), view != null);
        Start.tap(view);
        // Later lookups, taps and shown() use the screen returned here: the same activity or one
        // the tap started.
        screen = Start.follow(screen);
    }

    private String playing() {
        // Fails unless the view model reports playing, so the returned title is the song being
        // played, not a paused one.
        assertEquals(PlaybackStateCompat.STATE_PLAYING, activity.getViewModel().playbackState.getValue().state);
        return activity.getBinding().songTitle.getText().toString();
    }

    private Fragment shownScreen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @Test
    public void songsTabPlaysATappedSongAllOrShuffled() throws Exception {
        launch();
        String shown = shown("3 songs");
        assertTrue(shown, shown.contains("3 songs") && shown.contains("One") && shown.contains("Two") && shown.contains("Three"));
        tap("shuffle_song");
        // A tap on the playing song pauses it, so tap another
        String other = playing().equals("Two") ? "Three" : "Two";
        tap(other);
        assertEquals(other, playing());
        assertPlayingRow(other, true);
        // Play all must start at One, and the row tapped before must lose its accent colour and
        // bold style.
        tap("play_all_song");
        assertEquals("One", playing());
        assertPlayingRow("One", true);
        assertPlayingRow(other, false);
    }

    /** The songs tab's row titled [title] is shown as the playing one (accent, bold), or not. */
    private void assertPlayingRow(String title, boolean playing) {
        View list = null;
        for (Fragment fragment : shownScreen().getChildFragmentManager().getFragments()) {
            // The songs list lives in a SongsFragment child of the shown navigation fragment; if
            // there are several, the last one found is used.
            if (fragment instanceof SongsFragment) list = fragment.requireView().findViewById(R.id.list);
        }
        TextView row = (TextView) Start.find(list, title);
        // The title is the failure message, so a failing check names its row; the accent is
        // resolved from the activity's theme.
        assertEquals(title, playing, row.getCurrentTextColor() == ViewUtilsKt.themeColor(activity, R.attr.colorAccent));
        assertEquals(title, playing, row.getTypeface().getStyle() == android.graphics.Typeface.BOLD);
    }

    @Test
    public void albumsTabOpensAnAlbumThatPlaysItsSongs() throws Exception {
        launch();
        tap("Albums");
        String shown = shown("2 albums");
        assertTrue(shown, shown.contains("2 albums") && shown.contains("Sky") && shown.contains("Fire"));
        tap("Sky");
        shown = shown("2 songs");
        assertTrue(shown, shown.contains("2 songs") && shown.contains("One") && shown.contains("Three") && !shown.contains("Two") && shown.contains("• 0:02"));
        tap("Three");
        assertEquals("Three", playing());
    }

    @Test
    public void backFromAnAlbumOrSearchShowsTheTabFilled() throws Exception {
        launch();
        tap("Albums");
        tap("Sky");
        shown("2 songs");
        // back and search are tapped through the same helper, so Start.find must locate views by
        // those names.
        tap("back");
        String shown = shown("2 albums");
        assertTrue(shown, shown.contains("2 albums") && shown.contains("Sky") && shown.contains("Fire"));
        tap("search");
        tap("back");
        shown = shown("2 albums");
        assertTrue(shown, shown.contains("2 albums") && shown.contains("Sky") && shown.contains("Fire"));
    }

    @Test
    public void albumSortDialogReordersTheGrid() throws Exception {
        launch();
        tap("Albums");
        String shown = shown("Sky");
        // The checks compare positions within the shown text. After Z–A is chosen, Sky must come
        // first and "album DESC" must be saved under album_sort_order.
        assertTrue(shown, shown.indexOf("Fire") < shown.indexOf("Sky"));
        tap("sort_album");
        DialogFragment dialog = null;
        // The sort dialog is the last DialogFragment on the activity's manager. Its option is
        // tapped directly rather than through tap, because the dialog has its own window, not
        // screen.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) dialog = (DialogFragment) fragment;
        }
        Start.tap(Start.find(dialog.requireDialog().getWindow().getDecorView(), activity.getString(R.string.sort_za)));
        // The screen text is read without waiting, so the grid must reorder at once.
        shown = Start.screen(activity);
        assertTrue(shown, shown.indexOf("Sky") < shown.indexOf("Fire"));
        assertEquals("album DESC", android.preference.PreferenceManager.getDefaultSharedPreferences(activity).getString("album_sort_order", null));
    }

    @Test
    public void artistsTabOpensAnArtistWithItsAlbums() throws Exception {
        launch();
        tap("Artists");
        String shown = shown("2 artists");
        assertTrue(shown, shown.contains("2 artists") && shown.contains("Ann") && shown.contains("Bob"));
        tap("Ann");
        assertTrue(shownScreen() instanceof ArtistDetailFragment);
        shown = shown("Sky");
        assertTrue(shown, shown.contains("Sky") && !shown.contains("Fire"));
    }

    @Test
    public void playlistsTabOpensAPlaylist() throws Exception {
        File folder = songs();
        // The playlist is stored in the repository before launch, so the tab must show what is
        // already in the database. The screen check below expects it to hold One and Three but not
        // Two.
        List<Song> songs = koin(MusicRepository.class).getSongs(new long[]{1, 2});
        koin(PlaylistRepository.class).createPlaylist("Road", songs);
        launch(folder);
        tap("Playlists");
        tap("Road");
        assertTrue(shownScreen() instanceof MediaGridPresenter);
        String shown = shown("Three");
        assertTrue(shown, shown.contains("One") && shown.contains("Three") && !shown.contains("Two"));
    }

    @Test
    public void playlistsTabCreatesAPlaylistOfSelectedSongs() throws Exception {
        launch();
        tap("Playlists");
        tap("createPlayList");
        // Confirming an empty name must show the name error and store no playlist. Naming it Mix
        // then leads to a MainFragment screen, where One and Three are picked and "selected"
        // returns to the main activity, which lists Mix with 2 songs.
        assertTrue(Start.type(screen, ""));
        tap("OK");
        assertTrue(shown(activity.getString(R.string.playlist_name_error)).contains(activity.getString(R.string.playlist_name_error)));
        assertEquals(0, koin(PlaylistRepository.class).getPlaylistCount());
        tap("createPlayList");
        assertTrue(Start.type(screen, "Mix"));
        tap("OK");
        assertTrue(screen instanceof MainFragment);
        tap("One");
        tap("Three");
        tap("selected");
        assertEquals(activity, screen);
        String shown = shown("Mix");
        assertTrue(shown, shown.contains("Mix") && shown.contains("2 songs"));
    }

    @Test
    public void favoritesTabOpensFavoriteMusicThatPlays() throws Exception {
        File folder = songs();
        // Ids 1 to 3 fetch all three songs. Only Three is added to the favourites, under the given
        // list id, before launch.
        for (Song song : koin(MusicRepository.class).getSongs(new long[]{1, 2, 3})) {
            if (song.title.equals("Three")) koin(FavoriteRepository.class).addSongs(-7440L, java.util.Collections.singletonList(song));
        }
        launch(folder);
        tap("Favorites");
        assertTrue(shown("1 song").contains("1 song"));
        tap(activity.getString(R.string.favorite_music));
        assertTrue(String.valueOf(shownScreen()), shownScreen() instanceof SongListFragment);
        String shown = shown("Three");
        assertTrue(shown, shown.contains("Three") && !shown.contains("One"));
        tap("Three");
        assertEquals("Three", playing());
    }

    @Test
    public void aFavouriteArtistIsListedInFavoritesAndOpens() throws Exception {
        launch();
        tap("Artists");
        tap("Ann");
        // The favourite button is tapped straight through the artist screen's binding. Back then
        // returns to the tabs, and Favorites is reached by way of Songs and Playlists before Ann
        // is opened from it.
        Start.tap(((ArtistDetailFragment) shownScreen()).binding.favoriteButton);
        activity.onBackPressed();
        Start.idle();
        tap("Songs");
        tap("Playlists");
        tap("Favorites");
        tap("Ann");
        assertTrue(shownScreen() instanceof ArtistDetailFragment);
        String shown = shown("Sky");
        assertTrue(shown, shown.contains("Sky") && !shown.contains("Fire"));
    }

    @Test
    public void foldersTabOpensAFolderThatPlaysAll() throws Exception {
        launch();
        tap("Artists");
        tap("Folders");
        String shown = shown("sub");
        assertTrue(shown, shown.contains("sub"));
        tap("sub");
        FolderDetailFragment folder = (FolderDetailFragment) shownScreen();
        shown = shown("Two");
        assertTrue(shown, shown.contains("Two") && !shown.contains("One"));
        // On the folder screen, tapping the control held in the binding's favoriteButton field
        // must start the folder's song, Two.
        Start.tap(folder.binding.favoriteButton);
        assertEquals("Two", playing());
    }

    @Test
    public void theSelectedTabIsRestoredOnTheNextStart() throws Exception {
        launch();
        tap("Albums");
        // A second MainActivity in the same process must open on Albums: the album count is shown,
        // and neither the songs count nor a song title is.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.idle();
        String shown = Start.screen(next);
        assertTrue(shown, shown.contains("2 albums") && !shown.contains("3 songs"));
        assertFalse(shown, shown.contains("One"));
    }
}

/*
 * Checks PlaylistDatabase storage and ids using two fixed Song values from the same album. A
 * playlist created through one instance is read by a second one built on the same application. A
 * new playlist after a delete does not take a live playlist's id, and removing a song touches one
 * playlist only. titles() is shared with the favourites test to compare song lists by title in
 * order.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.data.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaylistDatabaseTest {
    private final Song one = new Song(1, 10, 20, "One", "Ann", "Sky", 1, 0, 61000, "", false, 0);
    private final Song two = new Song(2, 10, 20, "Two", "Ann", "Sky", 2, 0, 62000, "", false, 0);

    @Test
    public void aPlaylistSurvivesARestart() {
        // Created through a throwaway instance, while every check below uses a new one.
        long id = new PlaylistDatabase(MediaFiles.app()).createPlaylist("Mix", List.of(one, two));

        PlaylistDatabase database = new PlaylistDatabase(MediaFiles.app());
        assertTrue(database.playlistExists("Mix"));
        assertEquals(2, database.getPlaylist(id).songCount);
        assertEquals(List.of("One", "Two"), titles(database.getPlaylistSongs(id)));
    }

    @Test
    public void aNewPlaylistDoesNotTakeAnExistingIdAfterADelete() {
        PlaylistDatabase database = new PlaylistDatabase(MediaFiles.app());
        long first = database.createPlaylist("A", List.of(one));
        long second = database.createPlaylist("B", List.of(two));
        // Deleting A leaves only B. C must then get an id distinct from B's so that B's songs stay
        // intact.
        database.deletePlaylist(first);

        long third = database.createPlaylist("C", List.of(one));
        assertNotEquals(second, third);
        assertEquals(List.of("Two"), titles(database.getPlaylistSongs(second)));
        // Only the live playlists count: B and C.
        assertEquals(2, database.getPlaylistCount());
    }

    @Test
    public void removeSongLeavesOtherPlaylistsAlone() {
        PlaylistDatabase database = new PlaylistDatabase(MediaFiles.app());
        long a = database.createPlaylist("A", List.of(one, two));
        long b = database.createPlaylist("B", List.of(one));

        // Song 1 is in both A and B but leaves only A, and A's song count drops to 1 with it.
        database.removeSong(a, one.id);
        assertEquals(List.of("Two"), titles(database.getPlaylistSongs(a)));
        assertEquals(List.of("One"), titles(database.getPlaylistSongs(b)));
        assertEquals(1, database.getPlaylist(a).songCount);
    }

    /**
     * Titles keep the list's order, so comparisons check order as well as content.
     */
    static List<String> titles(List<Song> songs) {
        return songs.stream().map(song -> song.title).toList();
    }
}

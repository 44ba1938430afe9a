/*
 * Checks that favourites written through one FavoriteDatabase are read back by a second one built
 * over the same application, so they are stored rather than held in the instance. An album item
 * and a song added under the list id -7440 both count as favourites. Removing the song and then
 * deleting both ids empties the store.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.data.model.MediaItem;
import app.data.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoriteDatabaseTest {
    @Test
    public void favouritesSurviveARestartUntilDeleted() {
        Song song = new Song(5, 10, 20, "One", "Ann", "Sky", 1, 0, 61000, "", false, 0);
        MediaItem album = new MediaItem(10, "Sky", "Ann", 1, 10, 1, "Album");
        // Writes go through this first instance only, and every read below uses a fresh instance,
        // so a passing read shows the data reached storage.
        FavoriteDatabase before = new FavoriteDatabase(MediaFiles.app());
        before.addFavorite(album);
        // One song is passed and 1 is expected back.
        assertEquals(1, before.addSongs(-7440, List.of(song)));

        FavoriteDatabase database = new FavoriteDatabase(MediaFiles.app());
        // The songs' list is a favourite of its own, counting its songs.
        assertEquals(List.of(new MediaItem(-7440, "Favorite music", "", 1, 0, 0, "Favorite"), album), database.getFavorites());
        assertTrue(database.isFavorite(10));
        assertTrue(database.isFavorite(5));
        assertEquals(List.of("One"), PlaylistDatabaseTest.titles(database.getFavoriteSongs(-7440)));

        // Song 5 was the only entry of the list -7440, so removing it leaves no favourite holding
        // it.
        database.removeSong(-7440, 5);
        assertFalse(database.isFavorite(5));
        // The album id and the song list's own id go in one call, and afterwards nothing at all is
        // listed.
        database.deleteFavorites(new long[]{10, -7440});
        assertEquals(List.of(), database.getFavorites());
    }
}

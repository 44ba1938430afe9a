/*
 * Writes two tagged songs into a fresh folder and checks what MusicRepositoryImpl reads from them.
 * It checks the tags and the one-second length formatted as 0:01. It also checks lookup by id,
 * fetching several ids in the requested order, and searching.
 */
package app.library;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.data.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicRepositoryTest {
    @Test
    public void readsTheTaggedSongsOfTheFolder() throws Exception {
        File folder = MediaFiles.folder();
        MediaFiles.song(folder, "b", "Blue", "Ann", "Sky", 2);
        MediaFiles.song(folder, "a", "Red", "Bob", "Fire", 1);
        MusicRepository songs = new MusicRepositoryImpl(MediaFiles.app());

        List<Song> all = songs.getSongs();
        assertEquals(2, all.size());
        // Blue, in file b, is expected before Red, in file a, which matches ordering by title
        // rather than by file name.
        Song blue = all.get(0);
        assertEquals("Blue", blue.title);
        assertEquals("Ann", blue.artist);
        assertEquals("Sky", blue.album);
        assertEquals(2, blue.trackNumber);
        assertEquals("0:01", blue.duration);
        assertEquals(blue, songs.getSong(blue.id));
        // Results follow the order of the requested ids, and 99, which matches no song, is left
        // out without failing the call.
        assertEquals(List.of(all.get(1), blue), songs.getSongs(new long[]{all.get(1).id, blue.id, 99}));
        // Only Red is found although album Fire also contains re, so the search matches titles and
        // not albums.
        assertEquals(List.of(all.get(1)), songs.searchSongs("re", 5));
    }
}

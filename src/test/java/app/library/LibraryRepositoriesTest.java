/*
 * Groups songs into albums, artists and folders, read from a temporary folder of four tagged
 * files. Two files in rock are from Sky by Ann, one in jazz is from Moon by Ann, and one in jazz
 * is from Earth by Bob. Each repository wraps the same MusicRepository built in setUp. The tests
 * check ordering by name, counts, lookup by id, songs of a group and search with lowercase queries
 * against capitalised names.
 */
package app.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.data.model.Album;
import app.data.model.Folder;
import app.data.model.Playlist;
import app.data.model.Song;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** Albums, artists and folders grouped from a folder of tagged files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryRepositoriesTest {
    private MusicRepository songs;
    private File root;

    @Before
    public void setUp() throws Exception {
        // Creating the folder also registers the media provider over it, and the songs written
        // next are what MusicRepositoryImpl reads.
        root = MediaFiles.folder();
        MediaFiles.song(new File(root, "rock"), "1", "One", "Ann", "Sky", 1);
        MediaFiles.song(new File(root, "rock"), "2", "Two", "Ann", "Sky", 2);
        MediaFiles.song(new File(root, "jazz"), "3", "Three", "Ann", "Moon", 1);
        MediaFiles.song(new File(root, "jazz"), "4", "Four", "Bob", "Earth", 1);
        songs = new MusicRepositoryImpl(MediaFiles.app());
    }

    @Test
    public void groupsSongsIntoAlbums() {
        AlbumRepository albums = new AlbumRepositoryImpl(songs);
        List<Album> list = albums.getAlbums();
        // Albums come back sorted by title, so Sky, holding One and Two, is the last of three.
        assertEquals(List.of("Earth", "Moon", "Sky"), list.stream().map(a -> a.title).toList());
        Album sky = list.get(2);
        assertEquals(2, sky.size);
        assertEquals(sky, albums.findAlbum(sky.id));
        assertEquals(List.of("One", "Two"), albums.getSongsByAlbum(sky.id).stream().map(s -> s.title).sorted().toList());
        // The query mo matches only Moon, the middle album, although the query is lowercase and
        // the title capitalised.
        assertEquals(List.of(list.get(1)), albums.searchAlbums("mo", 5));
    }

    @Test
    public void groupsSongsByArtist() {
        ArtistsRepository artists = new ArtistsRepositoryImpl(songs);
        List<Playlist> list = artists.getArtists();
        // Ann has three songs across Moon and Sky, and Bob has one on Earth, so there are two
        // artists with Ann first.
        assertEquals(2, list.size());
        Playlist ann = list.get(0);
        assertEquals("Ann", ann.name);
        assertEquals(3, ann.songCount);
        assertEquals(2, ann.albumCount);
        assertEquals(List.of("Moon", "Sky"), artists.getAlbumsByArtist(ann.id).stream().map(a -> a.title).sorted().toList());
        // The query bo finds only Bob, the second artist.
        assertEquals(List.of(list.get(1)), artists.searchArtists("bo", 5));
    }

    @Test
    public void groupsSongsByFolder() {
        FolderRepository folders = new FolderRepositoryImpl(songs);
        List<Folder> list = folders.getAllFolders();
        // Folders are named by their last path segment and sorted, so jazz comes before rock.
        assertEquals(List.of("jazz", "rock"), list.stream().map(f -> f.name).toList());
        Folder rock = list.get(1);
        // The path is the absolute path of the directory the files were written into.
        assertEquals(new File(root, "rock").getAbsolutePath(), rock.path);
        List<Song> rockSongs = folders.getSongs(rock.songIds);
        assertEquals(List.of("One", "Two"), rockSongs.stream().map(s -> s.title).sorted().toList());
        // getSongs returns rock's songs in the order of its songIds, so the ids match element by
        // element.
        assertArrayEquals(rock.songIds, rockSongs.stream().mapToLong(s -> s.id).toArray());
    }
}

// Stand-in for the device's media provider (MediaStore, authority "media"), which Robolectric lacks.
// It answers media-store audio queries from the audio files under one folder, reading title, artist,
// album, track, year and duration from the files' tags with jaudiotagger. Register it under
// Robolectric with Robolectric.setupContentProvider(MediaProvider.class, "media") after setting folder.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MediaProvider extends ContentProvider {
    /** The tag reader logs every chunk it reads; only its warnings are kept. */
    private static final Logger TAGGER_LOG = Logger.getLogger("org.jaudiotagger");

    /** The folder whose audio files (subfolders included) are the device's songs. */
    public static File folder;

    @Override
    public boolean onCreate() {
        TAGGER_LOG.setLevel(Level.WARNING);
        return true;
    }

    /** Lists the audio files of the folder in a table with the media store's audio columns. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every query, whatever its URI, rebuilds one in-memory audio table from the folder, so
        // ids follow the sorted file order, unlike the device's provider, which keeps separate
        // album and artist tables.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, album TEXT,"
                + " artist_id INTEGER, album_id INTEGER, track INTEGER, year INTEGER, duration INTEGER, _data TEXT,"
                + " is_music INTEGER)");
        List<File> files = new ArrayList<>();
        if (folder != null) collect(folder, files);
        Collections.sort(files);
        List<String> artists = new ArrayList<>();
        List<String> albums = new ArrayList<>();
        long id = 0;
        for (File file : files) {
            id++;
            try {
                AudioFile audio = AudioFileIO.read(file);
                Tag tag = audio.getTag();
                String artist = text(tag, FieldKey.ARTIST, "<unknown>");
                String album = text(tag, FieldKey.ALBUM, file.getParentFile().getName());
                if (!artists.contains(artist)) artists.add(artist);
                if (!albums.contains(album)) albums.add(album);
                ContentValues row = new ContentValues();
                row.put(Media._ID, id);
                row.put(Media.TITLE, text(tag, FieldKey.TITLE, file.getName()));
                row.put(Media.ARTIST, artist);
                row.put(Media.ALBUM, album);
                row.put(Media.ARTIST_ID, artists.indexOf(artist) + 1);
                row.put(Media.ALBUM_ID, albums.indexOf(album) + 1);
                row.put(Media.TRACK, number(text(tag, FieldKey.TRACK, "0")));
                row.put(Media.YEAR, number(text(tag, FieldKey.YEAR, "0")));
                row.put(Media.DURATION, Math.round(audio.getAudioHeader().getPreciseTrackLength() * 1000));
                row.put(Media.DATA, file.getAbsolutePath());
                row.put(Media.IS_MUSIC, 1);
                database.insert("audio", null, row);
            } catch (Exception e) {
                // Not an audio file jaudiotagger can read: not a song.
            }
        }
        if (uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+")) {
            List<String> args = new ArrayList<>();
            args.add(uri.getLastPathSegment());
            if (selectionArgs != null) Collections.addAll(args, selectionArgs);
            selection = "_id = ?" + (selection == null ? "" : " AND (" + selection + ")");
            selectionArgs = args.toArray(new String[0]);
        }
        return new CursorWrapper(database.query("audio", projection, selection, selectionArgs, null, null, sortOrder)) {
            @Override
            public void close() {
                super.close();
                database.close();
            }
        };
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) collect(child, files);
            else files.add(child);
        }
    }

    private static String text(Tag tag, FieldKey key, String fallback) {
        String value = tag == null ? "" : tag.getFirst(key);
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.split("/")[0].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI, unlike the device's provider, which answers the MIME type of
        // media URIs.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Adds nothing and gives null, unlike the device's provider, which inserts a row and
        // returns its URI.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleted = 0;
        try (Cursor cursor = query(uri, new String[]{Media.DATA}, selection, selectionArgs, null)) {
            while (cursor.moveToNext()) if (new File(cursor.getString(0)).delete()) deleted++;
        }
        return deleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and gives 0, unlike the device's provider, which updates the matching
        // rows.
        return 0;
    }
}

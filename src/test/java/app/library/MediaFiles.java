/*
 * Test helpers that make a fresh temporary music folder visible to the app, write minimal tagged
 * WAV files into it and hand out the Robolectric application. folder() registers the media
 * provider over the new directory, so tests call it before writing songs there. song() works with
 * any directory and creates subfolders as needed.
 */
package app.library;

import android.app.Application;

import com.android.providers.media.MediaProvider;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/** Writes small tagged WAV files and serves a folder of them through the stand-in media provider. */
public final class MediaFiles {
    public static File folder() throws Exception {
        File folder = Files.createTempDirectory("music").toFile();
        // The directory goes into a static field of the provider before the provider is registered
        // under the media authority, so only the newest folder is served.
        MediaProvider.folder = folder;
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        return folder;
    }

    /** A one-second 8 kHz mono WAV with the given tags. */
    public static void song(File dir, String name, String title, String artist, String album, int track) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name + ".wav");
        // 16000 bytes of silence: 8000 samples a second times 2 bytes a sample gives one second of
        // audio.
        int data = 16000;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The standard 44-byte PCM header. The RIFF size is the 36 header bytes after that field
        // plus the data. Then comes a 16-byte fmt chunk with format 1 (PCM), one channel, 8000 Hz,
        // byte rate 16000, block align 2 and 16 bits a sample, and finally the data chunk length.
        header.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(new byte[data]);
        }
        // Tags are added once the audio is on disk, since jaudiotagger reads the file to find its
        // format; commit writes them back into the same file.
        AudioFile audio = AudioFileIO.read(file);
        Tag tag = audio.getTagOrCreateAndSetDefault();
        tag.setField(FieldKey.TITLE, title);
        tag.setField(FieldKey.ARTIST, artist);
        tag.setField(FieldKey.ALBUM, album);
        tag.setField(FieldKey.TRACK, String.valueOf(track));
        audio.commit();
    }

    public static Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}

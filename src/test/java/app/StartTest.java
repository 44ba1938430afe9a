/*
 * Drives the app end to end through Start. Two songs are written to a folder, the app is launched
 * over it, and the test checks the library's texts. It then taps a song row and the mini player's
 * play button, reading the playback state from the activity's view model after each tap. A second
 * case checks that an empty folder still shows the tabs with a zero count. Koin's global context
 * is stopped after each test so that the next launch can start it again.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import app.library.MediaFiles;
import app.playback.MediaSessionServiceShadow;

import com.mitanix.mplayer.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** The start: the main screen over the media store, and playback from a song row and the mini player. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionServiceShadow.class, MediaSessionServiceShadow.Controller.class})
public class StartTest {
    @After
    public void tearDown() {
        GlobalContext.stop();
    }

    private static int state(MainActivity activity) {
        return activity.getViewModel().playbackState.getValue().state;
    }

    @Test
    public void showsTheLibraryAndPlaysFromTheMiniPlayer() throws Exception {
        File folder = MediaFiles.folder();
        MediaFiles.song(folder, "1", "One", "Ann", "Sky", 1);
        MediaFiles.song(folder, "2", "Two", "Bob", "Fire", 1);
        MainActivity activity = Start.launch(folder);
        View screen = activity.getWindow().getDecorView();
        String shown = Start.screen(activity);
        assertTrue(shown, shown.contains("Songs") && shown.contains("Albums") && shown.contains("One") && shown.contains("Two"));

        // Start.tap idles the main looper and lets 500 ms of playback pass, so the state is read
        // after the session has answered.
        Start.tap(Start.find(screen, "One"));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(activity));
        assertEquals("One", activity.getBinding().songTitle.getText().toString());
        Start.tap(Start.find(screen, "btn_play"));
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state(activity));
        // Progress is above zero because each tap's idle lets half a second of playback pass.
        assertTrue(activity.getBinding().progressCircular.getProgress() > 0);
        Start.tap(Start.find(screen, "btn_play"));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(activity));

        // The mini player opens now playing, which hides it; back on the library it is there again
        Start.tap(activity.getBinding().container);
        // bottomControls is disabled while now playing is shown, and enabled again once back
        // leaves it.
        assertFalse(activity.getBinding().bottomControls.isEnabled());
        activity.onBackPressed();
        // Lets the back press's work on the main looper run before the check.
        Start.idle();
        assertTrue(activity.getBinding().bottomControls.isEnabled());
    }

    @Test
    public void startsOnAnEmptyFolder() throws Exception {
        MainActivity activity = Start.launch(Files.createTempDirectory("empty").toFile());
        String shown = Start.screen(activity);
        assertTrue(shown, shown.contains("Songs") && shown.contains("0 songs"));
    }
}

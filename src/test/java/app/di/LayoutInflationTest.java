package app.di;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.bestmobs.musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every layout the code names inflates under the app theme, with the root tag its binding checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflationTest {
    private static final String[] BOUND = {"activity_main", "activity_select_song", "activity_settings",
            "album_item", "album_item_header", "artist_detail_item", "artist_item", "artist_item_header",
            "favorite_item", "folder_item", "fragment_album", "fragment_album_detail", "fragment_artist",
            "fragment_artist_detail", "fragment_favorite", "fragment_favorite_detail", "fragment_folder",
            "fragment_folder_detail", "fragment_library", "fragment_lyric", "fragment_playlist",
            "fragment_playlist_detail", "fragment_search", "fragment_song", "fragment_song_detail", "playlist_item",
            "search_item", "select_song_item", "song_item", "song_item_header", "view_snackbar_simple"};

    @Test
    public void everyLayoutInflates() {
        inflate(R.layout.parent_dialog_layout);
        for (String name : BOUND) {
            assertEquals("layout/" + name + "_0", inflate(id(name)).getTag());
        }
        RuntimeEnvironment.setQualifiers("+land");
        for (String name : new String[]{"fragment_album_detail", "fragment_song_detail"}) {
            assertEquals("layout-land/" + name + "_0", inflate(id(name)).getTag());
        }
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "layout",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    private static View inflate(int layout) {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }
}

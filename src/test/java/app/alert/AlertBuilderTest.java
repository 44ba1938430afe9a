/*
 * Exercises AlertBuilder on a plain AppCompatActivity themed with AppTheme, in three dialog types.
 * Each item's action appends title:label to the shared ran list, so one assertion on that list
 * shows which items ran and with which label. The label is null for a plain tap and the typed text
 * for an input dialog's OK. After each tap the test checks that the fragment manager holds no
 * fragments, which is how a closed dialog shows. The main looper is idled after show and after
 * each click so the dialog's fragment transactions run.
 */
package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.alert.item.AlertItem;
import app.alert.style.AlertStyle;
import app.alert.style.ButtonType;
import app.alert.style.DialogType;
import app.alert.style.InputAlertStyle;

import com.bestmobs.musicplayer.R;

import java.util.ArrayList;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertBuilderTest {
    private AppCompatActivity activity;
    private final ArrayList<String> ran = new ArrayList<>();

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so the activity's views, and the dialog shown from it,
        // inflate with the app's attributes.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    /**
     * The lambda returns Unit.INSTANCE because a Kotlin Unit-returning function type requires it
     * when written in Java.
     */
    private AlertItem item(String title) {
        return new AlertItem(title, false, ButtonType.DEFAULT, it -> {
            ran.add(it.title + ":" + it.label);
            return Unit.INSTANCE;
        });
    }

    /** Shows the dialog, taps the view showing text and returns the dialog's view. */
    private View showAndTap(AlertBuilder builder, String text) {
        builder.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is the only fragment, so index 0 is it; requireView throws if it has no view
        // yet.
        View root = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the given one, ignoring case, so
        // the tapped label must not occur inside another text in the dialog.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    @Test
    public void confirmDialogOkRunsTheItemsActionAndCloses() {
        AlertBuilder builder = new AlertBuilder("Delete", "Delete this song?", new AlertStyle(), DialogType.DIALOG, "")
                .addItem(item("Yes"));
        showAndTap(builder, "Yes");
        // A confirm dialog passes a null label to the tapped item's action.
        assertEquals("[Yes:null]", ran.toString());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void inputDialogHandsTheTypedTextToTheOkAction() {
        // Playlist 001 is the text the field is later found by.
        InputAlertStyle style = new InputAlertStyle(0xffeeeeee, 0xffffffff, 0xff111111, 0xff777777, 0xfff44336,
                "Playlist 001", 30f);
        AlertBuilder builder = new AlertBuilder("New playlist", "", style, DialogType.INPUT, "Name")
                .addItem(item("Cancel")).addItem(item("OK"));
        builder.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "Playlist 001", View.FIND_VIEWS_WITH_TEXT);
        ((EditText) found.get(0)).setText("Road trip");
        // Cleared first, so that found.get(0) below is the OK button and not a view from the
        // earlier search.
        found.clear();
        root.findViewsWithText(found, "OK", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[OK:Road trip]", ran.toString());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void itemListRunsTheTappedItemsActionAndCloses() {
        // In a bottom sheet, tapping a row runs only that item's action; Title's must not run.
        AlertBuilder builder = new AlertBuilder("Sort", "Sort by", new AlertStyle(), DialogType.BOTTOM_SHEET, "")
                .addItem(item("Title")).addItem(item("Artist"));
        showAndTap(builder, "Artist");
        assertEquals("[Artist:null]", ran.toString());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}

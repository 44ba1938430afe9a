package app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;

import app.data.uri.SongUris;
import app.playback.MediaSessionServiceShadow;

import com.android.providers.media.MediaProvider;
import com.mitanix.mplayer.playback.mPlayerService;
import com.mitanix.mplayer.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: runs the app the way Android does (the Application from the manifest, the
 * media-browser service, then the launcher activity) under Robolectric, with the device's media store
 * answered from a folder of audio files. Arguments (or the system property "start", comma-separated): the
 * folder, then views to tap in turn (a view's id name, its text, or "@" and its content description), or
 * "type:" and words to put into the top-most shown text field. Views are looked for in every shown window
 * (menus and dialogs too), top-most first; a screen of the app's that a tap starts opens over the main one until it
 * finishes. After the start and after each tap it prints what the screen shows; at the end it
 * writes a screenshot of the shown windows to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionServiceShadow.class, MediaSessionServiceShadow.Controller.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) {
        if (args.length == 0) {
            // An empty property splits to one empty argument, which means the current folder.
            args = System.getProperty("start", "").split(",");
        }
        // JUnit builds its own instance, so the arguments travel in a property. Newlines keep
        // arguments that hold commas whole.
        System.setProperty("start.args", String.join("\n", args));
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits 1 on any failure, so scripts can check the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String[] args = System.getProperty("start.args", "").split("\n");
        // A missing or empty first argument serves the current folder.
        Activity activity = launch(new File(args.length > 0 && !args[0].isEmpty() ? args[0] : "."));
        System.out.println("== started");
        System.out.println(screen(activity));
        // Starts at 1: the first argument is the folder.
        for (int i = 1; i < args.length; i++) {
            if (args[i].startsWith("type:")) {
                System.out.println(type(activity, args[i].substring("type:".length())) ? "== typed " + args[i] : "== no text field");
                // Search results load in the background, so the screen is read only once it
                // settles.
                settle(activity);
                System.out.println(screen(activity));
                continue;
            }
            View view = find(activity, args[i]);
            if (view == null) {
                System.out.println("== no view " + args[i]);
                continue;
            }
            tap(view);
            System.out.println("== tapped " + args[i]);
            // Follows any screen the tap started or finished before reading it.
            activity = follow(activity);
            settle(activity);
            System.out.println(screen(activity));
        }
        screenshot(activity, new File("target/start.png"));
        System.out.println("== screenshot target/start.png");
    }

    @After
    public void tearDown() {
        // Koin keeps one global context. It is stopped so a later run in the same process can
        // start it again.
        GlobalContext.stop();
    }

    /** The launcher activity, and the app's screen that it started, if one is open. */
    private static ActivityController<MainActivity> main;
    private static ActivityController<? extends Activity> started;

    /**
     * The screen shown after a step, as Android would show it: a screen of the app's that [shown] started opens over
     * the launcher activity, which stops under it; once that screen finishes, the launcher activity is back.
     */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity shown) throws ClassNotFoundException {
        // Taking the next started intent also removes it, so each start is followed once.
        Intent next = shadowOf(shown).getNextStartedActivity();
        // Only the app's own screens are built; intents to other apps are left alone.
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(shown.getPackageName())) {
            // The main screen stops under the new one, as it would on a device.
            main.pause().stop();
            started = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
            idle();
            return started.get();
        }
        // Once the started screen finishes, it is torn down and the main screen comes back through
        // restart.
        if (started != null && shown == started.get() && shown.isFinishing()) {
            started.pause().stop().destroy();
            started = null;
            main.restart().start().resume();
            idle();
            return main.get();
        }
        return shown;
    }

    /** Serves the folder as the media store, binds the service and starts the launcher activity. */
    public static MainActivity launch(File folder) {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the provider is set up, which serves this folder.
        MediaProvider.folder = folder;
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        try (Cursor songs = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DURATION}, null, null, null)) {
            while (songs != null && songs.moveToNext()) {
                // The shadow player refuses a data source with no media info, so each song is
                // registered with its duration and no prepare delay.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ContentUris.withAppendedId(SongUris.SONG_URI, songs.getLong(0))),
                        new ShadowMediaPlayer.MediaInfo(songs.getInt(1), 0));
            }
        }
        mPlayerService service = Robolectric.buildService(mPlayerService.class).create().get();
        // bindService to the service's component hands back this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, mPlayerService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // setup() creates, starts, resumes and shows the activity.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        started = null;
        idle();
        return main.get();
    }

    /** Runs what is due on the main thread, then lets half a second of playback pass. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // After the due work, the clock moves half a second, so timed posts such as progress run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Puts [words] into the shown text field of the top-most window that has one; false when none is shown. */
    public static boolean type(Activity activity, String words) {
        EditText field = (EditText) find(activity, EditText.class);
        if (field == null) {
            return false;
        }
        field.setText(words);
        idle();
        return true;
    }

    /** Lets the lists that load on a background thread come in: waits until the screen is the same three times running, two seconds at most. */
    private static void settle(Activity activity) throws InterruptedException {
        String before = null;
        // At most 40 rounds of 50 ms, two seconds in all. Three equal reads in a row count as
        // settled.
        for (int i = 0, same = 0; i < 40 && same < 3; i++) {
            // The sleep lets background threads post their results before the looper runs.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            String now = screen(activity);
            same = now.equals(before) ? same + 1 : 0;
            before = now;
        }
    }

    /** Taps the screen at the middle of a view's shown part (a tab half off the tab strip too), as a finger would. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Starts as the whole view; getGlobalVisibleRect narrows it to the part on screen.
        Rect shown = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        view.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so it counts as a tap, not a long
        // press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // Draws two frames, as the screen would: scrolls that advance while drawn (the tab pager's) settle.
        for (int frame = 0; frame < 2; frame++) {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** The activity's window and the shown windows over it (its menus and dialogs), top-most first. */
    public static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Windows come oldest first. Those before the activity's own are skipped, and each
            // shown later window goes to the front, so the newest is first.
            if (root == activity.getWindow().getDecorView() || !windows.isEmpty() && root.isShown()) {
                windows.add(0, root);
            }
        }
        return windows;
    }

    /** The first shown view, in the top-most window that has one, whose id name, text or "@" content description is the given one, or that is of the given class. */
    public static View find(Activity activity, Object name) {
        for (View window : windows(activity)) {
            View found = find(window, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown view whose id name, text or "@" content description is the given one, or that is of the given class. */
    public static View find(View view, Object name) {
        // A hidden or off-screen view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        // Texts must match exactly; a view with no description compares as "@null".
        if (name.equals(idName(view)) || view instanceof TextView && name.equals(((TextView) view).getText().toString())
                || name.equals("@" + view.getContentDescription()) || name instanceof Class && ((Class<?>) name).isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown texts, one a line, and the shown image buttons as [id] (or [@description]), top-most window first. */
    public static String screen(Activity activity) {
        List<String> lines = new ArrayList<>();
        for (View window : windows(activity)) {
            collect(window, lines);
        }
        return String.join("\n", lines);
    }

    private static void collect(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // A view's own text is listed before its children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView && view.isClickable() && (idName(view) != null || view.getContentDescription() != null)) {
            lines.add("[" + (idName(view) != null ? idName(view) : "@" + view.getContentDescription()) + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }

    private static String idName(View view) {
        try {
            // Ids made in code have no resource name, so the lookup throws and the view counts as
            // unnamed.
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException notAResource) {
            return null;
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The activity's window, then its dialogs and menus over it, each where it is on the screen.
        List<View> windows = windows(activity);
        // Drawn from the bottom window up, so dialogs and menus cover the activity.
        for (int i = windows.size() - 1; i >= 0; i--) {
            int[] at = new int[2];
            windows.get(i).getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            windows.get(i).draw(canvas);
            canvas.restore();
        }
        // The folder is made when missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

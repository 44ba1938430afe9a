/*
 * Checks two things about Batch under Robolectric. First, Batch.with starts its kit with the
 * application context, is completed by the time it returns, and then reports the activity that
 * Robolectric builds and resumes as the current one. Second, a CountdownListener counting down
 * from one passes success on to the batch's listener just once, even when it is told of success
 * twice.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatchTest {

    @Test
    public void startsItsKitsAndFollowsTheResumedActivity() {
        // A one-element array lets the anonymous kit record the context it was started with,
        // because an inner class may only capture effectively final locals.
        final Object[] reported = new Object[1];
        Kit kit = new Kit() {
            @Override
            public Object onStart(android.content.Context context) {
                reported[0] = context;
                return this;
            }
        };
        Batch batch = Batch.with(RuntimeEnvironment.getApplication(), kit);
        // The flag is already true when with returns, so starting the kit here finishes before the
        // call comes back.
        assertTrue(batch.completed.get());
        assertSame(RuntimeEnvironment.getApplication(), reported[0]);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, batch.getCurrentActivity());
    }

    @Test
    public void theBatchIsReportedCompleteOnce() {
        final int[] reports = new int[1];
        Batch batch = new Batch(RuntimeEnvironment.getApplication(), new Kit[0], new Listener() {
            @Override
            public void onSuccess(Object o) {
                reports[0]++;
            }

            @Override
            public void onFailure(Exception exception) {
            }
        });
        // With a count of one, the first onSuccess reaches zero and reports to the batch's
        // listener. The second must not report again, which is why the count of reports must stay
        // at one.
        CountdownListener listener = new CountdownListener(batch, 1);
        listener.onSuccess(null);
        listener.onSuccess(null);
        assertEquals(1, reports[0]);
    }
}

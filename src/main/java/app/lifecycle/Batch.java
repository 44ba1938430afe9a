/*
 * with builds the batch and hooks activity lifecycle callbacks that forward to it. It then starts
 * each kit in order and reports each onStart result, or the exception it throws, to a
 * CountdownListener sized to the number of kits.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The crash-report SDK's entry point: starts its kits, reports to {@link #listener} once all of
 * them have, and keeps the activity that is on screen.
 */
public class Batch {

    public final Context context;
    public final Kit[] kits;
    public final Listener listener;
    public final AtomicBoolean completed = new AtomicBoolean(false);
    /**
     * The activity is held weakly, so a finished activity can still be collected; get returns null
     * until one is set or after it is gone.
     */
    public WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public Batch(final Context context, final Kit[] kits, final Listener listener) {
        // Only the application context is kept, so no activity context is held for the batch's
        // lifetime.
        this.context = context.getApplicationContext();
        this.kits = kits;
        this.listener = listener;
    }

    public static Batch with(final Context context, final Kit... kits) {
        final Batch batch = new Batch(context, kits, Listener.noOp);
        new ActivityLifecycleTracker(context).registerCallback(new ForwardingActivityCallback(batch));
        final CountdownListener kitListener = new CountdownListener(batch, kits.length);
        for (final Kit kit : kits) {
            // A kit that throws is reported as a failure, and the loop goes on to the next kit.
            try {
                kitListener.onSuccess(kit.onStart(batch.context));
            } catch (final Exception exception) {
                kitListener.onFailure(exception);
            }
        }
        return batch;
    }

    public Batch setCurrentActivity(final Activity activity) {
        currentActivity = new WeakReference<>(activity);
        return this;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }
}

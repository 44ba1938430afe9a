package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

/**
 * A {@link ActivityLifecycleTracker.ActivityCallback} that passes the activity of every
 * created, started and resumed event to a {@link Batch}.
 */
public class ForwardingActivityCallback extends ActivityLifecycleTracker.ActivityCallback {

    /**
     * Pause, stop and destroy are not overridden. The last created, started or resumed activity
     * therefore stays current after it leaves the screen.
     */
    public final Batch delegate;

    public ForwardingActivityCallback(final Batch delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCreated(final Activity activity, final Bundle savedInstanceState) {
        delegate.setCurrentActivity(activity);
    }

    @Override
    public void onStarted(final Activity activity) {
        delegate.setCurrentActivity(activity);
    }

    @Override
    public void onResumed(final Activity activity) {
        delegate.setCurrentActivity(activity);
    }
}

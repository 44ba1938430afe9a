/*
 * Adapts the platform's Application.ActivityLifecycleCallbacks to an
 * ActivityLifecycleTracker.ActivityCallback. Each of the seven platform events is passed straight
 * to the matching callback method with the same arguments, with no filtering and no state of its
 * own.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * A utility class which implements
 * {@link Application.ActivityLifecycleCallbacks} and forwards callbacks to a
 * {@link ActivityLifecycleTracker.ActivityCallback}.
 */
public class ActivityLifecycleForwarder
    implements Application.ActivityLifecycleCallbacks {

    /**
     * Receives every event. Instances do not override equals, so two forwarders around the same
     * callback are distinct entries in a set.
     */
    public final ActivityLifecycleTracker.ActivityCallback callback;

    public ActivityLifecycleForwarder(
        final ActivityLifecycleTracker.Registry registry,
        final ActivityLifecycleTracker.ActivityCallback callback) {
        this.callback = callback;
    }

    /**
     * Called by the platform after each activity is created; savedInstanceState is null on a first
     * launch and is passed on unchanged.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        callback.onCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        callback.onDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        callback.onPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        callback.onResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle outState) {
        callback.onSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        callback.onStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        callback.onStopped(activity);
    }
}

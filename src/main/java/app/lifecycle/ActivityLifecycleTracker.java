/*
 * Lets callers subscribe to the activity lifecycle events of the whole application. The
 * constructor resolves the Application from any context and wraps it in a Registry.
 * registerCallback then wraps each ActivityCallback in an ActivityLifecycleForwarder, registers
 * that forwarder with the Application and records it in the registry's set.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class ActivityLifecycleTracker {

    /**
     * Subclasses must handle created, started and resumed; paused, stopped, destroyed and state
     * saving default to doing nothing.
     */
    public static abstract class ActivityCallback {
        public abstract void onCreated(final Activity activity, final Bundle savedInstanceState);
        public abstract void onStarted(final Activity activity);
        public abstract void onResumed(final Activity activity);
        public      void onPaused(final Activity activity) { }
        public      void onStopped(final Activity activity) { }
        public      void onDestroyed(final Activity activity) { }
        public      void onSaveInstanceState(final Activity activity, final Bundle state) { }
    }

    public static class Registry {

        public final Application application;
        public final Set<Application.ActivityLifecycleCallbacks> callbacks = new HashSet<>();

        public Registry(final Application application) {
            this.application = application;
        }
    }

    public final Application application;
    public Registry registry;

    public ActivityLifecycleTracker(final Context context) {
        application = (Application)context.getApplicationContext();
        registry    = new Registry(application);
    }

    public boolean registerCallback(final ActivityCallback callback) {
        // Reading the non-final registry field once keeps the null check and the later uses on the
        // same object, even if the field is reassigned meanwhile.
        final Registry current = registry;
        if (current != null) {
            final boolean registered;
            if (current.application != null) {
                final ActivityLifecycleForwarder forwarder =
                    new ActivityLifecycleForwarder(current, callback);
                current.application.registerActivityLifecycleCallbacks(forwarder);
                // Each call adds a new forwarder, so registering one callback twice makes it
                // receive every event twice.
                current.callbacks.add(forwarder);
                registered = true;
            } else {
                registered = false;
            }
            if (registered) {
                return true;
            }
        }
        return false;
    }
}

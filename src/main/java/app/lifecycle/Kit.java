package app.lifecycle;

import android.content.Context;

/**
 * One part of the crash-report SDK that {@link Batch#with(Context, Kit...)} starts.
 */
public abstract class Kit {

    /**
     * Starts the kit and returns what it reports to the batch's listener.
     */
    public abstract Object onStart(final Context context);
}

package app.lifecycle;

import android.util.Log;

/**
 * Decides whether a message should be logged: either its level reaches the configured
 * minimum level or {@link Log#isLoggable(String, int)} allows it.
 */
public class Logger {
    public int level     = Log.INFO;

    /**
     * Either test suffices. With the default INFO, WARN passes here, while DEBUG needs
     * Log.isLoggable.
     */
    public boolean isLoggable(final String tag, final int level) {
        return  this.level  <= level
                    ||
                Log.isLoggable(tag, level);
    }
}

package app.util;

import java.util.Locale;

/** Formats a time in milliseconds as m:ss, or h:mm:ss from an hour up. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String formatTime(long millis) {
        // Truncates to whole seconds: 59,999 ms gives 0:59 and 3,725,000 ms gives 1:02:05.
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            // Locale.US keeps the digits Western in every locale.
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}

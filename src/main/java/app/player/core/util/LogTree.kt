package app.player.core.util

import android.util.Log
import timber.log.Timber

/** Sends the app's Timber logs to logcat. */
class LogTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // A null tag falls back to "mPlayer"; a throwable's stack trace follows the message on its
        // own line.
        Log.println(priority, tag ?: "mPlayer", if (t == null) message else message + "\n" + Log.getStackTraceString(t))
    }
}

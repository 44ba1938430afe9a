package app.ui.library

import android.view.View
import kotlinx.coroutines.delay

class LibraryStartTask(val view: View, val host: LibraryHost) : Runnable {
    override fun run() {
        host.fragment.launchInScope {
            // Waits 150 ms before refresh instead of refreshing straight away.
            delay(150)
            host.fragment.refresh()
        }
    }
}

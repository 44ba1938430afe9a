/*
 * Run as a pre-draw callback, it waits 150 ms in the fragment's scope, then refreshes the player
 * controls.
 */
package app.ui.library

import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LibraryStartTask(val view: View, val host: LibraryHost) : Runnable {
    override fun run() {
        host.fragment.scope.launch {
            delay(150)
            host.fragment.updateControls()
        }
    }
}

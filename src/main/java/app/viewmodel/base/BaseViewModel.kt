package app.viewmodel.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/** Base of the view models: a coroutine scope on [context] whose jobs end when the view model is cleared. */
abstract class BaseViewModel(context: CoroutineContext) : ViewModel(), CoroutineScope {
    /**
     * The Job makes this scope the parent of every launch. cancel() then ends them all, and
     * cancelChildren ends only the running ones and leaves the scope usable.
     */
    override val coroutineContext: CoroutineContext = context + Job()

    /** Set when the next current-song update is to redraw a whole list, not only the playing row; the row handlers clear it. */
    @get:JvmName("needsFullRefresh")
    var needsFullRefresh = false

    override fun onCleared() {
        super.onCleared()
        // Cancelled after super, and the scope cannot launch again.
        cancel()
    }
}

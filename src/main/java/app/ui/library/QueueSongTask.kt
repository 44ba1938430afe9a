package app.ui.library

import app.data.model.CurrentSong
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Java launches it as a coroutine block (SongSelectedObserver, in the now-playing screen's scope): reads the
 * playing song's file as the data the wave seek bar is drawn from; no file gives an empty wave.
 */
class QueueSongTask(private val observer: SongSelectedObserver, private val song: CurrentSong, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = observer.fragment
        val raw = withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher, off the main thread. A missing path or a folder gives an
            // empty array, and an empty array draws an empty wave.
            File(fragment.songSelectionViewModel.songRepository.getSong(song.id).path).takeIf { it.isFile }?.readBytes() ?: ByteArray(0)
        }
        // withContext returns to the caller's dispatcher, so the view model is set from the
        // context the task was launched in.
        fragment.songDetailViewModel.setRawData(raw)
    }
}

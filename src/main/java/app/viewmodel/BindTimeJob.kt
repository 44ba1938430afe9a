package app.viewmodel

import kotlinx.coroutines.delay

class BindTimeJob(private val viewModel: SongDetailViewModel) {

    suspend fun execute() {
        delay(100)
        // polls the playback position every 100 ms until the state is canceled
        while (true) {
            viewModel.mediaPlaybackConnection.mediaController?.let {
                // Throws if a controller is set but has no playback state.
                val position = it.playbackState!!.position

                // Only the bound state pushes a position. Other states keep polling without
                // updating.
                if (viewModel.bindState == "state_bound")
                    viewModel.setProgress(position.toInt())
            }
            // Cancellation is checked with or without a controller.
            if (viewModel.bindState == "state_canceled")
                return
            delay(100)
        }
    }
}

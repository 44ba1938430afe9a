package app.viewmodel

import kotlinx.coroutines.delay

class BindTimeJob(private val viewModel: SongDetailViewModel) {

    suspend fun execute() {
        delay(100)
        // polls the playback position every 100 ms until the state is canceled
        while (true) {
            viewModel.mediaControllerLiveData.value?.let {
                // Throws if a controller is set but has no playback state.
                val position = it.playbackState!!.f

                // Only the bound state pushes a position. Other states keep polling without
                // updating.
                if (viewModel.state == "state_bound")
                    viewModel.setPosition(position.toInt())
                // Cancellation is checked only while a controller is set.
                if (viewModel.state == "state_canceled")
                    return
            }
            delay(100)
        }
    }
}

/*
 * Connects the UI to playback. It reads the now-playing metadata and playback state from the
 * PlaybackState connection to decide whether a tapped item toggles play and pause or starts fresh.
 * It sends queue updates as a custom action and looks up favorite status on IO, publishing it to
 * LiveData. It also animates the bottom controls through a binding that must be assigned first.
 */
package app.viewmodel

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.animation.AccelerateInterpolator
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.repository.FavoriteRepository
import app.playback.PlaybackState
import app.data.prefs.PreferenceStore
import app.ui.binding.MainScreenBinding
import app.viewmodel.base.BaseViewModel
import app.data.model.parseMediaId
import com.github.florent37.kotlin.pleaseanimate.please
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(
    private val favoritesRepository: FavoriteRepository,
    private val connection: PlaybackState,
    val preferenceStore: PreferenceStore
) : BaseViewModel(Dispatchers.Main) {

    val playbackState = MutableLiveData<PlaybackStateCompat>()

    /**
     * Must be set before showBottomControls or hideBottomControls runs, otherwise the lateinit
     * access throws.
     */
    lateinit var binding: MainScreenBinding
    val isFavorite = MutableLiveData<Boolean>()
    val isAlbumFavorite = MutableLiveData<Boolean>()

    fun togglePlayback(mediaItem: MediaBrowserCompat.MediaItem, bundle: Bundle?) {
        val metadata = connection.getNowPlayingMetadata().value
        val controls = transportControls

        val pbState = connection.getPlaybackState().value
        // True only while buffering, playing or paused, so a stopped or null state always starts
        // the item through playFromMediaId.
        val enabled =
            (pbState != null && (pbState.state == PlaybackStateCompat.STATE_BUFFERING || pbState.state == PlaybackStateCompat.STATE_PLAYING || pbState.state == PlaybackStateCompat.STATE_PAUSED))

        // Same item as the one now playing: toggle instead of starting it again
        if (enabled && mediaItem.description.mediaId!!.parseMediaId().mediaId == metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
            val pbStateUpdated = connection.getPlaybackState().value
            if (pbStateUpdated != null) {
                val state = pbStateUpdated.state
                when {
                    state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING -> {
                        controls?.pause()
                    }

                    // Resumes only when play is allowed: either ACTION_PLAY is advertised, or
                    // ACTION_PLAY_PAUSE is advertised while paused; if neither holds, no command
                    // is sent.
                    pbStateUpdated.actions and PlaybackStateCompat.ACTION_PLAY != 0L || (pbStateUpdated.actions.and(
                        PlaybackStateCompat.ACTION_PLAY_PAUSE
                    ) != 0L && pbStateUpdated.state == PlaybackStateCompat.STATE_PAUSED) -> {
                        controls?.play()
                    }
                }
            }
        } else {
            // The raw, unparsed media id is passed here, while the comparison above uses only the
            // parsed part.
            controls?.playFromMediaId(mediaItem.description.mediaId, bundle)
        }
    }

    /**
     * Runs the same favorite lookup as isFav but writes to a separate LiveData, so album and item
     * status can be observed at the same time.
     */
    fun isAlbumFav(albumId: Long): LiveData<Boolean> {
        launch {
            val isFav = withContext(Dispatchers.IO) {
                return@withContext favoritesRepository.isFavorite(albumId)
            }
            if (isAlbumFavorite.value != isFav) isAlbumFavorite.value = isFav
        }
        return isAlbumFavorite
    }

    fun isFav(id: Long): LiveData<Boolean> {
        launch {
            val isFav = withContext(Dispatchers.IO) {
                return@withContext favoritesRepository.isFavorite(id)
            }
            if (isFavorite.value != isFav) isFavorite.value = isFav
        }
        return isFavorite
    }

    /**
     * Read again on every access and may be null; callers use safe calls, so commands are dropped
     * when no controls exist.
     */
    val transportControls get() = connection.getTransportControls()

    /**
     * Sent as a custom action rather than a direct call; nothing happens if the transport controls
     * are null.
     */
    fun updateQueue(ids: LongArray, type: String) {
        val controls = transportControls
        controls?.sendCustomAction(
            "action_update_queue",
            bundleOf(
                "queue_list_key" to ids,
                "queue_list_type_key" to type
            )
        )
    }

    /**
     * Enables the controls before the 190 ms accelerating animation runs; hideBottomControls
     * disables them first in the same way.
     */
    fun showBottomControls() {
        binding.apply {
            bottomControls.isEnabled = true
            please(190, AccelerateInterpolator()) {
                animate(bottomControls, block = DefaultItemAdder.INSTANCE)
            }.start()
        }
    }

    fun hideBottomControls() {
        binding.apply {
            bottomControls.isEnabled = false
            please(
                190,
                AccelerateInterpolator()
            ) {
                animate(bottomControls, block = MainContainerAdder(this@apply))
            }.start()
        }
    }
}

package app.viewmodel

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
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
import c.g.b.a.f.a.c62
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(
    private val favoritesRepository: FavoriteRepository,
    private val PlaybackConnection: PlaybackState,
    val settingsUtility: PreferenceStore
) : BaseViewModel(Dispatchers.Main) {

    val playbackState = MutableLiveData<PlaybackStateCompat>()

    lateinit var binding: MainScreenBinding
    val isFavorite = MutableLiveData<Boolean>()
    val isAlbumFavorite = MutableLiveData<Boolean>()

    fun togglePlayback(mediaItem: MediaBrowserCompat.MediaItem, bundle: Bundle?) {
        val metadata = PlaybackConnection.getNowPlayingMetadata().value
        val tc = getTransportControls()

        val pbState = PlaybackConnection.getPlaybackState().value
        val enabled =
            (pbState != null && (pbState.state == PlaybackStateCompat.STATE_BUFFERING || pbState.state == PlaybackStateCompat.STATE_PLAYING || pbState.state == PlaybackStateCompat.STATE_PAUSED))

        // Same item as the one now playing: toggle instead of starting it again
        if (enabled && c62.j(mediaItem.description.mediaId!!).mediaId == metadata?.getString("android.media.metadata.MEDIA_ID")) {
            val pbStateUpdated = PlaybackConnection.getPlaybackState().value
            if (pbStateUpdated != null) {
                val pbState = pbStateUpdated.state
                when {
                    pbState == PlaybackStateCompat.STATE_PLAYING || pbState == PlaybackStateCompat.STATE_BUFFERING -> {
                        tc?.a()
                    }

                    pbStateUpdated.actions and PlaybackStateCompat.ACTION_PLAY != 0L || (pbStateUpdated.actions.and(
                        PlaybackStateCompat.ACTION_PLAY_PAUSE
                    ) != 0L && pbStateUpdated.state == PlaybackStateCompat.STATE_PAUSED) -> {
                        tc?.b()
                    }
                }
            }
        } else {
            tc?.a(mediaItem.description.mediaId, bundle)
        }
    }

    fun isAlbumFav(albumId: Long): LiveData<Boolean> {
        launch {
            val isFav = withContext(Dispatchers.IO) {
                return@withContext favoritesRepository.isFavorite(albumId)
            }
            isAlbumFavorite.value = isFav
        }
        return isAlbumFavorite
    }

    fun isFav(id: Long): LiveData<Boolean> {
        launch {
            val isFav = withContext(Dispatchers.IO) {
                return@withContext favoritesRepository.isFavorite(id)
            }
            isFavorite.value = isFav
        }
        return isFavorite
    }

    fun getTransportControls() = PlaybackConnection.getTransportControls()

    fun updateQueue(ids: LongArray, type: String) {
        val tc = getTransportControls()
        tc?.b(
            "action_update_queue",
            bundleOf(
                "queue_list_key" to ids,
                "queue_list_type_key" to type
            )
        )
    }

    fun showBottomControls() {
        binding.apply {
            bottomControls.isEnabled = true
            t.v.t_2.a(190, AccelerateInterpolator()) {
                a(bottomControls) {
                }
            }.a()
        }
    }

    fun hideBottomControls() {
        binding.apply {
            bottomControls.isEnabled = false
            t.v.t_2.a(
                190,
                AccelerateInterpolator()
            ) {
                a(bottomControls) {
                }
            }.a()
        }
    }
}

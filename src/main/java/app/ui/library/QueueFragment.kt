package app.ui.library

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.data.model.BaseItem
import app.data.model.Song
import app.player.listeners.BasePlayerFragment
import app.ui.binding.PlayerBinding
import app.util.asList
import app.util.replaceFragment
import com.bestmobs.musicplayer.R

/**
 * The now-playing screen (fragment_song_detail: PlayerBindingImpl in portrait, PlayerBindingLandImpl in landscape): the
 * playing song of the shared SongDetailViewModel, controls that act on the session, and the wave as seek bar.
 * The base binding's names for the id-only views: backButton is back, shareButton share, moreButton the menu
 * (which opens the lyric screen). The mini player opens it in the nav host under the tag "now_playing".
 */
open class QueueFragment : BasePlayerFragment<BaseItem>() {
    lateinit var binding: PlayerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_song_detail, container, false)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPlayerViewModel(songDetailViewModel)
        // Each handler is wrapped in an Observer through its invoke, and all three are bound to
        // the view's lifecycle.
        songDetailViewModel.currentSong.observe(viewLifecycleOwner, Observer(SongSelectedObserver(this)::invoke))
        songDetailViewModel.progress.observe(viewLifecycleOwner, Observer(SeekBarProgressObserver(this)::invoke))
        songDetailViewModel.playbackState.observe(viewLifecycleOwner, Observer(PlayerStateHandler(this)::invoke))
        // The handlers are cast to the wave view's callback types. The casts are unchecked, hence
        // the suppression on this method.
        binding.waveView.onProgressChanged = PlayerSeekHandler(this) as (Float, Boolean) -> Unit
        binding.waveView.onStartTracking = ProgressChangeHandler(this) as (Float) -> Unit
        binding.waveView.onStopTracking = SeekToPositionHandler(this) as (Float) -> Unit
        binding.shareButton.setOnClickListener(ClickForwarder(this))
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.moreButton.setOnClickListener {
            // The lyric screen gets an empty Bundle and reads the song from songDetailViewModel.
            replaceFragment(requireActivity(), R.id.nav_host_fragment, PlayerFragment(), "lyrics", true, Bundle())
        }
        // currentItem must be a Song. The cast throws otherwise, including when it is null.
        binding.playButton.setOnClickListener { mainViewModel.togglePlayback((currentItem as Song).toMediaItem(), null) }
        // With no transport controls yet, these taps do nothing.
        binding.previousButton.setOnClickListener { mainViewModel.transportControls?.skipToPrevious() }
        binding.nextButton.setOnClickListener { mainViewModel.transportControls?.skipToNext() }
        binding.shuffleButton.setOnClickListener {
            // A null playback state counts as shuffle on, so a tap then sets SHUFFLE_MODE_NONE.
            val on = songDetailViewModel.playbackState.value?.shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_NONE
            mainViewModel.transportControls?.setShuffleMode(if (on) PlaybackStateCompat.SHUFFLE_MODE_NONE else PlaybackStateCompat.SHUFFLE_MODE_ALL)
        }
        // none -> all -> one -> none
        binding.repeatButton.setOnClickListener {
            // A null state or any other mode, such as REPEAT_MODE_GROUP, falls to the else branch
            // and turns repeat off.
            mainViewModel.transportControls?.setRepeatMode(when (songDetailViewModel.playbackState.value?.repeatMode) {
                PlaybackStateCompat.REPEAT_MODE_NONE -> PlaybackStateCompat.REPEAT_MODE_ALL
                PlaybackStateCompat.REPEAT_MODE_ALL -> PlaybackStateCompat.REPEAT_MODE_ONE
                else -> PlaybackStateCompat.REPEAT_MODE_NONE
            })
        }
        // The song's favourite is its place in the favourites list (-7440).
        binding.favoriteButton.setOnClickListener {
            val song = currentItem as Song
            if (favoriteViewModel.isFavorite(song.id)) favoriteViewModel.removeSong(-7440L, song.id) else favoriteViewModel.addSongs(-7440L, song.asList)
            // The flag is read back after the change, so the button shows the stored state.
            songDetailViewModel.isFavorite.value = favoriteViewModel.isFavorite(song.id)
        }
    }
}

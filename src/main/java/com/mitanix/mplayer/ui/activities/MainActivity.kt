/*
 * Hosts the main screen. It inflates activity_main through data binding, hands the binding to
 * MainViewModel, and feeds SongDetailViewModel's current song, playback state and progress to
 * observer objects that update the mini player. The play button reads the latest playback state to
 * choose between pause and play on MainViewModel's transport controls. A tap on the container
 * swaps now playing into the nav host. The companion's static getters let Java callers reach the
 * view model and the controller.
 */
package com.mitanix.mplayer.ui.activities

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.main.observers.MediaStateObserver
import app.main.observers.NowPlayingObserver
import app.main.observers.ProgressBarUpdater
import app.player.listeners.PlayerController
import app.ui.binding.MainScreenBinding
import app.ui.library.LibraryFragment
import app.ui.library.QueueFragment
import app.util.replaceFragment
import app.viewmodel.MainViewModel
import app.viewmodel.SongDetailViewModel
import com.bestmobs.musicplayer.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The main screen: the library in the nav host above the mini player (bottom controls). */
class MainActivity : AppCompatActivity() {
    /**
     * Scoped to this activity through Koin's viewModel delegate, so it outlives configuration
     * changes; the binding and the observers read it.
     */
    val viewModel: SongDetailViewModel by viewModel()
    /**
     * Injected from Koin rather than scoped to the activity; onCreate gives it the binding.
     */
    private val mainViewModel: MainViewModel by inject()
    lateinit var binding: MainScreenBinding

    /** The library shows its tabs in sort mode, the screen's only mode. */
    val isSortMode = true

    /**
     * Created on first access, not when the activity is constructed.
     */
    val playerController by lazy { PlayerController(mainViewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // Must come after setContentView, since that is where binding is assigned.
        mainViewModel.binding = binding
        // Each change builds a new observer object bound to this activity and invokes it with the
        // value.
        viewModel.currentSong.observe(this) { NowPlayingObserver(this).invoke(it) }
        viewModel.playbackState.observe(this) { MediaStateObserver(this).invoke(it) }
        viewModel.progress.observe(this) { ProgressBarUpdater(this).invoke(it) }
        binding.buttonPlay.setOnClickListener {
            // A null state (nothing reported yet) is not STATE_PLAYING, so the tap sends play.
            val state = viewModel.playbackState.value?.state
            // Both calls do nothing while transportControls is null.
            if (state == PlaybackStateCompat.STATE_PLAYING) mainViewModel.transportControls?.pause()
            else mainViewModel.transportControls?.play()
        }
        // A tap on the mini player opens now playing, which NowPlayingObserver finds by its tag
        binding.container.setOnClickListener {
            replaceFragment(this, R.id.nav_host_fragment, QueueFragment(), "now_playing", true, Bundle())
        }
        // On recreation the fragment manager restores the nav host's fragment, so replacing only
        // on a fresh start avoids a second library.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, LibraryFragment()).commit()
        }
    }

    companion object {
        @JvmStatic
        fun getViewModel(activity: MainActivity) = activity.viewModel

        @JvmStatic
        fun getPlayerController(activity: MainActivity) = activity.playerController
    }
}

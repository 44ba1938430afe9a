/*
 * Keeps the player controller in step with the nav host by calling updateControls when the
 * activity is created, on resume and on pause, each time before the superclass call for resume and
 * pause.
 */
package app.player.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.data.model.BaseItem;
import app.data.model.CurrentSong;
import app.ui.library.PlayerFragment;
import app.ui.library.QueueFragment;

import com.bestmobs.musicplayer.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the player controls only while a song is loaded and the nav host shows the now-playing
 * or lyrics screen.
 */
public class SongDetailFragment extends BasePlayerFragment<BaseItem> {

    /**
     * Does nothing when there is no current song or its id is 0. Otherwise it shows the controller
     * if the nav host's current fragment is a QueueFragment or PlayerFragment, and hides it for
     * anything else, including no fragment.
     */
    public final void updateControls() {
        CurrentSong song = getSongDetailViewModel().currentSong.getValue();
        if(song != null) {
            Intrinsics.checkExpressionValueIsNotNull(song, "songDetailViewModel.currentData.value ?: return");
            if(song.id != 0) {
                FragmentActivity activity = getActivity();
                if(activity != null) {
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                    if(!(fragment instanceof QueueFragment) && !(fragment instanceof PlayerFragment)) {
                        getPlayerController().hide();
                        return;
                    }
                    getPlayerController().show();
                    return;
                }
                // Reached when getActivity returns null, as it does while the fragment is not
                // attached.
                throw new IllegalStateException("Fragment not attached");
            }
        }
    }

    @Override
    public void initViews() {
        throw null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateControls();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initViews();
    }

    @Override
    public void onResume() {
        // Called before super.onResume so the controller is already set when resume proceeds.
        updateControls();
        super.onResume();
    }

    @Override
    public void onPause() {
        updateControls();
        super.onPause();
    }
}

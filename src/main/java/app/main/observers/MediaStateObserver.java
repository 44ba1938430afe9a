/*
 * Observes playback states for MainActivity and writes into its view model: first the position as
 * progress, then a bind state chosen by whether playback is playing. A null state throws through
 * the non-null check.
 */
package app.main.observers;

import android.support.v4.media.session.PlaybackStateCompat;

import app.data.model.PlaybackState;
import app.viewmodel.SongDetailViewModel;

import com.mitanix.mplayer.ui.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Pushes each playback state's position and bind state into the view model.
 */
public final class MediaStateObserver extends Lambda<Unit> implements Function1<PlaybackState, Unit> {
    public final MainActivity activity;

    public MediaStateObserver(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(PlaybackState playbackState) {
        if(playbackState != null) {
            // Progress is written before the bind state on every update.
            MainActivity.getViewModel(activity).setProgress(playbackState.position);
            // STATE_PLAYING sets the bind state to "state_bound"; every other state runs the default
            // update.
            if(playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                MainActivity.getViewModel(activity).setBindState("state_bound");
            }
            else {
                // setBindState$default with mask 1 and a null value calls setBindState with its
                // declared default for the first argument.
                SongDetailViewModel.setBindState$default(MainActivity.getViewModel(activity), null, 1);
            }

            return Unit.INSTANCE;
        }
        else {
            Intrinsics.checkParameterIsNotNull(playbackState, "it");
            throw null;
        }
    }
}

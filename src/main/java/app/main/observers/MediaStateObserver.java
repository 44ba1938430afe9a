package app.main.observers;

import app.data.model.PlaybackState;
import app.viewmodel.SongDetailViewModel;

import com.mitanix.mplayer.ui.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Pushes each playback state's position into the view model and refreshes the notification to match.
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
            MainActivity.getViewModel(activity).setProgress(playbackState.position);
            // State 3 sets the notification to "state_bound"; every other state runs the default
            // update.
            if(playbackState.state == 3) {
                activity.getNotificationHelper().setBindState("state_bound");
            }
            else {
                SongDetailViewModel.setBindState$default(activity.getNotificationHelper(), null, 1);
            }

            return Unit.INSTANCE;
        }
        else {
            Intrinsics.checkParameterIsNotNull(playbackState, "it");
            throw null;
        }
    }
}

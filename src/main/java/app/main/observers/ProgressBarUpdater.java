/*
 * Moves MainActivity's circular progress bar to a playback position given as an integer, expressed
 * as a percentage of the current song's duration.
 */
package app.main.observers;

import app.data.model.CurrentSong;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.mitanix.mplayer.ui.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressBarUpdater extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final MainActivity activity;

    public ProgressBarUpdater(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer integer) {
        // A null Integer throws here when unboxed.
        int intValue = integer.intValue();
        CurrentSong song = MainActivity.getViewModel(activity).currentSong.getValue();
        // With no current song the duration is 0, and the bar is left as it is.
        int duration = song != null ? song.duration : 0;
        CircularProgressBar progressBar = activity.getBinding().progressCircular;
        float progress = progressBar.getProgress();
        float total = duration;
        // only redraw when the shown position differs at whole-second precision
        if (total > 0 && (int) (progress * total / 100) / 1000 * 1000 != intValue) {
            float percent = intValue * 100 / total;
            // Positions before 0 or past the duration are clamped to 0% or 100%.
            if (percent < 0.0F) {
                percent = 0.0F;
            } else if (percent > 100.0F) {
                percent = 100.0F;
            }
            progressBar.setProgress(percent);
        }
        return Unit.INSTANCE;
    }
}

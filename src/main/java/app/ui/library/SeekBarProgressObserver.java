/*
 * Moves the audio wave's progress to follow each playback-position emission. The position is
 * measured against the current song's duration and shown as a percentage.
 */
package app.ui.library;

import app.data.model.CurrentSong;
import rm.com.audiowave.AudioWaveView;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SeekBarProgressObserver extends Lambda implements Function1 {
    public final QueueFragment fragment;

    public SeekBarProgressObserver(QueueFragment nowPlayingFragment) {
        super(1);
        this.fragment = nowPlayingFragment;
    }

    public Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        CurrentSong currentSong = this.fragment.getSongDetailViewModel().currentSong.getValue();
        int duration = currentSong != null ? currentSong.duration : 0;
        AudioWaveView audioWaveView = this.fragment.getBinding().waveView;
        // only move the wave when the shown position differs at whole-second precision
        if (duration > 0 && (((int) (audioWaveView.getProgress() * ((float) duration) / 100)) / 1000) * 1000 != intValue) {
            // Example: position 30000 with duration 120000 gives 25.0. Results outside 0..100 are
            // clamped. With no current song the duration is 0, so the guard above skips the update
            // and nothing divides by zero.
            float percent = intValue * 100 / ((float) duration);
            if (percent < 0.0f) {
                percent = 0.0f;
            } else if (percent > 100.0f) {
                percent = 100.0f;
            }
            audioWaveView.setProgress(percent);
        }
        return Unit.INSTANCE;
    }
}

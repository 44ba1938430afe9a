/*
 * Shows or hides MainActivity's player controller on each current-song update, based on the song
 * id and whether a fragment tagged now_playing exists.
 */
package app.main.observers;

import androidx.fragment.app.Fragment;

import app.data.model.CurrentSong;

import com.mitanix.mplayer.ui.activities.MainActivity;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NowPlayingObserver extends Lambda<Unit> implements Function1<CurrentSong, Unit> {
    public final MainActivity activity;

    public NowPlayingObserver(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(CurrentSong currentSong) {
        if(currentSong != null) {
            Fragment fragment = this.activity.getSupportFragmentManager().findFragmentByTag("now_playing");
            // Hides only when the id is neither 0 nor -1 and no now_playing fragment is present;
            // otherwise shows. Example: id 42 with no such fragment hides, id 42 with it shows,
            // and id 0 or -1 always shows.
            if(!ArraysKt.contains((Object[])new Long[]{0L, -1L}, Long.valueOf(currentSong.id)) && fragment == null) {
                MainActivity.getPlayerController(activity).hide();
            }
            else {
                MainActivity.getPlayerController(activity).show();
            }

            return Unit.INSTANCE;
        }
        else {
            // A null song fails the non-null check and throws.
            Intrinsics.checkParameterIsNotNull(currentSong, "it");
            throw null;
        }
    }
}

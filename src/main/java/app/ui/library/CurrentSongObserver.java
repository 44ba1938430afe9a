/*
 * On each playback-state emission, finds the current song's index in the song adapter's list and
 * asks the adapter to rebind that row. The current song comes from the fragment's song detail view
 * model, and an empty CurrentSong is used when none is set.
 */
package app.ui.library;

import app.data.model.CurrentSong;
import app.data.model.PlaybackState;
import app.data.model.Song;
import java.util.Iterator;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CurrentSongObserver extends Lambda implements Function1 {
    public final SongListFragment fragment;

    public CurrentSongObserver(SongListFragment favoriteDetailFragment) {
        super(1);
        this.fragment = favoriteDetailFragment;
    }

    public Object invoke(Object obj) {
        if (((PlaybackState) obj) != null) {
            CurrentSong currentSong = this.fragment.getSongDetailViewModel().currentSong.getValue();
            if (currentSong == null) {
                currentSong = new CurrentSong();
            }
            Intrinsics.checkNotNullExpressionValue(currentSong, "songDetailViewModel.curr\u2026.value ?: MediaItemData()");
            // A linear scan by id leaves i at the first match's index, or at -1 when no song
            // matches.
            Iterator<Song> it = SongListFragment.getSongAdapter(this.fragment).songs.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                if (it.next().id == currentSong.id) {
                    break;
                }
                i++;
            }
            // The +1 shifts the list index by one adapter position. A match at index 2 rebinds
            // position 3, and no match (-1) rebinds position 0.
            SongListFragment.getSongAdapter(this.fragment).notifyItemChanged(i + 1);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(obj, "it");
        throw null;
    }
}

package app.ui.library;

import app.data.model.CurrentSong;
import app.data.model.Song;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Handles updates of the current song for the PlaylistDetailFragment grid. Variant 0 may redraw
 * everything once. Variant 1 always refreshes a single row.
 */
public final class PlaylistDetailCurrentSongObserver extends Lambda implements Function1 {
    public final int variant;
    public final Object target;

    public PlaylistDetailCurrentSongObserver(int variant, Object target) {
        super(1);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.variant == 0) {
            CurrentSong currentSong = (CurrentSong) obj;
            if (currentSong != null) {
                int index = -1;
                int position = 0;
                // This is a linear scan by id, and the first match wins. The index stays -1 when
                // no song matches.
                for (Song song : PlaylistDetailFragment.getSongsAdapter((PlaylistDetailFragment) this.target).songs) {
                    if (song.id == currentSong.id) {
                        index = position;
                        break;
                    }
                    position++;
                }
                // The flag is cleared right after the full notify, so only the first update after
                // it is set redraws all rows.
                if (((PlaylistDetailFragment) this.target).getViewModel().needsFullRefresh()) {
                    PlaylistDetailFragment.getSongsAdapter((PlaylistDetailFragment) this.target).notifyDataSetChanged();
                    ((PlaylistDetailFragment) this.target).getViewModel().setNeedsFullRefresh(false);
                } else {
                    // Row position is list index plus one. The song at index 2 refreshes row 3,
                    // and an unmatched song refreshes row 0.
                    PlaylistDetailFragment.getSongsAdapter((PlaylistDetailFragment) this.target).notifyItemChanged(index + 1);
                }
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(obj, "mediaItemData");
            throw null;
        } else if (this.variant == 1) {
            CurrentSong currentSong = (CurrentSong) obj;
            if (currentSong != null) {
                int index = -1;
                int position = 0;
                for (Song song : PlaylistDetailFragment.getSongsAdapter((PlaylistDetailFragment) this.target).songs) {
                    if (song.id == currentSong.id) {
                        index = position;
                        break;
                    }
                    position++;
                }
                PlaylistDetailFragment.getSongsAdapter((PlaylistDetailFragment) this.target).notifyItemChanged(index + 1);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(obj, "mediaItemData");
            throw null;
        } else {
            throw null;
        }
    }
}

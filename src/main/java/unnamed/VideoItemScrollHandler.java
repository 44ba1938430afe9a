/*
 * A one-argument Kotlin function that redraws the current song's row in a SongsFragment's songs
 * adapter. variant 0 redraws everything when the view model reports that a full refresh is needed,
 * and otherwise one row. variant 1 always redraws one row. Any other variant throws a
 * NullPointerException.
 */
package unnamed;

import app.data.model.CurrentSong;
import app.data.model.Song;
import app.ui.library.SongsFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class VideoItemScrollHandler extends Lambda implements Function1 {
    public final int variant;
    public final Object target;

    public VideoItemScrollHandler(int variant, Object target) {
        super(1);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.variant == 0) {
            CurrentSong currentSong = (CurrentSong) obj;
            if (currentSong != null) {
                // -1 marks the case of no matching id, which turns into adapter position 0 after
                // the offset below.
                int index = -1;
                int position = 0;
                for (Song song : SongsFragment.getSongsAdapter((SongsFragment) this.target).songs) {
                    if (song.id == currentSong.id) {
                        index = position;
                        break;
                    }
                    position++;
                }
                // The flag is read and then cleared, so a single full redraw serves each request
                // for one.
                if (((SongsFragment) this.target).getViewModel().needsFullRefresh()) {
                    SongsFragment.getSongsAdapter((SongsFragment) this.target).notifyDataSetChanged();
                    ((SongsFragment) this.target).getViewModel().setNeedsFullRefresh(false);
                } else {
                    // Position is the list index plus one; a current song at index 4 refreshes
                    // adapter item 5.
                    SongsFragment.getSongsAdapter((SongsFragment) this.target).notifyItemChanged(index + 1);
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
                for (Song song : SongsFragment.getSongsAdapter((SongsFragment) this.target).songs) {
                    if (song.id == currentSong.id) {
                        index = position;
                        break;
                    }
                    position++;
                }
                SongsFragment.getSongsAdapter((SongsFragment) this.target).notifyItemChanged(index + 1);
                return Unit.INSTANCE;
            }
            // Reached only with null, for which checkNotNullParameter throws, naming
            // mediaItemData.
            Intrinsics.checkNotNullParameter(obj, "mediaItemData");
            throw null;
        } else {
            throw null;
        }
    }
}

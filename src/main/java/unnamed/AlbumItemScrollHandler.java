/*
 * A one-argument Kotlin function that redraws the row of the current song in a
 * FolderDetailFragment's songs adapter. variant picks the behaviour: 0 may redraw the whole list
 * when the view model asks for a full refresh, 1 always updates just the matching row, and any
 * other value throws a NullPointerException.
 */
package unnamed;

import app.data.model.CurrentSong;
import app.data.model.Song;
import app.ui.library.FolderDetailFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AlbumItemScrollHandler extends Lambda implements Function1 {
    public final int variant;
    public final Object target;

    public AlbumItemScrollHandler(int variant, Object target) {
        super(1);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.variant == 0) {
            CurrentSong currentSong = (CurrentSong) obj;
            if (currentSong != null) {
                // index stays -1 when no song has the current id, so the later index + 1 becomes
                // adapter position 0.
                int index = -1;
                int position = 0;
                for (Song song : FolderDetailFragment.getSongsAdapter((FolderDetailFragment) this.target).songs) {
                    if (song.id == currentSong.id) {
                        index = position;
                        break;
                    }
                    position++;
                }
                // The full-refresh flag is cleared right after notifyDataSetChanged, so only the
                // first update after it is set redraws everything.
                if (((FolderDetailFragment) this.target).getViewModel().needsFullRefresh()) {
                    FolderDetailFragment.getSongsAdapter((FolderDetailFragment) this.target).notifyDataSetChanged();
                    ((FolderDetailFragment) this.target).getViewModel().setNeedsFullRefresh(false);
                } else {
                    // Adapter positions are one past list positions: a song at list index 2 is
                    // redrawn at position 3.
                    FolderDetailFragment.getSongsAdapter((FolderDetailFragment) this.target).notifyItemChanged(index + 1);
                }
                return Unit.INSTANCE;
            }
            // A null argument ends here, where checkNotNullParameter throws with the parameter
            // name.
            Intrinsics.checkNotNullParameter(obj, "mediaItemData");
            throw null;
        } else if (this.variant == 1) {
            CurrentSong currentSong = (CurrentSong) obj;
            if (currentSong != null) {
                int index = -1;
                int position = 0;
                for (Song song : FolderDetailFragment.getSongsAdapter((FolderDetailFragment) this.target).songs) {
                    if (song.id == currentSong.id) {
                        index = position;
                        break;
                    }
                    position++;
                }
                FolderDetailFragment.getSongsAdapter((FolderDetailFragment) this.target).notifyItemChanged(index + 1);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(obj, "mediaItemData");
            throw null;
        } else {
            throw null;
        }
    }
}

/*
 * A one-argument Kotlin function that redraws the current song's row in the songs adapter of a
 * MediaGridPresenter. With variant 0 it honours the view model's full-refresh flag. With variant 1
 * it always changes one row. Any other variant throws a NullPointerException.
 */
package unnamed;

import app.data.model.CurrentSong;
import app.data.model.Song;
import app.ui.library.MediaGridPresenter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MediaItemScrollHandler extends Lambda implements Function1 {
    public final int variant;
    public final Object target;

    public MediaItemScrollHandler(int variant, Object target) {
        super(1);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.variant == 0) {
            CurrentSong currentSong = (CurrentSong) obj;
            if (currentSong != null) {
                // The linear search stops at the first id match; with no match index remains -1
                // and position 0 is notified.
                int index = -1;
                int position = 0;
                for (Song song : MediaGridPresenter.getSongsAdapter((MediaGridPresenter) this.target).songs) {
                    if (song.id == currentSong.id) {
                        index = position;
                        break;
                    }
                    position++;
                }
                // When the flag is set, the whole list is redrawn once and the flag is reset, so
                // later updates go back to single-row changes.
                if (((MediaGridPresenter) this.target).getViewModel().needsFullRefresh()) {
                    MediaGridPresenter.getSongsAdapter((MediaGridPresenter) this.target).notifyDataSetChanged();
                    ((MediaGridPresenter) this.target).getViewModel().setNeedsFullRefresh(false);
                } else {
                    // The adapter is offset by one from the song list: list index 0 maps to
                    // adapter position 1.
                    MediaGridPresenter.getSongsAdapter((MediaGridPresenter) this.target).notifyItemChanged(index + 1);
                }
                return Unit.INSTANCE;
            }
            // Only a null argument reaches this point, and checkNotNullParameter throws for it.
            Intrinsics.checkNotNullParameter(obj, "mediaItemData");
            throw null;
        } else if (this.variant == 1) {
            CurrentSong currentSong = (CurrentSong) obj;
            if (currentSong != null) {
                int index = -1;
                int position = 0;
                for (Song song : MediaGridPresenter.getSongsAdapter((MediaGridPresenter) this.target).songs) {
                    if (song.id == currentSong.id) {
                        index = position;
                        break;
                    }
                    position++;
                }
                MediaGridPresenter.getSongsAdapter((MediaGridPresenter) this.target).notifyItemChanged(index + 1);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(obj, "mediaItemData");
            throw null;
        } else {
            throw null;
        }
    }
}

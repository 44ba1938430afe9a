package unnamed;

import app.data.model.CurrentSong;
import app.data.model.Song;
import app.ui.library.FolderDetailFragment;

/**
 * Handles current-song updates for the FolderDetailFragment list. Variant 0 honours a pending full
 * refresh. Variant 1 only ever touches the matching row.
 */
public final class AlbumItemScrollHandler extends w.p.c.i implements w.p.b.l {
    public final int variant;
    public final Object target;

    public AlbumItemScrollHandler(int i, Object obj) {
        super(1);
        this.variant = i;
        this.target = obj;
    }

    @Override // w.p.b.l
    public final Object b(Object obj) {
        int i = this.variant;
        if (i == 0) {
            CurrentSong currentSong = (CurrentSong) obj;
            if (currentSong != null) {
                int index = -1;
                int position = 0;
                // The search compares ids in list order and stops at the first equal one. Without
                // a match the index remains -1.
                for (Song song : FolderDetailFragment.getAdapter((FolderDetailFragment) this.target).items) {
                    if (song.id == currentSong.id) {
                        index = position;
                        break;
                    }
                    position++;
                }
                // The view model flag is reset after one notifyChanged(), so later updates fall
                // back to single-row refreshes.
                if (((FolderDetailFragment) this.target).getViewModel().needsFullRefresh()) {
                    FolderDetailFragment.getAdapter((FolderDetailFragment) this.target).observable.notifyChanged();
                    ((FolderDetailFragment) this.target).getViewModel().setNeedsFullRefresh(false);
                } else {
                    // The adapter position is offset by one from the list index. Index 0 maps to
                    // row 1, and -1 maps to row 0.
                    FolderDetailFragment.getAdapter((FolderDetailFragment) this.target).refreshItem(index + 1);
                }
                return w.l.a;
            }
            w.p.c.h.a("mediaItemData");
            throw null;
        } else if (i == 1) {
            CurrentSong currentSong = (CurrentSong) obj;
            if (currentSong != null) {
                int index = -1;
                int position = 0;
                for (Song song : FolderDetailFragment.getAdapter((FolderDetailFragment) this.target).items) {
                    if (song.id == currentSong.id) {
                        index = position;
                        break;
                    }
                    position++;
                }
                FolderDetailFragment.getAdapter((FolderDetailFragment) this.target).refreshItem(index + 1);
                return w.l.a;
            }
            w.p.c.h.a("mediaItemData");
            throw null;
        } else {
            throw null;
        }
    }
}

package app.ui.library;

import app.data.model.Song;
import java.util.List;

/**
 * On each playlists emission, opens the add-to-playlist choice for the song given at construction.
 * A null list throws.
 */
public final class SongListObserver extends w.p.c.i implements w.p.b.l {
    public final SearchFragment fragment;
    public final Song song;

    public SongListObserver(SearchFragment searchFragment, Song song2) {
        super(1);
        this.fragment = searchFragment;
        this.song = song2;
    }

    public Object b(Object obj) {
        List list = (List) obj;
        if (list != null) {
            this.fragment.showAddToPlaylist(list, this.song);
            return w.l.a;
        }
        w.p.c.h.a("it");
        throw null;
    }
}

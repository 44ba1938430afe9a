package app.ui.library;

import app.library.adapters.AlbumAdapter;
import java.util.List;

/**
 * Feeds each album list to the fragment's albumAdapter. A null list, or an adapter not yet
 * created, ends in a throw, so attach this only after the adapter is set.
 */
public final class AlbumListObserver extends w.p.c.i implements w.p.b.l {
    public final ArtistDetailFragment fragment;

    public AlbumListObserver(ArtistDetailFragment artistDetailFragment) {
        super(1);
        this.fragment = artistDetailFragment;
    }

    public Object b(Object obj) {
        List list = (List) obj;
        if (list != null) {
            AlbumAdapter adapter = this.fragment.albumAdapter;
            if (adapter != null) {
                adapter.setItems(list);
                return w.l.a;
            }
            w.p.c.h.b("albumAdapter");
            throw null;
        }
        w.p.c.h.a("it");
        throw null;
    }
}

package app.ui.library;

import app.library.adapters.ArtistAdapter;
import java.util.List;

/**
 * Hands every artist list to the adapter without comparing it to the current one. A null list or a
 * missing adapter throws.
 */
public final class ArtistListObserver extends w.p.c.i implements w.p.b.l {
    public final ArtistsFragment fragment;

    public ArtistListObserver(ArtistsFragment artistsFragment) {
        super(1);
        this.fragment = artistsFragment;
    }

    public Object b(Object obj) {
        List list = (List) obj;
        if (list != null) {
            ArtistAdapter adapter = this.fragment.artistAdapter;
            if (adapter != null) {
                adapter.setArtists(list);
                return w.l.a;
            }
            w.p.c.h.b("artistAdapter");
            throw null;
        }
        w.p.c.h.a("list");
        throw null;
    }
}

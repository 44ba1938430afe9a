package app.ui.library;

import app.library.adapters.PlaylistAdapter;
import c.g.b.a.f.a.c62;
import java.util.Collection;
import java.util.List;

/**
 * Pushes each playlist emission into the PlaylistsFragment adapter. A null list or a missing
 * adapter throws.
 */
public final class PlaylistObserver extends w.p.c.i implements w.p.b.l {
    public final PlaylistsFragment fragment;

    public PlaylistObserver(PlaylistsFragment playlistsFragment) {
        super(1);
        this.fragment = playlistsFragment;
    }

    public Object b(Object obj) {
        List list = (List) obj;
        if (list != null) {
            PlaylistAdapter adapter = this.fragment.playlistAdapter;
            if (adapter == null) {
                w.p.c.h.b("playlistAdapter");
                throw null;
            } else if (!c62.a((Collection) adapter.playlists, (Collection) list)) {
                adapter.playlists = w.m.a.b((Collection) list);
                adapter.a_4.b();
            }
            return w.l.a;
        }
        w.p.c.h.a("it");
        throw null;
    }
}

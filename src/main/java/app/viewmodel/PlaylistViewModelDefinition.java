package app.viewmodel;

import app.library.PlaylistRepository;

/**
 * Builds a PlaylistViewModel from a PlaylistRepository, which is distinct from AlbumRepository. The
 * parameters argument must be non-null but is never read.
 */
public final class PlaylistViewModelDefinition extends w.p.c.i implements w.p.b.p {

    public static final PlaylistViewModelDefinition INSTANCE;
    static {
        PlaylistViewModelDefinition playlistViewModelDefinition = new PlaylistViewModelDefinition();
        INSTANCE = playlistViewModelDefinition;
    }

    public PlaylistViewModelDefinition() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object it) {
        x.d.c.m.a scope = (x.d.c.m.a) receiver;
        x.d.c.j.a parameters = (x.d.c.j.a) it;
        if (scope == null) {
            w.p.c.h.a("$receiver");
            throw null;
        } else if (parameters == null) {
            w.p.c.h.a("it");
            throw null;
        } else {
            PlaylistRepository albumRepository2 = (PlaylistRepository) scope.a(w.p.c.o.a(PlaylistRepository.class), null, null);
            return new PlaylistViewModel(albumRepository2);
        }
    }
}

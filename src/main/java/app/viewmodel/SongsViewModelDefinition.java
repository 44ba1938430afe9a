package app.viewmodel;

import app.library.MusicRepository;

/**
 * Builds a SongSelectionViewModel from a MusicRepository taken from the scope. The parameters
 * argument must be non-null but is never read.
 */
public final class SongsViewModelDefinition extends w.p.c.i implements w.p.b.p {

    public static final SongsViewModelDefinition INSTANCE;
    static {
        SongsViewModelDefinition songsViewModelDefinition = new SongsViewModelDefinition();
        INSTANCE = songsViewModelDefinition;
    }

    public SongsViewModelDefinition() {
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
            return new SongSelectionViewModel((MusicRepository) scope.a(w.p.c.o.a(MusicRepository.class), null, null));
        }
    }
}

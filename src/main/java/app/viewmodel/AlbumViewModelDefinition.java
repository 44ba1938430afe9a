package app.viewmodel;

import app.library.AlbumRepository;

/**
 * Builds an AlbumViewModel from an AlbumRepository taken from the scope. The parameters argument
 * must be non-null but is never read.
 */
public final class AlbumViewModelDefinition extends w.p.c.i implements w.p.b.p {

    public static final AlbumViewModelDefinition INSTANCE;
    static {
        AlbumViewModelDefinition albumViewModelDefinition = new AlbumViewModelDefinition();
        INSTANCE = albumViewModelDefinition;
    }

    public AlbumViewModelDefinition() {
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
            return new AlbumViewModel((AlbumRepository) scope.a(w.p.c.o.a(AlbumRepository.class), null, null));
        }
    }
}

package app.viewmodel;

import app.library.ArtistsRepository;

/**
 * Builds an ArtistViewModel from an ArtistsRepository, not ArtistRepository. The parameters
 * argument is only null-checked.
 */
public final class ArtistsViewModelDefinition extends w.p.c.i implements w.p.b.p {

    public static final ArtistsViewModelDefinition INSTANCE;
    static {
        ArtistsViewModelDefinition artistsViewModelDefinition = new ArtistsViewModelDefinition();
        INSTANCE = artistsViewModelDefinition;
    }

    public ArtistsViewModelDefinition() {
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
            return new ArtistViewModel((ArtistsRepository) scope.a(w.p.c.o.a(ArtistsRepository.class), null, null));
        }
    }
}

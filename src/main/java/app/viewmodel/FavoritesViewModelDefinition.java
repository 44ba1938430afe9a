package app.viewmodel;

import app.data.repository.FavoriteRepository;

/**
 * Two-argument definition that builds a FavoriteViewModel from a FavoriteRepository taken from the
 * scope. Both arguments must be non-null, and the second is only checked.
 */
public final class FavoritesViewModelDefinition extends w.p.c.i implements w.p.b.p {

    public static final FavoritesViewModelDefinition INSTANCE = new FavoritesViewModelDefinition();

    public FavoritesViewModelDefinition() {
        super(2);
    }

    @Override // w.p.b.p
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
            return new FavoriteViewModel((FavoriteRepository) scope.a(w.p.c.o.a(FavoriteRepository.class), null, null));
        }
    }
}

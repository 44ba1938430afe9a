package app.viewmodel;

import app.library.FolderRepository;

/**
 * Despite its name, this builds a FolderViewModel from a FolderRepository. The second argument is
 * null-checked only.
 */
public final class HomeViewModelDefinition extends w.p.c.i implements w.p.b.p {

    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    public HomeViewModelDefinition() {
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
            return new FolderViewModel((FolderRepository) scope.a(w.p.c.o.a(FolderRepository.class), null, null));
        }
    }
}

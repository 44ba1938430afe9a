package app.viewmodel;

import app.data.repository.FavoriteRepository;
import app.playback.PlaybackState;
import app.data.prefs.PreferenceStore;

/**
 * Despite its name, this builds a MainViewModel. It takes the FavoriteRepository, PlaybackState and
 * PreferenceStore from the scope, in that constructor order.
 */
public final class RepositoryViewModelDefinition extends w.p.c.i implements w.p.b.p {

    public static final RepositoryViewModelDefinition INSTANCE = new RepositoryViewModelDefinition();

    public RepositoryViewModelDefinition() {
        super(2);
    }

    @Override // w.p.b.p
    public Object a(Object receiver, Object it) {
        x.d.c.m.a receiver2 = (x.d.c.m.a) receiver;
        x.d.c.j.a parameters = (x.d.c.j.a) it;
        if (receiver2 == null) {
            w.p.c.h.a("$receiver");
            throw null;
        } else if (parameters == null) {
            w.p.c.h.a("it");
            throw null;
        } else {
            return new MainViewModel((FavoriteRepository) receiver2.a(w.p.c.o.a(FavoriteRepository.class), null, null), (PlaybackState) receiver2.a(w.p.c.o.a(PlaybackState.class), null, null), (PreferenceStore) receiver2.a(w.p.c.o.a(PreferenceStore.class), null, null));
        }
    }
}

package app.viewmodel;

import app.library.AlbumRepository;
import app.library.ArtistsRepository;
import app.library.MusicRepository;

/**
 * Despite its name, this builds a SearchViewModel. The repositories must be passed in constructor
 * order: song, album, then artists. The parameters argument is checked but unused.
 */
public final class DetailViewModelDefinition extends w.p.c.i implements w.p.b.p {

    public static final DetailViewModelDefinition INSTANCE;
    static {
        DetailViewModelDefinition detailViewModelDefinition = new DetailViewModelDefinition();
        INSTANCE = detailViewModelDefinition;
    }

    public DetailViewModelDefinition() {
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
            return new SearchViewModel((MusicRepository) scope.a(w.p.c.o.a(MusicRepository.class), null, null), (AlbumRepository) scope.a(w.p.c.o.a(AlbumRepository.class), null, null), (ArtistsRepository) scope.a(w.p.c.o.a(ArtistsRepository.class), null, null));
        }
    }
}

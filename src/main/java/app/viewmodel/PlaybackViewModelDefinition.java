package app.viewmodel;

import android.content.Context;

import app.data.repository.FavoriteRepository;
import app.playback.PlaybackState;

/**
 * Builds a SongDetailViewModel from the Context, FavoriteRepository and PlaybackState in the scope.
 * Each instance it returns adds observers to that PlaybackState.
 */
public final class PlaybackViewModelDefinition extends w.p.c.i implements w.p.b.p {

    public static final PlaybackViewModelDefinition INSTANCE;
    static {
        PlaybackViewModelDefinition playbackViewModelDefinition = new PlaybackViewModelDefinition();
        INSTANCE = playbackViewModelDefinition;
    }

    public PlaybackViewModelDefinition() {
        super(2);
    }

    @Override // w.p.b.p
    public Object a(Object receiver, Object unused) {
        x.d.c.m.a scope = (x.d.c.m.a) receiver;
        x.d.c.j.a parameters = (x.d.c.j.a) unused;
        if (scope == null) {
            w.p.c.h.a("$receiver");
            throw null;
        } else if (parameters == null) {
            w.p.c.h.a("it");
            throw null;
        } else {
            return new SongDetailViewModel((Context) scope.a(w.p.c.o.a(Context.class), null, null), (FavoriteRepository) scope.a(w.p.c.o.a(FavoriteRepository.class), null, null), (PlaybackState) scope.a(w.p.c.o.a(PlaybackState.class), null, null));
        }
    }
}

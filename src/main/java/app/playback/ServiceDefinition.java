package app.playback;

import android.app.Application;

import app.library.MusicRepository;
import app.playback.viewmodel.BrowserViewModel;
import app.playback.viewmodel.PlayerViewModel;
import app.data.prefs.PreferenceStore;

import w.p.b.p;
import w.p.c.h;
import w.p.c.i;
import w.p.c.o;

import x.d.c.m.a;

/**
 * Factory for PlayerViewModel; it resolves five dependencies from scope, which must all be
 * registered or the lookup fails.
 */
public final class ServiceDefinition extends i implements p {
    public static final ServiceDefinition INSTANCE=new ServiceDefinition();
    @Override
    public Object a(Object first, Object second) {
        a scope = (a)first;
        x.d.c.j.a parameters = (x.d.c.j.a)second;

        if (scope == null) {
            h.a("$receiver");
            throw null;
        }
        if (parameters == null) {
            h.a("it");
            throw null;
        }
        Object dependency = scope.a(o.a(Application.class), null, null);
        Application application = (Application)dependency;
        dependency = scope.a(o.a(BrowserViewModel.class), null, null);
        BrowserViewModel playbackControl = (BrowserViewModel)dependency;
        dependency = scope.a(o.a(MusicRepository.class), null, null);
        MusicRepository songsRepository = (MusicRepository)dependency;
        dependency = scope.a(o.a(PreferenceStore.class), null, null);
        PreferenceStore preferenceStore = (PreferenceStore)dependency;

        dependency = scope.a(o.a(PreferenceStore.class), null, null);
        PreferenceStore settingsStore = (PreferenceStore)dependency;




        // Argument order must match the PlayerViewModel constructor.
        return new PlayerViewModel(application, playbackControl, songsRepository, preferenceStore, (PreferenceStore)settingsStore);
    }


    public ServiceDefinition() {
        super(2);
    }
}

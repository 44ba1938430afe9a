package app.playback;

import app.playback.viewmodel.AlbumViewModel;
import app.playback.viewmodel.AppViewModel;
import app.playback.viewmodel.BrowserViewModel;
import app.playback.viewmodel.PlayerViewModel;

import w.p.b.l;
import w.p.c.h;
import w.p.c.i;
import w.p.c.o;

import x.d.c.i.a;

/**
 * Registers the two view model factories in the module.
 */
public final class AppModuleDefinition extends i implements l {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();


    @Override
    public Object b(Object value) {
        a module = (a)value;
        if (module == null) {
            h.a("$receiver");
            throw null;
        }
        AppViewModelDefinition appDefinition = AppViewModelDefinition.INSTANCE;
        x.d.c.e.b kind = x.d.c.e.b.Factory;
        x.d.c.e.a serviceDefinition = new x.d.c.e.a<>(null, null, o.a(AppViewModel.class));
        serviceDefinition.c_4 = appDefinition;
        // The factory that builds AppViewModel is also bound to BrowserViewModel, so both come
        // from one definition.
        c.b.a.a.a.a(module, serviceDefinition, c.b.a.a.a.a(serviceDefinition, kind, false, false, 1), BrowserViewModel.class, serviceDefinition);
        ServiceDefinition playerDefinition = ServiceDefinition.INSTANCE;
        x.d.c.e.b playerKind = x.d.c.e.b.Factory;
        x.d.c.e.a playerServiceDefinition = new x.d.c.e.a<>(null, null, o.a(PlayerViewModel.class));
        playerServiceDefinition.c_4 = playerDefinition;
        // Likewise, PlayerViewModel's factory is also bound to AlbumViewModel.
        c.b.a.a.a.a(module, playerServiceDefinition, c.b.a.a.a.a(playerServiceDefinition, playerKind, false, false, 1), AlbumViewModel.class, playerServiceDefinition);
        return w.l.a;

    }

    public AppModuleDefinition() {
        super(1);
    }
}

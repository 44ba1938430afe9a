package app.playback;

import android.app.Application;

import app.playback.viewmodel.AppViewModel;

import w.p.b.p;
import w.p.c.h;
import w.p.c.i;
import w.p.c.o;

import x.d.c.m.a;

/**
 * Factory that builds an AppViewModel from the Application found in scope; the parameters are
 * required but not used.
 */
public final class AppViewModelDefinition extends i implements p {
    @Override
    public Object a(Object first,Object second) {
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
        Object application = scope.a(o.a(Application.class), null, null);
        return new AppViewModel((Application)application);
    }
    public final static AppViewModelDefinition INSTANCE=new AppViewModelDefinition();


    public AppViewModelDefinition() {
        // Arity 2: scope and parameters.
        super(2);
    }
}

package app.playback;

import app.library.MusicRepository;

import c.g.b.a.f.a.c62;

import com.mitanix.mplayer.playback.mPlayerService;

import java.util.List;

import q.a.z_2;

import w.n.i.a;
import w.p.b.p;

@w.n.j.a.e(c = "com.mitanix.mplayer.playback.mPlayerService$loadChildren$1", f = "mPlayerService.kt", l = {}, m = "invokeSuspend")
public final class LoadChildrenAction extends w.n.j.a.h implements p {
    public z_2 scope;

    public final List children;
    public final mPlayerService service;

    @Override
    public final w.n.d<w.l> a(final Object value, final w.n.d<?> completion) {
        if (completion == null) {
            w.p.c.h.a("completion");
            throw null;
        }

        // Each call builds a fresh instance that carries the same service and list.
        LoadChildrenAction action = new LoadChildrenAction(this.service, this.children, completion);
        action.scope = (z_2)value;
        return (w.n.d<w.l>) (w.n.d) action;
    }

    @Override
    public final Object a(Object first, Object second) {
        return ((LoadChildrenAction) (Object) this.a(first, (w.n.d)second)).c(w.l.a);
    }

    @Override
    public final Object c(Object result) {
        a suspended = a.COROUTINE_SUSPENDED;
        // Rethrows if the result holds a failure, before any work is done.
        c62.g(result);

        // The body has no suspension points, so it finishes in a single call.
        this.children.addAll(c62.d(((MusicRepository) service.serviceLocator.getValue()).getSongs()));
        return w.l.a;
    }

    public LoadChildrenAction(mPlayerService service,List children, w.n.d completion) {
        super(2, completion);
        this.service=service;
        this.children=children;
    }
}

package app.di;

import android.content.ComponentName;
import android.content.Context;

import app.playback.PlaybackConnection;

import com.mitanix.mplayer.playback.mPlayerService;

import w.p.b.p;
import w.p.c.i;
import w.p.c.o;

import x.d.c.m.a;

// Builds a PlaybackConnection bound to the playback service.
public final class PlaybackServiceDefinition extends i implements p {
    public static final PlaybackServiceDefinition instance = new PlaybackServiceDefinition();

    public PlaybackServiceDefinition() {
        // The 2 passed to super matches the two parameters that a(receiver, parameters) takes.
        super(2);
    }

    /**
     * The receiver must be the scope and the parameters must be x.d.c.j.a. A null for either is
     * reported by name through w.p.c.h.a, and then throws.
     */
    @Override
    public Object a(Object receiver, Object parameters) {
        a scope = (a) receiver;
        x.d.c.j.a it = (x.d.c.j.a) parameters;
        if (scope == null) {
            w.p.c.h.a("$receiver");
            throw null;
        }
        if (it == null) {
            w.p.c.h.a("it");
            throw null;
        }
        // The Context is resolved from the scope twice, once for the ComponentName and once for
        // the connection. Both get whatever the scope yields for Context.class.
        ComponentName serviceName = new ComponentName(
                (Context) scope.a(o.a(Context.class), null, null),
                mPlayerService.class
        );
        return new PlaybackConnection(
                (Context) scope.a(o.a(Context.class), null, null),
                serviceName
        );
    }
}

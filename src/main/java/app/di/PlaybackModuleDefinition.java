package app.di;

import app.playback.PlaybackConnection;
import app.playback.PlaybackState;

import w.p.b.l;
import w.p.c.i;
import w.p.c.o;

import x.d.c.e.b;
import x.d.c.i.a;

// Declares the PlaybackConnection factory in the module, also bound as PlaybackState.
public final class PlaybackModuleDefinition extends i implements l {
    public static final PlaybackModuleDefinition instance = new PlaybackModuleDefinition();

    public PlaybackModuleDefinition() {
        // The 1 passed to super matches the single receiver argument of b.
        super(1);
    }

    @Override
    public Object b(Object receiver) {
        a $this$module = (a) receiver;
        if ($this$module == null) {
            w.p.c.h.a("$receiver");
            throw null;
        }
        // b.Factory marks this as a factory definition, so each request runs
        // PlaybackServiceDefinition again instead of reusing one instance.
        b factory = b.Factory;
        x.d.c.e.a beanDefinition = new x.d.c.e.a<>(null, null, o.a(PlaybackConnection.class));
        // The factory function must be set before the definition is registered on the next line.
        beanDefinition.c_4 = PlaybackServiceDefinition.instance;
        // Registers the definition for PlaybackConnection and also binds it to PlaybackState, so a
        // request for either type gets the same factory.
        c.b.a.a.a.a($this$module, beanDefinition, c.b.a.a.a.a(beanDefinition, factory, false, false, 1),
                PlaybackState.class, beanDefinition);
        return w.l.a;
    }
}

package app.alert.ui;

import app.alert.item.AlertItem;

import w.p.b.l;
import w.p.c.h;
import w.p.c.i;

/**
 * Stateless action that accepts any non-null item and does nothing; shared through INSTANCE.
 */
public final class NoopAction extends i implements l {
    @Override
    public Object b(Object object) {

        if ((AlertItem)object == null) {
            h.a("it");
            throw null;
        }
        return w.l.a;
    }

    public static final NoopAction INSTANCE = new NoopAction();

    public NoopAction() {
        // Arity 1: the action takes one argument.
        super(1);
    }
}

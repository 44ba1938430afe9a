package app.viewmodel;

/**
 * Adds a decoration that needs no layout. It holds no state, so the single INSTANCE serves every
 * call.
 */
public final class DefaultItemAdder extends w.p.c.i implements w.p.b.l {

    public static final DefaultItemAdder INSTANCE;
    static {
        DefaultItemAdder defaultItemAdder = new DefaultItemAdder();
        INSTANCE = defaultItemAdder;
    }

    public DefaultItemAdder() {
        super(1);
    }

    @Override // w.p.b.l
    public Object b(Object receiver) {
        c.f.a.a.a.f.b decorationList = (c.f.a.a.a.f.b) receiver;
        if (decorationList == null) {
            w.p.c.h.a("$receiver");
            throw null;
        } else {
            c.f.a.a.a.f.g.b decoration = new c.f.a.a.a.f.g.d();
            decorationList.a.add(decoration);
            decoration.h_3 = null;
            decoration.g = null;
            return w.l.a;
        }
    }
}

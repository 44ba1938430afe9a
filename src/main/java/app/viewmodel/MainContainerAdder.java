package app.viewmodel;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Adds a decoration built around the hider's mainContainer layout to the list it receives. The
 * layout must be non-null.
 */
public final class MainContainerAdder extends w.p.c.i implements w.p.b.l {

    public final MainViewModel.BottomControlsHider hider;

    public MainContainerAdder(MainViewModel.BottomControlsHider bottomControlsHider) {
        super(1);
        this.hider = bottomControlsHider;
    }

    @Override // w.p.b.l
    public Object b(Object receiver) {
        c.f.a.a.a.f.b decorationList = (c.f.a.a.a.f.b) receiver;
        if (decorationList == null) {
            w.p.c.h.a("$receiver");
            throw null;
        } else {
            MainViewModel.BottomControlsHider mainContainer = this.hider;
            ConstraintLayout layout = mainContainer.container.mainContainer;
            w.p.c.h.a(layout, "mainContainer");
            c.f.a.a.a.f.g.b decoration = new c.f.a.a.a.f.g.c_2(layout);
            // The decoration is added to the list first. Both of its fields are then set to null.
            decorationList.a.add(decoration);
            decoration.h_3 = null;
            decoration.g = null;
            return w.l.a;
        }
    }
}

/*
 * Single-argument callback that ignores its item and returns Unit; the shared INSTANCE serves as
 * the cancel button's action.
 */
package app.alert.ui;

import app.alert.item.AlertItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoopAction extends Lambda implements Function1 {
    @Override
    public Object invoke(Object object) {

        // A null argument makes the Intrinsics check throw instead of returning.
        if ((AlertItem)object == null) {
            Intrinsics.checkNotNullParameter(object, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public static final NoopAction INSTANCE = new NoopAction();

    public NoopAction() {
        super(1);
    }
}

package app.viewmodel;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The bottom controls return to their original position. It holds no state, so the single
 * INSTANCE serves every call.
 */
public final class DefaultItemAdder extends Lambda<Unit> implements Function1<Expectations, Unit> {

    public static final DefaultItemAdder INSTANCE;
    static {
        DefaultItemAdder defaultItemAdder = new DefaultItemAdder();
        INSTANCE = defaultItemAdder;
    }

    public DefaultItemAdder() {
        super(1);
    }

    @Override
    public Unit invoke(Expectations receiver) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            throw null;
        } else {
            receiver.originalPosition();
            return Unit.INSTANCE;
        }
    }
}

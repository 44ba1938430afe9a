/*
 * Animation expectation callback: given an Expectations receiver, it anchors that receiver under
 * the binding's mainContainer and returns Unit.
 */
package app.viewmodel;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.MainScreenBinding;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The bottom controls move below the binding's mainContainer layout. The layout must be non-null.
 */
public final class MainContainerAdder extends Lambda<Unit> implements Function1<Expectations, Unit> {

    /**
     * Captured at construction and read on every invoke; a null binding is not rejected here, and
     * invoke would then throw when reading mainContainer.
     */
    public final MainScreenBinding binding;

    public MainContainerAdder(MainScreenBinding binding) {
        // Arity 1, matching the single Expectations receiver.
        super(1);
        this.binding = binding;
    }

    @Override
    public Unit invoke(Expectations receiver) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            throw null;
        } else {
            ConstraintLayout layout = this.binding.mainContainer;
            Intrinsics.checkExpressionValueIsNotNull(layout, "mainContainer");
            receiver.belowOf(layout);
            return Unit.INSTANCE;
        }
    }
}

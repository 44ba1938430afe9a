/*
 * Callback that, for any numeric progress value, resets the song detail view model's bind state
 * through its default-argument setter.
 */
package app.ui.library;

import app.viewmodel.SongDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressChangeHandler extends Lambda implements Function1 {
    public final QueueFragment fragment;

    public ProgressChangeHandler(QueueFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object progress) {
        ((Number) progress).floatValue();
        // Null with mask 1 makes the setter use the default value of its first parameter.
        SongDetailViewModel.setBindState$default(fragment.getSongDetailViewModel(), null, 1);
        return Unit.INSTANCE;
    }
}

/*
 * Observer for an artist's album list: each non-null list it receives is handed to the fragment's
 * albumAdapter through updateList. It reads albumAdapter when an emission arrives, so the fragment
 * must assign the adapter before the first list comes in.
 */
package app.ui.library;

import app.library.adapters.AlbumAdapter;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AlbumListObserver extends Lambda implements Function1 {
    public final ArtistDetailFragment fragment;

    public AlbumListObserver(ArtistDetailFragment artistDetailFragment) {
        super(1);
        this.fragment = artistDetailFragment;
    }

    public Object invoke(Object obj) {
        List list = (List) obj;
        if (list != null) {
            AlbumAdapter adapter = this.fragment.albumAdapter;
            if (adapter != null) {
                adapter.updateList(list);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
            throw null;
        }
        // A null list ends in checkNotNullParameter, which throws.
        Intrinsics.checkNotNullParameter(list, "it");
        throw null;
    }
}

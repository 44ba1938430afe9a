/*
 * Observer for the artists list: each non-null list is passed to the fragment's artistAdapter
 * through setArtists. The adapter is read when an emission arrives, so the fragment must create it
 * before the first list comes in.
 */
package app.ui.library;

import app.library.adapters.ArtistAdapter;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ArtistListObserver extends Lambda implements Function1 {
    public final ArtistsFragment fragment;

    public ArtistListObserver(ArtistsFragment artistsFragment) {
        super(1);
        this.fragment = artistsFragment;
    }

    public Object invoke(Object obj) {
        List list = (List) obj;
        if (list != null) {
            ArtistAdapter adapter = this.fragment.artistAdapter;
            if (adapter != null) {
                adapter.setArtists(list);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("artistAdapter");
            throw null;
        }
        // A null list ends in checkNotNullParameter, which throws.
        Intrinsics.checkNotNullParameter(list, "list");
        throw null;
    }
}

/*
 * Pushes each emitted playlist list into the fragment's playlistAdapter, but only when listEquals
 * reports that it differs from what the adapter holds. A null list or an unset adapter throws.
 */
package app.ui.library;

import app.library.adapters.PlaylistAdapter;
import app.util.ViewsKt;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class PlaylistObserver extends Lambda implements Function1 {
    public final PlaylistsFragment fragment;

    public PlaylistObserver(PlaylistsFragment playlistsFragment) {
        super(1);
        this.fragment = playlistsFragment;
    }

    public Object invoke(Object obj) {
        List list = (List) obj;
        if (list != null) {
            PlaylistAdapter adapter = this.fragment.playlistAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playlistAdapter");
                throw null;
            } else if (!ViewsKt.listEquals((Collection) adapter.playlists, (Collection) list)) {
                // A mutable copy is stored, not the emitted list itself. The whole list is then
                // redrawn because no per-item change is worked out.
                adapter.playlists = CollectionsKt.toMutableList((Collection) list);
                adapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(list, "it");
        throw null;
    }
}

/*
 * Applies each SearchResults emission to the three nested adapters inside the fragment's
 * searchAdapter: artists, albums and songs. A section is replaced only when its list differs from
 * the new one. If all three sections were empty before the update, the outer adapter gets one full
 * refresh. Otherwise only the outer row of each changed section is notified.
 */
package app.ui.library;

import app.data.model.SearchResults;
import app.library.adapters.SearchAdapter;
import app.util.ViewsKt;
import java.util.Collection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SearchResultsObserver extends Lambda implements Function1 {
    public final SearchFragment fragment;

    public SearchResultsObserver(SearchFragment searchFragment) {
        super(1);
        this.fragment = searchFragment;
    }

    public Object invoke(Object obj) {
        SearchResults searchResults = (SearchResults) obj;
        if (searchResults != null) {
            SearchAdapter adapter = this.fragment.searchAdapter;
            if (adapter != null) {
                // This snapshot is taken before any setter runs, so it reflects the old contents.
                // For example, old artists [], albums [] and songs [a] give false.
                boolean wasEmpty = true;
                if (!adapter.artistAdapter.artists.isEmpty() || !adapter.songAdapter.songs.isEmpty() || !adapter.albumAdapter.getItems().isEmpty()) {
                    wasEmpty = false;
                }
                // Each section is updated only when listEquals(old, new) returns false for that
                // section.
                if (!ViewsKt.listEquals((Collection) adapter.artistAdapter.artists, (Collection) searchResults.artists)) {
                    adapter.artistAdapter.setArtists(searchResults.artists);
                    if (!wasEmpty) {
                        // notifyItemChanged gets 2 for artists, 1 for albums and 0 for songs. Keep
                        // these indexes in step with SearchAdapter.
                        adapter.notifyItemChanged(2);
                    }
                }
                if (!ViewsKt.listEquals((Collection) adapter.albumAdapter.getItems(), (Collection) searchResults.albums)) {
                    adapter.albumAdapter.setItems(searchResults.albums);
                    if (!wasEmpty) {
                        adapter.notifyItemChanged(1);
                    }
                }
                if (!ViewsKt.listEquals((Collection) adapter.songAdapter.songs, (Collection) searchResults.songs)) {
                    adapter.songAdapter.setSongs(searchResults.songs);
                    if (!wasEmpty) {
                        adapter.notifyItemChanged(0);
                    }
                }
                // When everything was empty, the per-section notifications were skipped, so this
                // single full refresh covers whichever sections changed, including none.
                if (wasEmpty) {
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
            throw null;
        }
        Intrinsics.checkNotNullParameter(searchResults, "it");
        throw null;
    }
}

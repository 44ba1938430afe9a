package app.ui.library;

import app.data.model.SearchResults;
import app.library.adapters.SearchAdapter;
import c.g.b.a.f.a.c62;
import java.util.Collection;

/**
 * Applies search results to the artist, album and song sections held by SearchAdapter.
 */
public final class SearchResultsObserver extends w.p.c.i implements w.p.b.l {
    public final SearchFragment fragment;

    public SearchResultsObserver(SearchFragment searchFragment) {
        super(1);
        this.fragment = searchFragment;
    }

    public Object b(Object obj) {
        SearchResults searchResults = (SearchResults) obj;
        if (searchResults != null) {
            SearchAdapter adapter = this.fragment.searchAdapter;
            if (adapter != null) {
                // wasEmpty is taken before any section changes. If all three sections were empty,
                // a single full refresh at the end replaces the per-section calls.
                boolean wasEmpty = true;
                if (!adapter.artistAdapter.artists.isEmpty() || !adapter.songAdapter.songs.isEmpty() || !adapter.albumAdapter.items.isEmpty()) {
                    wasEmpty = false;
                }
                // Each section is updated only when c62.a(old, new) returns false for that
                // section.
                if (!c62.a((Collection) adapter.artistAdapter.artists, (Collection) searchResults.artists)) {
                    adapter.artistAdapter.setArtists(searchResults.artists);
                    if (!wasEmpty) {
                        // adapter.c gets 2 for artists, 1 for albums and 0 for songs. Keep these
                        // indexes in step with SearchAdapter.
                        adapter.c(2);
                    }
                }
                if (!c62.a((Collection) adapter.albumAdapter.items, (Collection) searchResults.albums)) {
                    adapter.albumAdapter.setItems(searchResults.albums);
                    if (!wasEmpty) {
                        adapter.c(1);
                    }
                }
                if (!c62.a((Collection) adapter.songAdapter.songs, (Collection) searchResults.songs)) {
                    adapter.songAdapter.setSongs(searchResults.songs);
                    if (!wasEmpty) {
                        adapter.c(0);
                    }
                }
                if (wasEmpty) {
                    adapter.a_4.b();
                }
                return w.l.a;
            }
            w.p.c.h.b("searchAdapter");
            throw null;
        }
        w.p.c.h.a("it");
        throw null;
    }
}

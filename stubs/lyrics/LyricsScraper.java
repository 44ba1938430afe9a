// Plain stand-in for the online lyrics client (a web lookup that can't be had here; its library is not
// served): every search finds nothing, as it would offline.
package lyrics;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class LyricsScraper {
    /** The lyrics a search found. */
    public static class Lyrics {
        public String text;
    }

    /** Searches for "artist - title album"; the future's result is null when nothing is found. */
    public Future<Lyrics> search(String query) {
        return CompletableFuture.completedFuture(null);
    }
}

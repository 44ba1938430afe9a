/*
 * Holds one song and, on each emitted playlist list, opens the search fragment's add-to-playlist
 * choice for that song. A null list throws through checkNotNullParameter.
 */
package app.ui.library;

import app.data.model.Song;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SongListObserver extends Lambda implements Function1 {
    public final SearchFragment fragment;
    public final Song song;

    public SongListObserver(SearchFragment searchFragment, Song song) {
        super(1);
        this.fragment = searchFragment;
        this.song = song;
    }

    public Object invoke(Object obj) {
        List list = (List) obj;
        if (list != null) {
            this.fragment.showAddToPlaylist(list, this.song);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(list, "it");
        throw null;
    }
}

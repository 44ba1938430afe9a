/*
 * Callback, run with a playback state, that redraws the folder detail list row holding the current
 * song. It reads the current song from the song detail view model, finds that song's index in the
 * songs adapter by matching ids, and asks the adapter to redraw that one row.
 */
package app.ui.library;

import app.data.model.CurrentSong;
import app.data.model.PlaybackState;
import app.data.model.Song;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

public final class DetailNextSongHandler extends Lambda implements Function1 {
   public final FolderDetailFragment fragment;

   public DetailNextSongHandler(FolderDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object o) {
      if ((PlaybackState) o == null) {
         Intrinsics.checkNotNullParameter(o, "it");
         throw null;
      }
      CurrentSong song = fragment.getSongDetailViewModel().currentSong.getValue();
      // When no current song is set, a default CurrentSong is used and its id is the one searched
      // for.
      if (song == null) {
         song = new CurrentSong();
      }
      Intrinsics.checkExpressionValueIsNotNull(song, "songDetailViewModel.curr\u2026.value ?: CurrentSong()");
      Iterator<Song> iterator = FolderDetailFragment.getSongsAdapter(fragment).songs.iterator();
      int idx = 0;
      while (true) {
         if (!iterator.hasNext()) {
            idx = -1;
            break;
         }
         if (iterator.next().id == song.id) {
            break;
         }
         idx++;
      }
      // The adapter position is the list index plus one. A match at index 3 refreshes position 4,
      // and when nothing matches idx is -1, so position 0 is refreshed.
      FolderDetailFragment.getSongsAdapter(fragment).notifyItemChanged(idx + 1);
      return Unit.INSTANCE;
   }
}

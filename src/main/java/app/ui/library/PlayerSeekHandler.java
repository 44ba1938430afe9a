/*
 * Callback that takes a position percentage and a from-user flag. Only moves made by the user
 * update the progress in the song detail view model.
 */
package app.ui.library;

import app.data.model.CurrentSong;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayerSeekHandler extends Lambda implements Function2 {
   public final QueueFragment fragment;

   public PlayerSeekHandler(QueueFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object o, Object fromUser) {
      float pos = ((Number) o).floatValue();
      if ((Boolean) fromUser) {
         CurrentSong song = fragment.getSongDetailViewModel().currentSong.getValue();
         if (song == null) {
            song = new CurrentSong();
         }
         Intrinsics.checkNotNullExpressionValue(song, "songDetailViewModel.curr\u2026.value ?: CurrentSong()");
         // Scales the percentage by the song duration and truncates the result. For example, 25.0
         // with a duration of 200000 gives 50000.
         fragment.getSongDetailViewModel().setProgress((int) (pos * song.duration / 100));
      }
      return Unit.INSTANCE;
   }
}

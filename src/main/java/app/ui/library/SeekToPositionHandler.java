/*
 * Callback that seeks playback to a percentage of the current song's duration through the main
 * view model's transport controls. When no current song is set, a default CurrentSong is used.
 * When there are no transport controls, the call does nothing.
 */
package app.ui.library;

import android.support.v4.media.session.MediaControllerCompat;

import app.data.model.CurrentSong;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeekToPositionHandler extends Lambda implements Function1 {
   public final QueueFragment fragment;

   public SeekToPositionHandler(QueueFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object o) {
      float pos = ((Number) o).floatValue();
      CurrentSong song = fragment.getSongDetailViewModel().currentSong.getValue();
      if (song == null) {
         song = new CurrentSong();
      }
      Intrinsics.checkNotNullExpressionValue(song, "songDetailViewModel.curr\u2026.value ?: CurrentSong()");
      MediaControllerCompat.TransportControls controls = fragment.getMainViewModel().getTransportControls();
      if (controls != null) {
         // Position is given as a percentage of the song's duration
         controls.seekTo((long) (pos * song.duration / 100));
      }
      return Unit.INSTANCE;
   }
}

package app.ui.library;

import android.support.v4.media.session.PlaybackStateCompat;

import app.data.model.PlaybackState;
import app.viewmodel.SongDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayerStateHandler extends Lambda implements Function1 {
   public final QueueFragment fragment;

   public PlayerStateHandler(QueueFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object o) {
      PlaybackState it = (PlaybackState) o;
      if (it == null) {
         Intrinsics.checkNotNullParameter(o, "it");
         throw null;
      }
      // The position is forwarded on every state change, before the bind state is chosen.
      fragment.getSongDetailViewModel().setProgress(it.position);
      // Only STATE_PLAYING sets "state_bound". Every other state goes through the default-argument
      // setter.
      if (it.state == PlaybackStateCompat.STATE_PLAYING) {
         fragment.getSongDetailViewModel().setBindState("state_bound");
      } else {
         SongDetailViewModel.setBindState$default(fragment.getSongDetailViewModel(), null, 1);
      }
      return Unit.INSTANCE;
   }
}

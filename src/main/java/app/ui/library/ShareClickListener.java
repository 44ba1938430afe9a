package app.ui.library;

import android.view.View;

/**
 * Forwards every click to NowPlayingFragment.shareCurrentSong and ignores the clicked view.
 */
public final class ShareClickListener implements View.OnClickListener {
   public final NowPlayingFragment fragment;

   public ShareClickListener(NowPlayingFragment nowPlayingFragment) {
      this.fragment = nowPlayingFragment;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      this.fragment.shareCurrentSong();
   }
}

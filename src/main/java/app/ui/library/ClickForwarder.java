/*
 * Click listener that calls shareCurrentSong on its queue fragment for every click, whatever view
 * was clicked.
 */
package app.ui.library;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
   public final QueueFragment fragment;

   public ClickForwarder(QueueFragment nowPlayingFragment) {
      this.fragment = nowPlayingFragment;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      this.fragment.shareCurrentSong();
   }
}

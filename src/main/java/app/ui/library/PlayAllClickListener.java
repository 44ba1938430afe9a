/*
 * Click listener that calls FolderDetailFragment.playAll on its fragment for any click, whatever
 * view was clicked.
 */
package app.ui.library;

import android.view.View;

public final class PlayAllClickListener implements View.OnClickListener {
   public final FolderDetailFragment fragment;

   public PlayAllClickListener(FolderDetailFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      FolderDetailFragment.playAll(fragment);
   }
}

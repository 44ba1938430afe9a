/*
 * Declares the playlist row's layout and menu button, plus the playlist that a subclass shows in
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.data.model.Playlist;

public abstract class PlaylistItemBinding extends ViewDataBinding {
  public final LinearLayout itemLayout;

  public final ImageButton itemMenu;

  /**
   * Set through setPlaylist, which in the subclass also marks it dirty.
   */
  public Playlist mPlaylist;

  public PlaylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, ImageButton itemMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.itemMenu = itemMenu;
  }

  public abstract void setPlaylist(Playlist playlist);
}

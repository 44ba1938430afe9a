/*
 * Abstract base for a folder row binding: it keeps final references to the row's six views plus a
 * Folder field, and leaves setFolder to a subclass, which here stores the folder and refreshes the
 * title, path and cover image from it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Folder;

public abstract class FolderItemBinding extends ViewDataBinding {
  public final ImageView coverImage;

  public final ImageButton menuButton;

  public final RelativeLayout rootLayout;

  public final LinearLayout textContainer;

  public final TextView titleText;

  public final TextView pathText;

  /**
   * The row's model is a Folder; the subclass reads its path, album id and name.
   */
  public Folder folder;

  /**
   * Views arrive as root, cover, menu, text container, title, path; title and path are both
   * TextView, so swapping them still compiles but fills the wrong view.
   */
  public FolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView coverImage, ImageButton menuButton,
      LinearLayout textContainer, TextView titleText, TextView pathText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.menuButton = menuButton;
    this.textContainer = textContainer;
    this.titleText = titleText;
    this.pathText = pathText;
  }

  public abstract void setFolder(Folder folder);
}

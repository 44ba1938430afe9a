package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.data.model.Album;
import app.viewmodel.AlbumViewModel;
import app.viewmodel.MainViewModel;

/**
 * Base for the player controls: nine views and four bound variables.
 */
public abstract class AlbumDetailBinding extends ViewDataBinding {
  public final ImageButton shuffleButton;

  public final ConstraintLayout rootLayout;

  public final ImageButton repeatButton;

  public final ImageView artworkImage;

  public final LinearLayout controlsLayout;

  public final ImageButton previousButton;

  public final ImageButton nextButton;

  public final TextView titleText;

  public final TextView artistText;

  public AlbumViewModel listViewModel;

  /**
   * This is a boxed value, so it may be null until it is set.
   */
  public Integer tintColor;

  /**
   * The model bound as album is a Song, and is named as it stands.
   */
  public Album album;

  public MainViewModel menuViewModel;

  /**
   * The subclass must pass views in this exact order, since the types alone do not tell the four
   * ImageButtons apart.
   */
  public AlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton shuffleButton, ConstraintLayout rootLayout, ImageButton repeatButton,
      ImageView artworkImage, LinearLayout controlsLayout, ImageButton previousButton,
      ImageButton nextButton, TextView titleText, TextView artistText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shuffleButton = shuffleButton;
    this.rootLayout = rootLayout;
    this.repeatButton = repeatButton;
    this.artworkImage = artworkImage;
    this.controlsLayout = controlsLayout;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.artistText = artistText;
  }

  /**
   * Each setter is abstract; the subclass decides which dirty bit each one marks.
   */
  public abstract void setListViewModel(AlbumViewModel listViewModel);

  public abstract void setTintColor(Integer tintColor);

  public abstract void setAlbum(Album album);

  public abstract void setMenuViewModel(MainViewModel menuViewModel);
}

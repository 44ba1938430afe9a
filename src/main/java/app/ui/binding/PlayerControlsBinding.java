/*
 * Abstract base that stores the views passed to it and declares one setter per bound variable,
 * leaving dirty tracking and every view update to a subclass.
 */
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
 * Base for the album detail screen: nine views and four bound variables.
 */
public abstract class PlayerControlsBinding extends ViewDataBinding {
  public final ImageButton favoriteButton;

  public final ConstraintLayout appBarLayout;

  public final ImageButton backButton;

  public final ImageView artworkImage;

  public final LinearLayout infoLayout;

  public final ImageButton menuButton;

  public final ImageButton searchButton;

  public final TextView artistText;

  public final TextView emptyText;

  public AlbumViewModel listViewModel;

  /**
   * Boxed Integer, so a subclass must allow for null when it turns this into a number or text.
   */
  public Integer totalDuration;

  public Album album;

  public MainViewModel menuViewModel;

  /**
   * Parameters follow the field order; four ImageButton parameters share one type, so swapping two
   * of them, such as menuButton and searchButton, compiles and binds the wrong button.
   */
  public PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton favoriteButton, ConstraintLayout appBarLayout, ImageButton backButton,
      ImageView artworkImage, LinearLayout infoLayout, ImageButton menuButton,
      ImageButton searchButton, TextView artistText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.artworkImage = artworkImage;
    this.infoLayout = infoLayout;
    this.menuButton = menuButton;
    this.searchButton = searchButton;
    this.artistText = artistText;
    this.emptyText = emptyText;
  }

  /**
   * The variable fields above are public, so assigning one directly bypasses the subclass's setter
   * and whatever update it performs.
   */
  public abstract void setListViewModel(AlbumViewModel listViewModel);

  public abstract void setTotalDuration(Integer totalDuration);

  public abstract void setAlbum(Album album);

  public abstract void setMenuViewModel(MainViewModel menuViewModel);
}

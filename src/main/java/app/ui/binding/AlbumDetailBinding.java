package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Playlist;
import app.viewmodel.MainViewModel;

/**
 * Artist header binding: title, count and a favorite toggle, driven by an artist and a view model.
 */
public abstract class AlbumDetailBinding extends ViewDataBinding {
  public final ImageButton favoriteButton;

  public final ImageButton back;

  public final TextView counter;

  public final ImageButton menu;

  public final ImageButton search;

  public final LinearLayout searchLayout;

  /**
   * Set through setArtist; the view model is set through setViewModel so each raises its own dirty
   * bit.
   */
  public Playlist mArtist;

  public MainViewModel mViewModel;

  /**
   * Views arrive in this parameter order; the subclass maps bindings indexes to it.
   */
  public AlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton favoriteButton, ImageButton back, LinearLayout searchLayout, ImageButton menu,
      ImageButton search, TextView counter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.back = back;
    this.searchLayout = searchLayout;
    this.menu = menu;
    this.search = search;
    this.counter = counter;
  }

  public abstract void setViewModel(MainViewModel viewModel);

  public abstract void setArtist(Playlist artist);
}

/*
 * Declares view and view-model fields only; a subclass supplies the views through the constructor
 * and implements setViewModel to bind them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.FavoriteViewModel;

/**
 * Binds the favourites screen: the list and the empty-list block with its text, with a view model.
 */
public abstract class SearchListBinding extends ViewDataBinding {
  public final LinearLayout emptyLayout;

  public final RecyclerView favoritesList;

  public final TextView emptyText;

  /**
   * Set through setViewModel, while the three view fields stay fixed once constructed.
   */
  public FavoriteViewModel viewModel;

  /**
   * Stores the views in the order the subclass passes them.
   */
  public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, RecyclerView favoritesList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.favoritesList = favoritesList;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(FavoriteViewModel viewModel);
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.FavoriteViewModel;

/**
 * Binds the search list screen: the last-search block, the list and its title, with a view model.
 */
public abstract class SearchListBinding extends ViewDataBinding {
  public final LinearLayout lastSearch;

  public final RecyclerView searchList;

  public final TextView searchTitle;

  /**
   * Set through setViewModel so the binding is marked dirty and rebinds.
   */
  public FavoriteViewModel viewModel;

  /**
   * Views arrive in this parameter order from the subclass's bindings array.
   */
  public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lastSearch, RecyclerView searchList, TextView searchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastSearch = lastSearch;
    this.searchList = searchList;
    this.searchTitle = searchTitle;
  }

  public abstract void setViewModel(FavoriteViewModel viewModel);
}

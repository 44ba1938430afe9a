/*
 * Declares a search results screen's RecyclerView, along with the search view model and query
 * string that a subclass binds.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SearchViewModel;

public abstract class ResultsListBinding extends ViewDataBinding {
  public final RecyclerView resultList;

  public SearchViewModel viewModel;

  /**
   * Assigned through the subclass's setQuery.
   */
  public String query;

  public ResultsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView resultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultList = resultList;
  }

  public abstract void setViewModel(SearchViewModel viewModel);

  public abstract void setQuery(String query);
}

/*
 * Abstract base for the search screen binding: it stores seven views, including the query input
 * and results list, and declares setters for a SearchViewModel and a Boolean query flag, leaving
 * their effect on the views to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SearchViewModel;

public abstract class SearchBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final ImageButton clearButton;

  public final LinearLayout noResultsLayout;

  public final LinearLayout suggestionsLayout;

  public final RecyclerView resultsList;

  public final EditText searchInput;

  public final TextView headerText;

  public SearchViewModel searchViewModel;

  /**
   * Boxed and nullable; SearchBindingImpl unboxes it with safeUnbox, so null acts as false.
   */
  public Boolean hasQuery;

  /**
   * backButton and clearButton share a type, as do the two LinearLayouts, so the argument order
   * must match the intended views.
   */
  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton clearButton, LinearLayout noResultsLayout,
      LinearLayout suggestionsLayout, RecyclerView resultsList, EditText searchInput,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.noResultsLayout = noResultsLayout;
    this.suggestionsLayout = suggestionsLayout;
    this.resultsList = resultsList;
    this.searchInput = searchInput;
    this.headerText = headerText;
  }

  public abstract void setSearchViewModel(SearchViewModel searchViewModel);

  public abstract void setHasQuery(Boolean hasQuery);
}

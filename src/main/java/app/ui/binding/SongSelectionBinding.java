/*
 * Declares the song-selection screen's title, clear button, checkbox and song list, plus the view
 * model that a subclass binds to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SongSelectionViewModel;

public abstract class SongSelectionBinding extends ViewDataBinding {
  public final ImageButton clearSelection;

  public final CheckBox selectedCheckbox;

  public final TextView selectedTitle;

  public final RecyclerView songList;

  /**
   * Set through setViewModel; SongSelectionBindingImpl reads the selected-songs LiveData from it.
   */
  public SongSelectionViewModel mViewModel;

  /**
   * The title comes first, then the clear button, checkbox and list, matching the slot order the
   * subclass passes.
   */
  public SongSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView selectedTitle, ImageButton clearSelection, CheckBox selectedCheckbox,
      RecyclerView songList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedTitle = selectedTitle;
    this.clearSelection = clearSelection;
    this.selectedCheckbox = selectedCheckbox;
    this.songList = songList;
  }

  public abstract void setViewModel(SongSelectionViewModel viewModel);
}

/*
 * Abstract base with no views of its own, only a SongSelectionViewModel field and its setter,
 * which SongsBindingImpl implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.SongSelectionViewModel;

public abstract class SongsBinding extends ViewDataBinding {
  public SongSelectionViewModel songsViewModel;

  public SongsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSongsViewModel(SongSelectionViewModel songsViewModel);
}

/*
 * Abstract base holding one RecyclerView and an AlbumViewModel; SongListBindingImpl implements the
 * setter and drives an empty text from the view model's albums.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.AlbumViewModel;

public abstract class SongListBinding extends ViewDataBinding {
  public final RecyclerView songList;

  public AlbumViewModel listViewModel;

  public SongListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView songList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.songList = songList;
  }

  public abstract void setListViewModel(AlbumViewModel listViewModel);
}

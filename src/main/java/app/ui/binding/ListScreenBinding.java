/*
 * Abstract base for list screens that hold a header, back, search and menu buttons and a recycler
 * view. Subclasses such as FolderListBinding read the item and viewModel fields during their
 * binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.MediaItem;
import app.viewmodel.FavoriteViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final LinearLayout header;
    public final RecyclerView recyclerView;
    public final ImageButton menuButton;
    public final ImageButton searchButton;

    public MediaItem item;
    public FavoriteViewModel viewModel;

    /**
     * Views are matched only by position, so a subclass must pass them in this order: back,
     * header, list, menu, search.
     */
    public ListScreenBinding(Object dt, View view, int localFieldCount, ImageButton backItem, LinearLayout header, RecyclerView recyclerView, ImageButton menuItem, ImageButton searchItem) {
        super(dt, view, localFieldCount);
        this.backButton = backItem;
        this.header = header;
        this.recyclerView = recyclerView;
        this.menuButton = menuItem;
        this.searchButton = searchItem;
    }

    /**
     * In FolderListBinding this stores the item, sets the item's dirty bit and requests a rebind.
     */
    public abstract void setItem(MediaItem item);

    public abstract void setViewModel(FavoriteViewModel viewModel);
}

/*
 * Abstract data-binding base for an artist list: it keeps the RecyclerView that the subclass
 * constructor passes in, and each subclass supplies setViewModel for the ArtistViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ArtistViewModel;

public abstract class ArtistListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public ArtistViewModel viewModel;

    public ArtistListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount
                );
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ArtistViewModel vm);

}

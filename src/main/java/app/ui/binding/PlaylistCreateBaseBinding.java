/*
 * Base for the playlist screen that holds the PlaylistViewModel and the create button, with
 * setViewModel left to a subclass that marks the binding dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.PlaylistViewModel;

public abstract class PlaylistCreateBaseBinding extends ViewDataBinding {
    public PlaylistViewModel viewModel;
    public final ImageButton createButton;

    public PlaylistCreateBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageButton createButton) {
        super(bindingComponent, root, localFieldCount);
        this.createButton = createButton;
    }

    public abstract void setViewModel(PlaylistViewModel viewModel);
}

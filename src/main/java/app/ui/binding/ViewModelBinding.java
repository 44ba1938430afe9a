/*
 * Abstract base binding that holds a FolderViewModel; subclasses implement setViewModel to set it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.FolderViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
    public FolderViewModel viewModel;

    public ViewModelBinding(Object dt, View view, int localFieldCount) {
        super(dt, view, localFieldCount);
    }

    public abstract void setViewModel(FolderViewModel folderViewModel);
}

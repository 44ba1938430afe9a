/*
 * Abstract data-binding base for a folder toolbar. It keeps the favourite, back, menu and search
 * buttons and the folder list container, plus the folder and view-model variables that a subclass
 * sets and binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.data.model.Folder;
import app.viewmodel.MainViewModel;

public abstract class FolderToolbarBinding extends ViewDataBinding {
    public Folder mFolder;
    public MainViewModel mFolderViewModel;
    public final ImageButton favoriteButton;
    public final ImageButton backButton;
    public final LinearLayout folderListContainer;
    public final ImageButton menuButton;
    public final ImageButton searchButton;

    public FolderToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton favoriteButton
        , ImageButton backButton
        , LinearLayout folderListContainer
        , ImageButton menuButton
        , ImageButton searchButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.favoriteButton = favoriteButton;
        this.backButton = backButton;
        this.folderListContainer = folderListContainer;
        this.menuButton = menuButton;
        this.searchButton = searchButton;
    }

    /**
     * FolderToolbarBindingImpl asks this view model for the favourite-state LiveData of the bound
     * folder.
     */
    public abstract void setFolderViewModel(MainViewModel folderViewModel);

    public abstract void setFolder(Folder folder);
}

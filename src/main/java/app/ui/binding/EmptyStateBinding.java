/*
 * Shows or hides an empty-state message depending on whether a folder view model's folder list has
 * any entries. setViewModel marks bit 0x2. The folders LiveData is observed in local slot 0, and
 * onFieldChange turns a change there into bit 0x1. executeBindings recomputes emptiness whenever
 * any bit is set and toggles the text's visibility; the container is only mapped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;

import app.data.model.Folder;
import app.viewmodel.FolderViewModel;

import common.adapters.ViewUtilsKt;

import java.util.List;

public class EmptyStateBinding extends ViewModelBinding {
    // Dirty bits: 0x1 folders, 0x2 view model, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final FrameLayout emptyContainer;
    public final TextView emptyText;

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is needed here, because both views, the container at index 0 and the text at
        // 1, are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
    }

    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot for observing the folders LiveData.
        super(bindingComponent, root, 1);
        this.emptyContainer = (FrameLayout) bindings[0];
        this.emptyContainer.setTag(null);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FolderViewModel viewModel = this.viewModel;
        long changed = dirtyFlags & 0x7L;
        boolean isEmpty;
        if (changed != 0L) {
            List<Folder> folders = null;
            LiveData<List<Folder>> foldersData;
            if (viewModel != null) {
                foldersData = viewModel.getFolders();
            } else {
                foldersData = null;
            }
            // Re-registers slot 0 on each pass. Replacing the view model moves observation to the
            // new LiveData, and a null view model drops it.
            updateLiveDataRegistration(0, foldersData);
            if (foldersData != null) {
                folders = foldersData.getValue();
            }
            // A null LiveData, a null value or an empty list all count as empty. For example,
            // three folders gives false and hides the text.
            isEmpty = !((folders != null ? folders.size() : 0) > 0);
        } else {
            isEmpty = false;
        }
        if (changed != 0L) {
            common.ui.ViewUtilsKt.setVisible(this.emptyText, isEmpty, false);
        }
    }

    @Override
    public void setViewModel(FolderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFolders(fieldId);
    }

    public final boolean onChangeFolders(int fieldId) {
        // Only field id 0 is handled; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

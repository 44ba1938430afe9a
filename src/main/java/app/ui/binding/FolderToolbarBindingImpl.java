/*
 * Binds a folder's name and favourite state into a toolbar. The favourite state is a LiveData that
 * the view model returns for the folder id. It is observed in local slot 0, so its changes set bit
 * 0x1 through onFieldChange. executeBindings refreshes the favourite button's checked state on any
 * change, but rewrites the name only when the folder bit or the full-rebind bit is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.model.Folder;
import app.viewmodel.MainViewModel;

import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

public class FolderToolbarBindingImpl extends FolderToolbarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 0x1 favourite state, 0x2 folder view model, 0x4 folder, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout rootLayout;
    public final TextView folderNameText;

    static {
        // Back, search, menu and the container have ids but no expressions, so the id table places
        // them at indices 3-6. Indices 0-2 come from binding tags.
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.menu, 5);
        sViewsWithIds.put(R.id.folder_list_container, 6);
    }

    public FolderToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }

    private FolderToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot count of 1 reserves the single LiveData observation for the favourite state.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[3]
            , (LinearLayout) bindings[6]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[4]
            );
        this.favoriteButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.folderNameText = (TextView) bindings[2];
        this.folderNameText.setTag(null);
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
        MainViewModel folderViewModel = mFolderViewModel;
        Folder folder = mFolder;
        boolean isFav = false;
        String folderName = null;
        long changed = 0xfL & dirtyFlags;
        if (changed != 0L) {
            // With no folder, the lookup uses id 0.
            long folderId = folder != null ? folder.id : 0L;
            LiveData<Boolean> favData;
            if (folderViewModel != null) {
                // The LiveData is fetched again on every pass, so a new folder or view model
                // changes which state the registration below observes.
                favData = folderViewModel.isFav(folderId);
            } else {
                favData = null;
            }
            updateLiveDataRegistration(0, favData);
            // safeUnbox turns a missing LiveData or a null value into false, so the button shows
            // unchecked.
            isFav = ViewDataBinding.safeUnbox(favData != null ? favData.getValue() : null);
            // Example: if only bit 0x1 changed, 0x1 & 0xc is 0, so the name is neither read nor
            // reset and only the checked state updates.
            if ((dirtyFlags & 0xcL) != 0L && folder != null) {
                folderName = folder.name;
            }
        }
        if (changed != 0L) {
            ViewUtilsKt.setChecked(this.favoriteButton, isFav);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.folderNameText, folderName);
        }
    }

    @Override
    public void setFolderViewModel(MainViewModel folderViewModel) {
        this.mFolderViewModel = folderViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property listeners see the new variable before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setFolder(Folder folder) {
        this.mFolder = folder;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFavState(fieldId);
    }

    public final boolean onChangeFavState(int fieldId) {
        // Only field id 0 sets the favourite bit and asks for a rebind; any other id returns
        // false.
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}

package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.model.Folder;

import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

/**
 * Row binding with no observed LiveData, so only setFolder or invalidateAll trigger an update.
 */
public class SongRowBindingImpl extends FolderItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listViewTextContainer, 4);
        // Ids for views without a binding tag; indices 4 and 5 must stay below the array size of
        // 6.
        sViewsWithIds.put(R.id.item_menu, 5);
    }

    public SongRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }
    private SongRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange below, which always returns false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageButton) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.pathText.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is invalidate-all, and it is covered by the 0x3 mask in executeBindings().
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFolder(Folder folder) {
        this.folder = folder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String folderPath = null;
        String folderName = null;
        Folder folder = this.folder;
        long folderAlbumId = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null folder the views get null text and an album id of 0.
                if (folder != null) {
                    // read folder.path
                    folderPath = folder.path;
                    // read folder.albumId
                    folderAlbumId = folder.albumId;
                    // read folder.name
                    folderName = folder.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover image is given the album id and not the path.
            ViewUtilsKt.loadArtwork(this.coverImage, folderAlbumId, false);
            TextViewBindingAdapter.setText(this.pathText, folderPath);
            TextViewBindingAdapter.setText(this.titleText, folderName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): folder
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

/*
 * Binds an album count into a sort row as a pluralized label. setCount stores the Integer, marks
 * bit 0x1 and requests a rebind. executeBindings takes the flags under the lock and, when the
 * count bit or the full-rebind bit is set, formats the label and sets it. The sort button is
 * mapped only as a view and has no bound value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bestmobs.musicplayer.R;

public class AlbumSortBinding extends AlbumCountBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 0x1 count, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // The sort button has an id but no expression, so mapBindings puts it at index 2 of the
        // 3-slot array.
        sViewsWithIds.put(R.id.sort_album, 2);
    }

    public AlbumSortBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private AlbumSortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (ImageButton) bindings[2]
            );
        this.sortRow.setTag(null);
        this.albumCountText.setTag(null);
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
        Integer count = mCount;
        String countText = null;
        long changed = dirtyFlags & 0x3L;
        if (changed != 0L) {
            // The count is both the plural quantity and the format argument: 1 selects the
            // singular form, and 7 selects the plural form with 7 filled in. It is unboxed here,
            // so it must be set non-null before any pass with these bits runs.
            countText = albumCountText.getResources().getQuantityString(R.plurals.number_of_albums, count.intValue(), count);
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(albumCountText, countText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCount(Integer count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

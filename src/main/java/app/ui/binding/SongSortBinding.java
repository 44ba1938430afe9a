/*
 * Binds a song count into a header row as a pluralized label. setCount stores the value, marks bit
 * 0x1 under the lock and requests a rebind. executeBindings takes and clears the flags and sets
 * the text when the count bit or the full-rebind bit is pending. The play-all, shuffle and sort
 * buttons are mapped as plain views.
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

public class SongSortBinding extends SongCountBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 0x1 song count, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // The three buttons have ids but no expressions, so they take indices 2-4. The row and
        // count text at 0 and 1 come from binding tags.
        sViewsWithIds.put(R.id.sort_song, 2);
        sViewsWithIds.put(R.id.shuffle_song, 3);
        sViewsWithIds.put(R.id.play_all_song, 4);
    }

    public SongSortBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private SongSortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not index order: play-all is index 4 and
        // shuffle is index 3.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[3]
            , (TextView) bindings[1]
            , (ImageButton) bindings[2]
            );
        this.sortSongRow.setTag(null);
        this.countText.setTag(null);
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
        Integer songCount = mSongCount;
        String songCountText = null;
        long changed = dirtyFlags & 0x3L;
        if (changed != 0L) {
            // The count is both the quantity and the format argument: 1 picks the singular form,
            // and 25 picks the plural form with 25 filled in. It is unboxed here, so it must be
            // non-null whenever this runs.
            songCountText = countText.getResources().getQuantityString(R.plurals.number_of_songs, songCount.intValue(), songCount);
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(countText, songCountText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCount(Integer songCount) {
        this.mSongCount = songCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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

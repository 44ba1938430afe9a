/*
 * Shows a pluralised artist count in a header row next to a sort button. setArtistCount stores the
 * Integer, sets bit 1 and requests a rebind, while invalidateAll sets bit 2 for the initial pass.
 * executeBindings rewrites the count text when either bit is set. The layout is mapped into three
 * slots: the root and the text at 0 and 1, and the sort button found by id at 2.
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

public class ArtistSortBinding extends ArtistCountBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // The sort button has no binding expression, so it is located by its id rather than by a
        // layout tag.
        ArtistSortBinding.sViewsWithIds.put(R.id.sort_artist, 2);
    }

    public ArtistSortBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ArtistSortBinding.sViewsWithIds));
    }

    private ArtistSortBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (RelativeLayout) views[0], (TextView) views[1], (ImageButton) views[2]);
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing while holding the lock keeps a setArtistCount made during this pass from
            // being lost; its bit schedules another pass.
            this.dirtyFlags = 0L;
        }

        String label = null;
        Integer artistCount = this.artistCount;
        long changed = flags & 3L;
        if (changed != 0L) {
            // With a count of 5 this picks the number_of_artists form the current locale uses for
            // 5 and formats it with 5.
            label = this.countText.getResources()
                    .getQuantityString(R.plurals.number_of_artists, artistCount.intValue(), artistCount);
        }

        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.countText, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setArtistCount(Integer artistCount) {
        this.artistCount = artistCount;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
}

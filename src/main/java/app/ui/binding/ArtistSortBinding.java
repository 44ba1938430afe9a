package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bestmobs.musicplayer.R;

/**
 * Binds the artist count label next to the sort button.
 */
public class ArtistSortBinding extends ArtistCountBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slots 0 and 1 are the root layout and the count text, found without ids.
        ArtistSortBinding.sViewsWithIds.put(R.id.sort_artist, 2);
    }

    public ArtistSortBinding(t.l.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, ArtistSortBinding.sViewsWithIds));
    }

    private ArtistSortBinding(t.l.e bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (RelativeLayout) views[0], (TextView) views[1], (ImageButton) views[2]);
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        root.setTag(t.l.i.a.dataBinding, this);
        this.e();
    }

    @Override
    public void a() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String label = null;
        Integer artistCount = this.artistCount;
        long changed = flags & 3L;
        // Bit 1 is the count, bit 2 the initial pass; artistCount is unboxed here and must be
        // non-null, including on the first pass.
        if (changed != 0L) {
            this.countText.getResources()
                    .getQuantityString(R.plurals.number_of_artists, artistCount.intValue(), artistCount);
            // The plural form follows the count, e.g. 1 picks the singular entry, 5 the plural
            // one.
            label = this.countText.getResources()
                    .getQuantityString(R.plurals.number_of_artists, artistCount.intValue(), artistCount);
        }

        if (changed != 0L) {
            s.a.a.a.h.g.a(this.countText, label);
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    public void e() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.d();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setArtistCount(Integer artistCount) {
        this.artistCount = artistCount;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies field 4 before scheduling a rebind.
        this.a(4);
        super.d();
    }
}

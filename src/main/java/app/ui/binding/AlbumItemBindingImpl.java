/*
 * Binds one Album to the album_item views. setAlbum sets bit 1 of dirtyFlags and asks for a
 * rebind. executeBindings takes the flags and clears them under the lock, then, if bit 1 or bit 2
 * is set, loads the artwork and sets the title and artist, or clears them when there is no album.
 * invalidateAll sets bit 2, so the first bind runs even before an album is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.model.Album;

import com.bestmobs.musicplayer.R;

import common.adapters.ViewUtilsKt;

/** Binds an album tile (album_item): artwork, title and artist. */
public class AlbumItemBindingImpl extends AlbumItemBinding {
    /**
     * Views that have ids but no bound data, mapped to their slots 4 and 5 in the views array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.show_details, 5);
    }

    public AlbumItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 6 views into the array the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private AlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (LinearLayout) views[4], (ImageView) views[1], (TextView) views[2],
                (LinearLayout) views[5], (TextView) views[3]);
        // The tags that the layout placed on bound views are cleared before the root is tagged
        // with this binding.
        artwork.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        ((View) views[0]).setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The mask 3 covers both the album bit (1) and the invalidate bit (2).
        if ((flags & 3L) != 0L) {
            // With no album, id 0 is passed to the artwork loader.
            ViewUtilsKt.loadArtwork(artwork, album != null ? album.id : 0L, false);
            TextViewBindingAdapter.setText(titleText, album != null ? album.title : null);
            TextViewBindingAdapter.setText(subtitleText, album != null ? album.artist : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAlbum(Album album) {
        this.album = album;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}

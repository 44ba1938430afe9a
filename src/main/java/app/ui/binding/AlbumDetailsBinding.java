/*
 * Fills an artist row from one Playlist: the artwork loaded by its albumId, the name, and a plural
 * text for its album count. setArtist stores the model, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and writes all three views
 * together whenever the artist bit or the initial-pass bit is set. The two-step constructor first
 * maps the inflated layout into a six-slot view array, then hands the typed views to
 * AlbumSummaryBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

import app.data.model.Playlist;

/**
 * Binds an artist row: artwork, name and a pluralised album count.
 */
public class AlbumDetailsBinding extends AlbumSummaryBinding {

    /**
     * Maps view ids that carry no binding expression to their slot in the mapped array: the
     * container goes to slot 4 and the details area to slot 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        AlbumDetailsBinding.sViewsWithIds.put(R.id.container, 4);
        AlbumDetailsBinding.sViewsWithIds.put(R.id.show_details, 5);
    }

    public AlbumDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout once and returns six views, so the private constructor can
        // cast each slot to its type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, AlbumDetailsBinding.sViewsWithIds));
    }

    private AlbumDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (LinearLayout) views[4], (ImageView) views[1], (TextView) views[3],
                (LinearLayout) views[5], (TextView) views[2]);
        this.iconView.setTag(null);
        this.albumCountView.setTag(null);
        this.mboundView0 = (ConstraintLayout) views[0];
        this.mboundView0.setTag(null);
        this.artistNameView.setTag(null);
        // Registers this binding on the root so the data binding library can find it again from
        // the view.
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        long artworkId;
        // artworkId starts at 0 so a null artist still passes a defined value to the artwork
        // loader.
        synchronized (this) {
            flags = this.dirtyFlags;
            artworkId = 0L;
            // Clearing inside the lock means a setArtist that runs during this pass sets a fresh
            // bit and schedules another pass instead of being lost.
            this.dirtyFlags = 0L;
        }

        Playlist artist = this.artist;
        String countText = null;
        // Bit 1 is the artist, bit 2 the initial pass.
        long changed = flags & 3L;
        String name;
        if (changed != 0L) {
            int count;
            name = null;
            if (artist != null) {
                // The artwork key is taken from albumId, not from the id field.
                artworkId = artist.albumId;
                count = artist.albumCount;
                name = artist.name;
            } else {
                // A null artist shows the zero form of the count, with a null name.
                count = 0;
            }

            // For an artist with 3 albums this asks for the number_of_albums form that the current
            // locale uses for 3 and formats it with 3.
            countText = this.albumCountView.getResources()
                    .getQuantityString(R.plurals.number_of_albums, count, Integer.valueOf(count));
        } else {
            name = null;
        }

        if (changed != 0L) {
            ViewUtilsKt.loadArtwork(this.iconView, artworkId, false);
            TextViewBindingAdapter.setText(this.albumCountView, countText);
            TextViewBindingAdapter.setText(this.artistNameView, name);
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
            // Setting bit 2 alone is enough, because the mask in executeBindings covers it and the
            // pass then rewrites every view.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setArtist(Playlist artist) {
        this.artist = artist;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies property listeners, then requestRebind schedules executeBindings instead of
        // running it here.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
}

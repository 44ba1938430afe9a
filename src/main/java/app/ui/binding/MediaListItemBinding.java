/*
 * Fills a media list row from one MediaItem whose type string selects the artwork key, the plural
 * used for the count and the label under the title. setItem sets bit 2 and invalidateAll sets bit
 * 4, and executeBindings rewrites every view when either is set. A null item reads as a zero count
 * and a null type, so it gets the empty label and the songs plural.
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

import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

import app.data.model.MediaItem;

import kotlin.jvm.internal.Intrinsics;

public class MediaListItemBinding extends MediaListItemBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        MediaListItemBinding.sViewsWithIds.put(R.id.container, 5);
        // The container, divider and details area have no binding expression, so they are found by
        // id at slots 5, 6 and 7.
        MediaListItemBinding.sViewsWithIds.put(R.id.view3, 6);
        MediaListItemBinding.sViewsWithIds.put(R.id.show_details, 7);
    }

    public MediaListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, MediaListItemBinding.sViewsWithIds));
    }

    private MediaListItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (LinearLayout) views[5], (ImageView) views[1], (TextView) views[4],
                (LinearLayout) views[7], (TextView) views[3], (TextView) views[2], (View) views[6]);
        this.artworkView.setTag(null);
        this.countView.setTag(null);
        this.mboundView0 = (ConstraintLayout) views[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.typeView.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        long artworkId;
        synchronized (this) {
            flags = this.dirtyFlags;
            artworkId = 0L;
            this.dirtyFlags = 0L;
        }

        MediaItem item = this.item;
        // Bit 2 is the item and bit 4 the initial pass.
        long changed = flags & 6L;
        String type;
        int count;
        if (changed != 0L && item != null) {
            // For an Album with id 7 and artworkId 3 the row loads artwork 7; for an Artist with
            // the same fields it loads 3.
            type = item.type;
            // Artists and folders take their artwork from another field than albums and songs
            artworkId = !Intrinsics.areEqual(type, "Artist") && !Intrinsics.areEqual(item.type, "Folder")
                    ? item.id
                    : item.artworkId;
            // The count shown comes from item.count for every type.
            count = item.count;
        } else {
            type = null;
            count = 0;
        }

        if (changed != 0L) {
            // artworkId stays 0 for a null item, since it is reset inside the lock before any item
            // is read.
            ViewUtilsKt.loadArtwork(this.artworkView, artworkId, false);
            // An Artist with count 4 gets the number_of_albums form for 4; an Album with count 4
            // gets the number_of_songs form, as does any other type.
            this.countView.setText(this.countView.getResources()
                    .getQuantityString(Intrinsics.areEqual(type, "Artist") ? R.plurals.number_of_albums
                    : R.plurals.number_of_songs, count, Integer.valueOf(count)));
            // The title text is built by setTitle from the whole item, not from a single field
            // here.
            ViewUtilsKt.setTitle(this.titleView, item, false);
            TextView typeLabelView = this.typeView;
            String typeLabel;
            // A null type, as with a null item, is switched on as an empty one.
            switch (type != null ? type : "") {
                case "Folder":
                    typeLabel = typeLabelView.getContext().getString(R.string.folders);
                    break;
                case "Artist":
                    typeLabel = typeLabelView.getContext().getString(R.string.artist);
                    break;
                case "Album":
                    typeLabel = typeLabelView.getContext().getString(R.string.albums);
                    break;
                // Any other type, including the empty string used for a null item, clears the
                // label.
                default:
                    typeLabel = "";
                    break;
            }

            typeLabelView.setText(typeLabel);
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
            // Bit 4 alone is enough because the mask in executeBindings covers it.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(MediaItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
}

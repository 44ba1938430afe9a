/*
 * Binds an album's artwork, title, artist and track count into a layout, and shows a localized
 * unknown string when the size is 0. setAlbum stores the album, ORs bit 0x1 into the flags under
 * the lock and requests a rebind. executeBindings then takes and clears the flags and refreshes
 * all four views together when the album bit or the full-rebind bit is set.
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

import app.data.model.Album;

import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

public class AlbumInfoBinding extends AlbumInfoBaseBinding {

    /**
     * Maps view ids that carry no binding expression to their slot in the array that mapBindings
     * fills. R.id.info lands at index 5, the LinearLayout passed to the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 0x1 album, 0x2 full rebind, 0x4 size is known, 0x8 size is unknown
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout rootLayout;
    public final TextView albumTitleText;
    public final TextView albumArtistText;
    public final TextView trackCountText;

    static {
        sViewsWithIds.put(R.id.info, 5);
    }

    public AlbumInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private AlbumInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            );
        // Clears the tags that mapBindings used to find the bound views. The root then stores this
        // binding under the dataBinding tag so it can be found from the view.
        this.albumArt.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.albumTitleText = (TextView) bindings[2];
        this.albumTitleText.setTag(null);
        this.albumArtistText = (TextView) bindings[3];
        this.albumArtistText.setTag(null);
        this.trackCountText = (TextView) bindings[4];
        this.trackCountText.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running at the same time sets its
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Album album = mAlbum;
        // Bits 0x1 and 0x2 both mean every view must refresh, because all four views come from the
        // one album.
        long changed = dirtyFlags & 0x3L;
        int albumSize;
        String albumTitle;
        long albumId;
        String albumArtistName;
        boolean sizeUnknown;
        if (changed != 0L) {
            // A null album binds id 0, null texts and size 0, so the track count shows the unknown
            // string.
            if (album != null) {
                albumSize = album.size;
                albumTitle = album.title;
                albumId = album.id;
                albumArtistName = album.artist;
            } else {
                albumId = 0L;
                albumArtistName = null;
                albumSize = 0;
                albumTitle = null;
            }
            // The size bits are set only on this local copy. They only decide whether the numeric
            // string is built below.
            sizeUnknown = albumSize == 0;
            if (changed != 0L) {
                if (sizeUnknown) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            albumId = 0L;
            albumArtistName = null;
            albumSize = 0;
            albumTitle = null;
            sizeUnknown = false;
        }
        String albumSizeString = (0x4L & dirtyFlags) != 0L ? String.valueOf(albumSize) : null;
        long textFlags = dirtyFlags & 0x3L;
        // Example: size 12 gives "12"; size 0 gives the localized unknown string and skips
        // String.valueOf.
        String trackCount = textFlags != 0L ? sizeUnknown ? trackCountText.getResources().getString(R.string.unknown) : albumSizeString : null;
        if (textFlags != 0L) {
            ViewUtilsKt.loadArtwork(this.albumArt, albumId, false);
            TextViewBindingAdapter.setText(this.albumTitleText, albumTitle);
            TextViewBindingAdapter.setText(this.albumArtistText, albumArtistName);
            TextViewBindingAdapter.setText(this.trackCountText, trackCount);
        }
    }

    @Override
    public void setAlbum(Album album) {
        this.mAlbum = album;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a rebind.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

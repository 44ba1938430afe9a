/*
 * Keeps the artist header views in step with an artist and a view model through a dirty-bit mask.
 * setArtist, setViewModel, invalidateAll and LiveData callbacks only raise bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears the mask under the lock and updates
 * just the views whose inputs changed. The favorite LiveData is fetched again from the view model
 * on each pass and held in observed slot 0, so its changes come back through onFieldChange as bit
 * 0.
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

import app.data.model.Playlist;
import app.viewmodel.MainViewModel;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

/**
 * Binds the artist header; the favorite state comes from a LiveData looked up per artist id.
 */
public class AlbumDetailBindingImpl extends AlbumDetailBinding {

    /**
     * Maps view ids to slots in the bindings array that mapBindings fills; executeBindings writes
     * none of these four views.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.menu, 6);
        sViewsWithIds.put(R.id.linearLayout2, 7);
    }
    // bit 0: favorite, bit 1: artist, bit 2: view model, bit 3: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Collects the layout's views into an 8-slot array, with slots 4 to 7 found through the ids in
     * sViewsWithIds, and hands it to the private constructor.
     */
    public AlbumDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }

    private AlbumDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[4]
            , (LinearLayout) bindings[7]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[5]
            , (TextView) bindings[3]
            );
        this.favoriteButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.counter.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        // Replaces the initial mask with the full-rebind bit so the first pass fills every bound
        // view.
        invalidateAll();
    }

    // runs the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a setter that runs during the pass
        // raises a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Playlist artist = mArtist;
        MainViewModel viewModel = mViewModel;
        boolean favorite = false;
        long dirtyBindings = dirtyFlags & 0xfL;
        String albumCountText;
        String artistName;

        if (dirtyBindings != 0) {

            // 0xa is artist and full rebind; view model or favorite changes leave title and count
            // alone.
            if ((dirtyFlags & 0xaL) != 0) {
                int albumCount;
                if (artist != null) {
                    // read artist.name
                    artistName = artist.name;
                    // read artist.albumCount
                    albumCount = artist.albumCount;
                } else {
                    artistName = null;
                    albumCount = 0;
                }
                // Example: albumCount 1 picks the singular plural form with 1 as its format
                // argument; a null artist gives count 0 and a null title, which clears the title
                // view.
                albumCountText = (counter.getResources()).getQuantityString(R.plurals.number_of_albums, albumCount, Integer.valueOf(albumCount));
            } else {
                albumCountText = null;
                artistName = null;
            }

            // Without an artist the favorite lookup uses id 0.
            long artistId = artist != null ? artist.id : 0L;
            LiveData<Boolean> favoriteData;
            if (viewModel != null) {
                // isFav is called again on every pass with any dirty bit, so a new artist or view
                // model swaps which LiveData is observed.
                favoriteData = viewModel.isFav(artistId);
            } else {
                favoriteData = null;
            }
            updateLiveDataRegistration(0, favoriteData);
            // safeUnbox turns a null or unset value into false, so the button shows unchecked
            // until the LiveData holds a value.
            favorite = ViewDataBinding.safeUnbox(favoriteData != null ? favoriteData.getValue() : null);
        } else {
            albumCountText = null;
            artistName = null;
        }
        if (dirtyBindings != 0) {
            // Runs on any dirty bit, since the favorite depends on both the artist and the view
            // model.
            ViewUtilsKt.setChecked(this.favoriteButton, favorite);
        }
        // Example: setViewModel raises 0x4, and 0x4 & 0xa is 0, so only the favorite button is
        // refreshed on that pass.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, artistName);
            TextViewBindingAdapter.setText(this.counter, albumCountText);
        }
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setArtist(Playlist artist) {
        this.mArtist = artist;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFavorite(fieldId);
        }
        return false;
    }

    /**
     * Called for slot 0 when the favorite LiveData emits; returning true lets the base class
     * schedule a rebind with bit 0 raised.
     */
    public final boolean onChangeFavorite(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs the full-rebind bit, since bit 3 alone already makes executeBindings
     * refresh all three bound views.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}

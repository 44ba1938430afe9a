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
 * Binds the album header; the favorite state comes from a LiveData looked up per album id.
 */
public class AlbumDetailBindingImpl extends AlbumDetailBinding {

    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.menu, 6);
        // Indexes 4 to 7 are unbound views; index 1 is the favorite toggle, 2 the title, 3 the
        // counter.
        sViewsWithIds.put(R.id.linearLayout2, 7);
    }
    // bit 0: view model data, bit 1: album, bit 2: view model, bit 3: full rebind
    public long mDirtyFlags = -1L;

    public AlbumDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }

    private AlbumDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for the favorite LiveData.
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
        invalidateAll();
    }

    // runs the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Playlist albumDetail = mAlbum;
        MainViewModel viewModel = mViewModel;
        boolean viewModelDataGetValue = false;
        long dirtyBindings = dirtyFlags & 0xfL;
        String albumDetailNumberOfAlbumsString;
        String albumDetailAlbumName;

        if (dirtyBindings != 0) {

            // 0xa is album and full rebind; view model or favorite changes leave title and count
            // alone.
            if ((dirtyFlags & 0xaL) != 0) {
                int albumDetailNumberOfAlbums;
                if (albumDetail != null) {
                    // read albumDetail.name
                    albumDetailAlbumName = albumDetail.name;
                    // read albumDetail.albumCount
                    albumDetailNumberOfAlbums = albumDetail.albumCount;
                } else {
                    albumDetailAlbumName = null;
                    albumDetailNumberOfAlbums = 0;
                }
                albumDetailNumberOfAlbumsString = (counter.getResources()).getQuantityString(R.plurals.number_of_albums, albumDetailNumberOfAlbums, Integer.valueOf(albumDetailNumberOfAlbums));
            } else {
                albumDetailNumberOfAlbumsString = null;
                albumDetailAlbumName = null;
            }

            // Without an album the favorite lookup uses id 0.
            long albumDetailAlbumId = albumDetail != null ? albumDetail.id : 0L;
            LiveData<Boolean> viewModelData;
            // isFavorite is called again on every pass with any dirty bit, so each pass may hand
            // back a different LiveData to register.
            if (viewModel != null) {
                viewModelData = viewModel.isFav(albumDetailAlbumId);
            } else {
                viewModelData = null;
            }
            updateLiveDataRegistration(0, viewModelData);
            // A null LiveData or value unboxes to false, so the toggle shows off until data
            // arrives.
            viewModelDataGetValue = ViewDataBinding.safeUnbox(viewModelData != null ? viewModelData.getValue() : null);
        } else {
            albumDetailNumberOfAlbumsString = null;
            albumDetailAlbumName = null;
        }
        if (dirtyBindings != 0) {
            // Runs on any dirty bit, since the favorite depends on both the album and the view
            // model.
            ViewUtilsKt.setChecked(this.favoriteButton, viewModelDataGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, albumDetailAlbumName);
            TextViewBindingAdapter.setText(this.counter, albumDetailNumberOfAlbumsString);
        }
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property id 16, then asks for a rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setAlbum(Playlist album) {
        this.mAlbum = album;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 3, then asks for a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelData(int fieldId) {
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

    public void invalidateAll() {
        synchronized(this) {
            // Full-rebind bit 0x8 falls in both 0xf and 0xa, so every view is refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}

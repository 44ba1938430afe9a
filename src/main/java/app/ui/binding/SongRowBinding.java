package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.model.Song;

import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

/**
 * Binds one Song to a row; nothing is observed, so the row only updates when setSong is called.
 */
public class SongRowBinding extends SongItemBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 is the song, bit 1 setup.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listViewTextContainer, 6);
    }

    public SongRowBinding(DataBindingComponent dt, View view) {
        this(dt, view, ViewDataBinding.mapBindings(dt, view, 7, sViewsWithIds));
    }

    private SongRowBinding(DataBindingComponent dt, View view, Object[] copyFromObjects) {
        super(dt, view, 0, ((TextView) copyFromObjects[4]),     ((TextView) copyFromObjects[3]), ((RelativeLayout) copyFromObjects[0]),     ((ImageView) copyFromObjects[1]), ((LinearLayout) copyFromObjects[6]), ((CheckBox) copyFromObjects[5]), ((TextView) copyFromObjects[2]));
        titleText.setTag(null);
        subtitleText.setTag(null);
        container.setTag(null);
        artwork.setTag(null);
        checkBox.setTag(null);
        durationText.setTag(null);
        view.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        long l1;
        synchronized (this) {
            dirty = dirtyFlags;
            // The id defaults to 0 when no track is set and is passed to the artwork loader as is.
            l1 = 0L;
            dirtyFlags = 0L;
        }
        Song track = song;
        String str1 = null;
        long l2 = dirty & 0x3L;
        boolean bool1;
        String str2;
        String str3;
        // A null track clears the texts and unchecks the box instead of leaving old values, which
        // matters when rows are reused.
        if (l2 != 0L && track != null) {
            str3 = track.duration;
            l1 = track.id;
            bool1 = track.selected;
            str2 = track.artist;
            str1 = track.title;
        } else {
            str2 = null;
            str3 = null;
            bool1 = false;
        }
        if (l2 != 0L) {
            TextViewBindingAdapter.setText(titleText, str1);
            TextViewBindingAdapter.setText(subtitleText, str2);
            ViewUtilsKt.loadArtwork(artwork, l1, false);
            CompoundButton checkBoxButton = checkBox;
            // Only sets checked on a real change so no check-changed listener fires for an
            // unchanged value.
            if (checkBoxButton.isChecked() != bool1) {
                checkBoxButton.setChecked(bool1);
            }
            TextViewBindingAdapter.setText(durationText, str3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSong(Song song) {
        this.song = song;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}

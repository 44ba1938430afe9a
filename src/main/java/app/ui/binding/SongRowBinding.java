/*
 * Fills a song row from one Song: the title, the artist as subtitle, the duration, artwork loaded
 * by song id, and the check box from the song's selected flag. setSong and invalidateAll set dirty
 * bits and request a rebind. executeBindings takes the bits under the lock and rewrites every view
 * when either bit is set.
 */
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
     * Bits: 0x1 means a song was set and 0x2 a full refresh. The constructor replaces the initial
     * -1 with 2.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // listViewTextContainer has no binding expression and lands in slot 6, while the other six
        // views are tagged in slots 0 to 5.
        sViewsWithIds.put(R.id.listViewTextContainer, 6);
    }

    public SongRowBinding(DataBindingComponent dt, View view) {
        this(dt, view, ViewDataBinding.mapBindings(dt, view, 7, sViewsWithIds));
    }

    private SongRowBinding(DataBindingComponent dt, View view, Object[] bindings) {
        // Slot 4 is the title, 3 the subtitle, 0 the root container, 1 the artwork, 6 the item
        // layout, 5 the check box and 2 the duration.
        super(dt, view, 0, ((TextView) bindings[4]),     ((TextView) bindings[3]), ((RelativeLayout) bindings[0]),     ((ImageView) bindings[1]), ((LinearLayout) bindings[6]), ((CheckBox) bindings[5]), ((TextView) bindings[2]));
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
        long songId;
        synchronized (this) {
            dirty = dirtyFlags;
            // songId starts at 0, so a null song loads artwork for id 0.
            songId = 0L;
            dirtyFlags = 0L;
        }
        Song track = song;
        String title = null;
        long changed = dirty & 0x3L;
        boolean selected;
        String artist;
        String duration;
        // A null song leaves every value empty: the texts are set to null, artwork is requested
        // for id 0, and the check box ends up unchecked.
        if (changed != 0L && track != null) {
            duration = track.duration;
            songId = track.id;
            selected = track.selected;
            artist = track.artist;
            title = track.title;
        } else {
            artist = null;
            duration = null;
            selected = false;
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(subtitleText, artist);
            ViewUtilsKt.loadArtwork(artwork, songId, false);
            CompoundButton checkBoxButton = checkBox;
            // setChecked runs only on a real change. For example, rebinding a selected song to a
            // box that is already checked leaves the box untouched.
            if (checkBoxButton.isChecked() != selected) {
                checkBoxButton.setChecked(selected);
            }
            TextViewBindingAdapter.setText(durationText, duration);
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
            // Bit 2 falls inside the 0x3 mask, so the first pass fills the whole row.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed, and any callback is reported as not
        // handled.
        return false;
    }

    @Override
    public void setSong(Song song) {
        // The field is written before bit 0x1, so the scheduled pass reads the new song. Setting
        // the same Song again still rewrites every view.
        this.song = song;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}

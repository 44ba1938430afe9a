/*
 * Abstract base for a layout binding that holds the five views of an album row and the Album they
 * show. A concrete subclass writes those views during its own binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Album;

public abstract class AlbumItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView artwork;
    public final TextView titleText;
    public final LinearLayout infoLayout;
    public final TextView subtitleText;

    public Album album;

    public AlbumItemBinding(Object dt, View view, int localFieldCount, LinearLayout container, ImageView artwork, TextView titleText, LinearLayout infoLayout, TextView subtitleText) {
        super(dt, view, localFieldCount);
        this.container = container;
        this.artwork = artwork;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.subtitleText = subtitleText;
    }

    /**
     * Assigning the public album field does not update any view by itself. This setter is where a
     * subclass stores the album and schedules its refresh.
     */
    public abstract void setAlbum(Album album);
}

/*
 * Base for a mixed media row that can show an artist, album or folder: it holds the MediaItem and
 * the row's artwork, count, title, type and divider views. A subclass implements setItem, marks
 * the binding dirty and fills these views from the item on the next pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.MediaItem;

public abstract class MediaListItemBaseBinding extends ViewDataBinding {
    public MediaItem item;
    public final LinearLayout containerLayout;
    public final ImageView artworkView;
    public final TextView countView;
    public final LinearLayout showDetailsLayout;
    public final TextView titleView;
    public final TextView typeView;
    public final View dividerView;

    public MediaListItemBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerLayout, ImageView artworkView, TextView countView, LinearLayout showDetailsLayout, TextView titleView, TextView typeView, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.artworkView = artworkView;
        this.countView = countView;
        this.showDetailsLayout = showDetailsLayout;
        this.titleView = titleView;
        this.typeView = typeView;
        this.dividerView = dividerView;
    }

    /**
     * MediaListItemBinding accepts null here and then shows a zero count and an empty type label.
     */
    public abstract void setItem(MediaItem item);
}

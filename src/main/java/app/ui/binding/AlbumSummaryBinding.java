package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Playlist;

/**
 * Base binding for an artist row; the subclass fills the fields from the bound Playlist.
 */
public abstract class AlbumSummaryBinding extends ViewDataBinding {
    public Playlist artist;
    public final LinearLayout containerLayout;
    public final ImageView iconView;
    public final TextView albumCountView;
    public final LinearLayout showDetailsLayout;
    public final TextView artistNameView;

    public AlbumSummaryBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerLayout, ImageView iconView, TextView albumCountView, LinearLayout showDetailsLayout, TextView artistNameView) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.albumCountView = albumCountView;
        this.showDetailsLayout = showDetailsLayout;
        this.artistNameView = artistNameView;
    }

    /**
     * Implementations must mark the binding dirty so the new artist is drawn on the next pass.
     */
    public abstract void setArtist(Playlist artist);
}

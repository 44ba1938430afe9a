/*
 * An abstract data binding for a layout with album art and an album-info row. The constructor
 * stores those two views, mAlbum is the field for the bound album, and subclasses supply setAlbum.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.data.model.Album;

public abstract class AlbumInfoBaseBinding extends ViewDataBinding {
    public Album mAlbum;
    public final ImageView albumArt;
    public final LinearLayout albumInfoLayout;

    public AlbumInfoBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView albumArt
        , LinearLayout albumInfoLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.albumArt = albumArt;
        this.albumInfoLayout = albumInfoLayout;
    }

    public abstract void setAlbum(Album album);
}

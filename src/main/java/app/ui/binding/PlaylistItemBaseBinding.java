package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Playlist;
import app.viewmodel.PlaylistViewModel;

/**
 * Base binding for a playlist row, carrying both the row's Playlist and the shared view model.
 */
public abstract class PlaylistItemBaseBinding extends ViewDataBinding {
    public Playlist track;
    public PlaylistViewModel playlist;
    public final LinearLayout rootLayout;
    public final TextView nameText;

    public PlaylistItemBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
    }

    public abstract void setPlaylist(PlaylistViewModel playlist);

    /**
     * Implementations must mark the binding dirty so the row shows the new track.
     */
    public abstract void setTrack(Playlist track);
}

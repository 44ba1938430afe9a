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
    public Playlist playlist;
    public PlaylistViewModel viewModel;
    public final LinearLayout playListContainer;
    public final TextView nameText;

    public PlaylistItemBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout playListContainer, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.playListContainer = playListContainer;
        this.nameText = nameText;
    }

    public abstract void setViewModel(PlaylistViewModel viewModel);

    /**
     * Implementations must mark the binding dirty so the row shows the new playlist.
     */
    public abstract void setPlaylist(Playlist playlist);
}

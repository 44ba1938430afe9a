/*
 * Base for the lyric screen header: it keeps the SongDetailViewModel and the back, menu, lyrics
 * and artist views, and leaves setViewModel to a subclass that marks the binding dirty and
 * schedules a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.SongDetailViewModel;

public abstract class MediaHeaderBaseBinding extends ViewDataBinding {
    public SongDetailViewModel viewModel;
    public final ImageButton backButton;
    public final LinearLayout infoContainer;
    public final ImageButton menuButton;
    public final TextView lyricsText;
    public final TextView artistText;

    public MediaHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, LinearLayout infoContainer, ImageButton menuButton, TextView lyricsText, TextView artistText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.infoContainer = infoContainer;
        this.menuButton = menuButton;
        this.lyricsText = lyricsText;
        this.artistText = artistText;
    }

    /**
     * MediaInfoBinding handles a null view model by clearing the song title and artist and leaving
     * the progress bar visible.
     */
    public abstract void setViewModel(SongDetailViewModel viewModel);
}

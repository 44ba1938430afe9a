/*
 * Abstract base binding for a song row with title, subtitle, artist and duration texts, artwork, a
 * menu button, a container and a MusicVisualizer. It also holds a Song and a SongDetailViewModel
 * for a subclass's binding pass to read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Song;
import app.viewmodel.SongDetailViewModel;

import com.mitanix.mplayer.ui.widgets.MusicVisualizer;

/**
 * Base for a song row (song_item) that marks the current Song of its SongDetailViewModel.
 */
public abstract class PlayerBarBinding extends ViewDataBinding {
	public final TextView titleText;
	public final TextView subtitleText;
	public final View container;
	public final ImageView artwork;
	public final ImageButton menuButton;
	public final TextView durationText;
	public final LinearLayout infoLayout;
	public final TextView artistText;
	public final MusicVisualizer visualizer;

    public Song song;
    public SongDetailViewModel viewModel;

	/**
	 * All nine views are matched only by position, from titleText first to visualizer last.
	 * Swapping two of the four text views in a subclass call still compiles but binds the wrong
	 * fields.
	 */
	public PlayerBarBinding(Object dt, View view, int localFieldCount, TextView titleText, TextView subtitleText, View container,
			ImageView artwork, ImageButton menuButton, TextView durationText, LinearLayout infoLayout, TextView artistText, MusicVisualizer visualizer) {
		super(dt, view, localFieldCount);
        this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.container = container;
		this.artwork = artwork;
		this.menuButton = menuButton;
		this.durationText = durationText;
		this.infoLayout = infoLayout;
		this.artistText = artistText;
		this.visualizer = visualizer;
    }

	public abstract void setViewModel(SongDetailViewModel songDetailViewModel);

	public abstract void setSong(Song song);

}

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
 * Base for the player bar showing the current Song and its SongDetailViewModel.
 */
public abstract class PlayerBarBinding extends ViewDataBinding {
	public final TextView titleText;
	public final TextView subtitleText;
	public final View divider;
	public final ImageView artwork;
	public final ImageButton playButton;
	public final TextView durationText;
	public final LinearLayout infoLayout;
	public final TextView nameText;
	public final MusicVisualizer visualizer;

    public Song song;
    public SongDetailViewModel viewModel;

	public PlayerBarBinding(Object dt, View view, int localFieldCount, TextView titleText, TextView subtitleText, View divider,
			ImageView artwork, ImageButton playButton, TextView durationText, LinearLayout infoLayout, TextView nameText, MusicVisualizer visualizer) {
		super(dt, view, localFieldCount);
        this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.divider = divider;
		this.artwork = artwork;
		this.playButton = playButton;
		this.durationText = durationText;
		this.infoLayout = infoLayout;
		this.nameText = nameText;
		this.visualizer = visualizer;
    }

	public abstract void setViewModel(SongDetailViewModel songDetailViewModel);

	public abstract void setSong(Song song);

}

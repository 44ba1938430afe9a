/*
 * Abstract base for a song row binding. It holds the row's title, subtitle and duration texts,
 * container, artwork, item layout and check box, plus the Song that a subclass's binding pass
 * reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Song;

/**
 * Base for a song row bound to a Song; subclasses decide how the fields are shown.
 */
public abstract class SongItemBinding extends ViewDataBinding {
	public final TextView titleText;
	public final TextView subtitleText;
	public final RelativeLayout container;
	public final ImageView artwork;
	public final LinearLayout itemLayout;
	public final CheckBox checkBox;
	public final TextView durationText;

    public Song song;

	/**
	 * The linearLayout parameter is stored as itemLayout. Views are matched only by position, so a
	 * subclass must pass them in exactly this order.
	 */
	public SongItemBinding(Object dt, View view, int localFieldCount, TextView titleText, TextView subtitleText, RelativeLayout container, ImageView artwork, LinearLayout linearLayout, CheckBox checkBox, TextView durationText) {
		super(dt, view, localFieldCount);
        this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.container = container;
		this.artwork = artwork;
		this.itemLayout = linearLayout;
		this.checkBox = checkBox;
		this.durationText = durationText;
    }

	public abstract void setSong(Song song);

}

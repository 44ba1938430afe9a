/*
 * Abstract base for the song player screen's binding: it holds final references to twenty-six
 * views, among them the transport buttons, time labels, lyrics area and a waveform view, plus a
 * SongDetailViewModel field. The constructor only hands the binding setup to ViewDataBinding and
 * stores the views; nothing in this class reads the view model, so what the views show depends on
 * the concrete subclass's setPlayerViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SongDetailViewModel;

import rm.com.audiowave.AudioWaveView;

public abstract class PlayerBinding extends ViewDataBinding {
  public final TextView lyricsText;

  public final ImageButton repeatButton;

  public final TextView durationText;

  public final ImageButton shuffleButton;

  public final ConstraintLayout controlsLayout;

  public final ConstraintLayout songInfoLayout;

  public final TextView songTitleText;

  public final TextView artistText;

  public final LinearLayout descriptionLayout;

  public final TextView lyricsTitleText;

  public final LinearLayout lyricsLayout;

  public final ImageButton previousButton;

  public final ImageButton nextButton;

  public final ImageView albumArt;

  public final ImageButton favoriteButton;

  public final LinearLayout playLayout;

  public final ImageButton playButton;

  public final ImageButton backButton;

  public final AudioWaveView waveView;

  public final ImageButton shareButton;

  public final ImageButton moreButton;

  public final TextView currentTimeText;

  public final TextView totalTimeText;

  public final ConstraintLayout toolbarLayout;

  public final View dividerTop;

  public final View dividerBottom;

  /**
   * Starts as null and is never read in this class; it is public and non-final so the subclass
   * setter can assign it.
   */
  public SongDetailViewModel playerViewModel;

  /**
   * Parameters follow the field order, and nine ImageButton, seven TextView and three
   * ConstraintLayout parameters share types, so a swapped pair such as previousButton and
   * nextButton still compiles but wires the wrong view.
   */
  public PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lyricsText, ImageButton repeatButton, TextView durationText,
      ImageButton shuffleButton, ConstraintLayout controlsLayout,
      ConstraintLayout songInfoLayout, TextView songTitleText, TextView artistText,
      LinearLayout descriptionLayout, TextView lyricsTitleText, LinearLayout lyricsLayout,
      ImageButton previousButton, ImageButton nextButton, ImageView albumArt,
      ImageButton favoriteButton, LinearLayout playLayout, ImageButton playButton,
      ImageButton backButton, AudioWaveView waveView, ImageButton shareButton,
      ImageButton moreButton, TextView currentTimeText, TextView totalTimeText,
      ConstraintLayout toolbarLayout, View dividerTop, View dividerBottom) {
    // The binding component, root view and local field count go straight to ViewDataBinding; the
    // count is how many observable slots a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.lyricsText = lyricsText;
    this.repeatButton = repeatButton;
    this.durationText = durationText;
    this.shuffleButton = shuffleButton;
    this.controlsLayout = controlsLayout;
    this.songInfoLayout = songInfoLayout;
    this.songTitleText = songTitleText;
    this.artistText = artistText;
    this.descriptionLayout = descriptionLayout;
    this.lyricsTitleText = lyricsTitleText;
    this.lyricsLayout = lyricsLayout;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.albumArt = albumArt;
    this.favoriteButton = favoriteButton;
    this.playLayout = playLayout;
    this.playButton = playButton;
    this.backButton = backButton;
    this.waveView = waveView;
    this.shareButton = shareButton;
    this.moreButton = moreButton;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
    this.toolbarLayout = toolbarLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Abstract, so the concrete binding decides which of the views above react to the view model and
   * when they refresh.
   */
  public abstract void setPlayerViewModel(SongDetailViewModel playerViewModel);
}

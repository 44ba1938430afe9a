/*
 * Declares the main screen's views as fields, plus the song-detail view model that a subclass
 * binds to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SongDetailViewModel;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.google.android.gms.ads.AdView;

/**
 * Holds view references only; values are written to the views by the subclass's executeBindings.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
  public final AdView adView;

  public final TextView albumTitle;

  public final CardView bottomControls;

  public final ImageButton buttonPlay;

  public final RelativeLayout container;

  public final LinearLayout listViewTextContainer;

  public final ConstraintLayout mainContainer;

  public final ConstraintLayout mainScreen;

  public final ImageView playingImageView;

  public final FrameLayout navHostFragment;

  public final RelativeLayout playContainer;

  public final CircularProgressBar progressCircular;

  public final TextView songTitle;

  /**
   * Set through setViewModel; MainScreenBindingImpl reads its currentSong and playbackState
   * LiveData from it.
   */
  public SongDetailViewModel mViewModel;

  /**
   * Receives the views in the order the subclass pulls them from its bindings array;
   * _localFieldCount tells the base class how many observed slots to keep, which is two for
   * MainScreenBindingImpl.
   */
  public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, TextView albumTitle, CardView bottomControls, ImageButton buttonPlay,
      RelativeLayout container, LinearLayout listViewTextContainer,
      ConstraintLayout mainContainer, ConstraintLayout mainScreen, ImageView playingImageView,
      FrameLayout navHostFragment, RelativeLayout playContainer,
      CircularProgressBar progressCircular, TextView songTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.albumTitle = albumTitle;
    this.bottomControls = bottomControls;
    this.buttonPlay = buttonPlay;
    this.container = container;
    this.listViewTextContainer = listViewTextContainer;
    this.mainContainer = mainContainer;
    this.mainScreen = mainScreen;
    this.playingImageView = playingImageView;
    this.navHostFragment = navHostFragment;
    this.playContainer = playContainer;
    this.progressCircular = progressCircular;
    this.songTitle = songTitle;
  }

  /**
   * MainScreenBindingImpl implements this by raising bit 2 and requesting a rebind.
   */
  public abstract void setViewModel(SongDetailViewModel viewModel);
}

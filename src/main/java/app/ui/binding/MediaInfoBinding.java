/*
 * Drives the lyric screen from a SongDetailViewModel by observing two LiveData fields, the current
 * song and the loaded lyrics. setViewModel sets bit 4, and the LiveData observers set bit 1 or bit
 * 2 through onFieldChange when a value changes. Each executeBindings pass re-registers both
 * observers and starts a lyrics load unless only the lyrics changed. It then writes the title and
 * artist, and separately the progress bar and lyrics text, each under its own mask. A finished
 * load therefore updates only the lyrics side and does not start another load.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

import app.data.model.CurrentSong;
import app.viewmodel.LoadLyricsCoroutine;
import app.viewmodel.SongDetailViewModel;

/**
 * Binds the lyric screen: song title and artist from the current song, plus the loaded lyrics
 * with a progress bar until they arrive.
 */
public class MediaInfoBinding extends MediaHeaderBaseBinding {

    /**
     * Slots 5 to 7 receive the back button, the info container and the menu, which are found by
     * id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;
    /**
     * Shown while no loaded lyrics exist and hidden once they are present.
     */
    public final ProgressBar progressBar;

    static {
        MediaInfoBinding.sViewsWithIds.put(R.id.back, 5);
        MediaInfoBinding.sViewsWithIds.put(R.id.info_container, 6);
        MediaInfoBinding.sViewsWithIds.put(R.id.menu, 7);
    }

    public MediaInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, MediaInfoBinding.sViewsWithIds));
    }

    private MediaInfoBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Two local fields are observed: 0 is the current song, 1 is the loaded lyrics.
        super(bindingComponent, root, 2, (ImageButton) views[5], (LinearLayout) views[6], (ImageButton) views[7],
                (TextView) views[4], (TextView) views[2]);
        this.mboundView0 = (ConstraintLayout) views[0];
        this.mboundView0.setTag(null);
        // Holds the song title; the header's artistText and lyricsText come from slots 2 and 4.
        this.mboundView1 = (TextView) views[1];
        this.mboundView1.setTag(null);
        this.progressBar = (ProgressBar) views[3];
        this.progressBar.setTag(null);
        this.lyricsText.setTag(null);
        this.artistText.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing while holding the lock means an observer firing during this pass sets a new
            // bit and schedules another pass.
            this.dirtyFlags = 0L;
        }

        SongDetailViewModel viewModel = this.viewModel;
        // Zero is View.VISIBLE, so the progress bar shows unless lyrics are found below.
        int progressVisibility = 0;
        String songTitle = null;
        // Bits: 1 current song, 2 loaded lyrics, 4 view model, 8 initial pass.
        long changed = flags & 15L;
        String lyrics;
        String artist;
        if (changed != 0L) {
            LiveData<CurrentSong> currentSongData;
            if (viewModel != null) {
                currentSongData = viewModel.currentSong;
            } else {
                currentSongData = null;
            }

            // Moves the observer in slot 0 to this view model's current song and drops any earlier
            // one; with a null view model nothing is observed.
            this.updateLiveDataRegistration(0, currentSongData);
            CurrentSong currentSong;
            if (currentSongData != null) {
                // getValue gives the latest value, or null if none has been set yet.
                currentSong = currentSongData.getValue();
            } else {
                currentSong = null;
            }

            LiveData<String> lyricsData;
            if (viewModel != null) {
                // Starts loading the text for the current song in the background; a change of only
                // the loaded lyrics (bit 2) loads nothing again.
                if ((flags & 13L) != 0L) BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLyricsCoroutine(viewModel, currentSong, null));
                lyricsData = viewModel.lyrics;
            } else {
                lyricsData = null;
            }

            // Observes the lyrics so the bar hides and the text appears once loading finishes.
            this.updateLiveDataRegistration(1, lyricsData);
            if (lyricsData != null) {
                lyrics = lyricsData.getValue();
            } else {
                lyrics = null;
            }

            boolean hasLyrics = lyrics != null;
            if (changed != 0L) {
                flags |= hasLyrics ? 32L : 16L;
            }

            if (hasLyrics) {
                // Non-null lyrics, even empty ones, hide the progress bar.
                progressVisibility = View.GONE;
            }

            // Mask 13 skips bit 2, so a change of only the loaded lyrics leaves song title and
            // artist untouched.
            if ((flags & 13L) != 0L && currentSong != null) {
                artist = currentSong.artist;
                songTitle = currentSong.title;
            } else {
                artist = null;
            }
        } else {
            artist = null;
            lyrics = null;
        }

        // Example: when lyrics arrive, onLyricsChanged leaves flags at 2, so this check fails and
        // title and artist keep their text while the block below hides the bar and shows the
        // lyrics.
        if ((flags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, songTitle);
            TextViewBindingAdapter.setText(this.artistText, artist);
        }

        if ((flags & 15L) != 0L) {
            // With a null view model the lyrics stay null, the bar stays visible and the lyrics
            // text is cleared.
            this.progressBar.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.lyricsText, lyrics);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough because every mask used in executeBindings includes it.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observer callback by the slot it was registered in; returning true tells the
        // library a rebind is needed.
        switch (localFieldId) {
            case 0: {
                return this.onMediaItemChanged(fieldId);
            }
            case 1: {
                return this.onLyricsChanged(fieldId);
            }
        }

        return false;
    }

    public final boolean onMediaItemChanged(int fieldId) {
        // Only a change of the whole value, field id 0, marks the binding dirty; any other field
        // id is ignored.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        return true;
    }

    public final boolean onLyricsChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        return true;
    }

    @Override
    public void setViewModel(SongDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass re-register both observers and start a new lyrics load.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(16);
        super.requestRebind();
    }
}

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

import c.g.b.a.f.a.c62;

import com.bestmobs.musicplayer.R;

import app.data.model.CurrentSong;
import app.viewmodel.LoadLyricsCoroutine;
import app.viewmodel.SongDetailViewModel;

/**
 * Binds the song detail header: song title and artist from the current song, plus a loaded title
 * with a progress bar until it arrives.
 */
public class MediaInfoBinding extends MediaHeaderBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;
    /**
     * Shown while no loaded title exists and hidden once one is present.
     */
    public final ProgressBar progressBar;

    static {
        MediaInfoBinding.sViewsWithIds.put(R.id.back, 5);
        MediaInfoBinding.sViewsWithIds.put(R.id.info_container, 6);
        MediaInfoBinding.sViewsWithIds.put(R.id.menu, 7);
    }

    public MediaInfoBinding(t.l.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 8, MediaInfoBinding.sViewsWithIds));
    }

    private MediaInfoBinding(t.l.e bindingComponent, View root, Object[] views) {
        // Two local fields are observed: 0 is the current song, 1 is the loaded title.
        super(bindingComponent, root, 2, (ImageButton) views[5], (LinearLayout) views[6], (ImageButton) views[7],
                (TextView) views[4], (TextView) views[2]);
        this.mboundView0 = (ConstraintLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) views[1];
        this.mboundView1.setTag(null);
        this.progressBar = (ProgressBar) views[3];
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(t.l.i.a.dataBinding, this);
        this.e();
    }

    @Override
    public void a() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SongDetailViewModel viewModel = this.viewModel;
        int progressVisibility = 0;
        String songTitle = null;
        // Bits: 1 current song, 2 loaded title, 4 view model, 8 initial pass.
        long changed = flags & 15L;
        String loadedTitle;
        String artist;
        if (changed != 0L) {
            LiveData<CurrentSong> currentSongData;
            if (viewModel != null) {
                currentSongData = viewModel.currentSong;
            } else {
                currentSongData = null;
            }

            // Registers the LiveData as local field 0 so its changes call back into a(int, Object,
            // int).
            this.a(0, currentSongData);
            CurrentSong currentSong;
            if (currentSongData != null) {
                currentSong = currentSongData.a();
            } else {
                currentSong = null;
            }

            LiveData titleData;
            if (viewModel != null) {
                // Starts loading the text for the current song in the background
                c62.a(q.a.t0.e, null, null, new LoadLyricsCoroutine(viewModel, currentSong, null), 3, null);
                titleData = viewModel.title;
            } else {
                titleData = null;
            }

            // Observes the title so the bar hides and the text appears once loading finishes.
            this.a(1, titleData);
            if (titleData != null) {
                loadedTitle = (String) titleData.a();
            } else {
                loadedTitle = null;
            }

            boolean hasTitle = loadedTitle != null;
            if (changed != 0L) {
                flags |= hasTitle ? 32L : 16L;
            }

            if (hasTitle) {
                // 8 is View.GONE; a non-null title, even an empty one, hides the progress bar.
                progressVisibility = 8;
            }

            // Mask 13 skips bit 2, so a change of only the loaded title leaves song title and
            // artist untouched.
            if ((flags & 13L) != 0L && currentSong != null) {
                artist = currentSong.artist;
                songTitle = currentSong.title;
            } else {
                artist = null;
            }
        } else {
            artist = null;
            loadedTitle = null;
        }

        // Same mask 13: only song, view model or initial changes rewrite these two views.
        if ((flags & 13L) != 0L) {
            s.a.a.a.h.g.a(this.mboundView1, songTitle);
            s.a.a.a.h.g.a(this.subtitleText, artist);
        }

        if ((flags & 15L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
            s.a.a.a.h.g.a(this.titleText, loadedTitle);
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    public void e() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        this.d();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the binding is now dirty.
        switch (localFieldId) {
            case 0: {
                return this.onMediaItemChanged(fieldId);
            }
            case 1: {
                return this.onTitleChanged(fieldId);
            }
        }

        return false;
    }

    public final boolean onMediaItemChanged(int fieldId) {
        // Only field id 0 (the whole value) counts; other property ids are ignored.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        return true;
    }

    public final boolean onTitleChanged(int fieldId) {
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
            this.dirtyFlags |= 4L;
        }

        // Notifies field 16 before scheduling a rebind.
        this.a(16);
        super.d();
    }
}

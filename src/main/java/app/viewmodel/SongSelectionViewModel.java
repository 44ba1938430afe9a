package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.model.Song;
import app.library.MusicRepository;
import app.viewmodel.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Keeps two separate holders. songsList is set by setSongs and read by getSelectedSongs, while
 * songs is filled by updateSongs through loadSongs.
 */
public final class SongSelectionViewModel extends BaseViewModel {

    public final MutableLiveData<List<Song>> songsList;

    public final MutableLiveData<List<Song>> songs;
    public final MusicRepository songRepository;

    public SongSelectionViewModel(MusicRepository songsRepository) {
        super(Dispatchers.getMain());
        if (songsRepository == null) {
            Intrinsics.checkNotNullParameter(songsRepository, "songsRepository");
            throw null;
        }

        this.songRepository = songsRepository;
        songs = new MutableLiveData<>();
        songsList = new MutableLiveData<>();
    }

    public final void setSongs(List<Song> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "list");
            throw null;
        }

        songsList.postValue(list);
    }

    /**
     * Every call launches updateSongs again. It returns songs, not songsList.
     */
    public final LiveData<List<Song>> loadSongs() {
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> UpdateSongsCoroutineKt.updateSongs(this, c));
        return songs;
    }

    public final LiveData<List<Song>> getSongs() {
        return songs;
    }

    /** Deletes the songs of ids from the device; returns how many went. */
    public final int deleteSongs(long[] ids) {
        return songRepository.deleteSongs(ids);
    }

    /**
     * An empty list is seeded only when no value is set. A list from setSongs is never replaced
     * here.
     */
    public final LiveData<List<Song>> getSelectedSongs() {
        if (songsList.getValue() == null) {
            songsList.setValue(new ArrayList());
        }
        return songsList;
    }
}

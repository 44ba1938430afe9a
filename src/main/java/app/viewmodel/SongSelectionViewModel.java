package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.data.model.Song;
import app.library.MusicRepository;
import app.viewmodel.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import q.a.j0;

/**
 * Keeps two separate holders. songsList is set by setSongs and read by getSongs, while songsData
 * is filled by UpdateSongsCoroutine through loadSongs.
 */
public final class SongSelectionViewModel extends BaseViewModel {

    public final t.p.m<List<Song>> songsList;

    public final t.p.m<List<Song>> songsData;
    public final MusicRepository songRepository;

    public SongSelectionViewModel(MusicRepository songsRepository) {
        super(j0.a());
        if (songsRepository == null) {
            w.p.c.h.a("songsRepository");
            throw null;
        }

        this.songRepository = songsRepository;
        songsData = new t.p.m<>();
        songsList = new t.p.m<>();
    }

    public final void setSongs(List<Song> list) {
        if (list == null) {
            w.p.c.h.a("list");
            throw null;
        }

        songsList.a(list);
    }

    /**
     * Every call launches a new UpdateSongsCoroutine. It returns songsData, not songsList.
     */
    public final LiveData<List<Song>> loadSongs() {
        BaseViewModel.launch(this, null, null, new UpdateSongsCoroutine(this, null), 3, null);
        return songsData;
    }

    /**
     * An empty list is seeded only when no value is set. A list from setSongs is never replaced
     * here.
     */
    public final LiveData<List<Song>> getSongs() {
        if (songsList.a() == null) {
            songsList.b(new ArrayList());
        }
        return songsList;
    }
}

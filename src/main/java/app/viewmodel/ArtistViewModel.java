package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.data.model.Playlist;
import app.data.model.Album;
import app.library.ArtistsRepository;
import app.viewmodel.base.BaseViewModel;

import java.util.List;

import q.a.j0;

/**
 * View model for artists. getArtists fills artistsData through ArtistUpdateTask, and the
 * repository must be non-null.
 */
public final class ArtistViewModel extends BaseViewModel {

    public final ArtistsRepository artistsRepository;
    public final t.p.m<List<Playlist>> artistsData;

    public final t.p.m<List<Album>> albumsData;

    public ArtistViewModel(ArtistsRepository repository) {
        super(j0.a());
        if (repository == null) {
            w.p.c.h.a("repository");
            throw null;
        }

        this.artistsRepository = repository;

        artistsData = new t.p.m<>();
        albumsData = new t.p.m<>();
    }

    public final LiveData<List<Playlist>> getArtists() {
        // Every call launches a new ArtistUpdateTask but returns the same holder, so repeated
        // calls start repeated loads.
        BaseViewModel.launch(this, null, null, new ArtistUpdateTask(this, null), 3, null);
        return artistsData;
    }
}

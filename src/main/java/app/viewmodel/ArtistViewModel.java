package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.model.Playlist;
import app.data.model.Album;
import app.library.ArtistsRepository;
import app.viewmodel.base.BaseViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

/**
 * View model for artists. getArtists fills artists through updateArtists, and the
 * repository must be non-null.
 */
public final class ArtistViewModel extends BaseViewModel {

    public final ArtistsRepository repository;
    public final MutableLiveData<List<Playlist>> artists;

    public final MutableLiveData<List<Album>> artistAlbums;

    public ArtistViewModel(ArtistsRepository repository) {
        super(Dispatchers.getMain());
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
            throw null;
        }

        this.repository = repository;

        artists = new MutableLiveData<>();
        artistAlbums = new MutableLiveData<>();
    }

    public final LiveData<List<Playlist>> getArtists() {
        // Every call launches updateArtists again but returns the same holder, so repeated
        // calls start repeated loads.
        ArtistUpdateTaskKt.updateArtists(this);
        return artists;
    }

    public final LiveData<List<Playlist>> getAlbums() {
        return artists;
    }
}

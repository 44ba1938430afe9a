package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.data.model.SearchResults;
import app.library.AlbumRepository;
import app.library.ArtistsRepository;
import app.library.MusicRepository;
import app.viewmodel.base.BaseViewModel;

import q.a.j0;

/**
 * View model for search results drawn from the song, album and artists repositories. All three
 * repositories are required to be non-null.
 */
public final class SearchViewModel extends BaseViewModel {

    public final SearchResults emptyArtistDetail;
    public final AlbumRepository albumRepository;
    public final ArtistsRepository artistsRepository;
    public final t.p.m<SearchResults> artistDetailData;

    /**
     * When the holder has no value yet, this seeds an empty SearchResults before returning it. An
     * existing value is never replaced here, so readers never start from null.
     */
    public final LiveData<SearchResults> getArtistDetail() {
        if (artistDetailData.a() == null) {
            artistDetailData.b(new SearchResults());
        }
        return artistDetailData;
    }

    public final MusicRepository songRepository;

    public SearchViewModel(MusicRepository songRepository, AlbumRepository albumRepository, ArtistsRepository artistsRepository) {
        super(j0.a());
        if (songRepository == null) {
            w.p.c.h.a("songRepository");
            throw null;
        } else if (albumRepository == null) {
            w.p.c.h.a("albumRepository");
            throw null;
        } else if (artistsRepository == null) {
            w.p.c.h.a("artistsRepository");
            throw null;
        } else {
            this.songRepository = songRepository;
            this.albumRepository = albumRepository;
            this.artistsRepository = artistsRepository;
            // Left without a value until getArtistDetail first seeds it.
            this.artistDetailData = new t.p.m<>();
            this.emptyArtistDetail = new SearchResults();
        }
    }
}

/*
 * Search view model. getResults hands out a LiveData that it seeds with an empty SearchResults,
 * and search fans a query out to three jobs launched in this view model's own coroutine scope. The
 * constructor rejects any null repository and stores all three, and each job is handed the view
 * model itself.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.model.SearchResults;
import app.library.AlbumRepository;
import app.library.ArtistsRepository;
import app.library.MusicRepository;
import app.viewmodel.base.BaseViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SearchViewModel extends BaseViewModel {

    /**
     * Mutable and public; the constructor starts it as an empty SearchResults.
     */
    public SearchResults searchResults;
    public final AlbumRepository albumRepository;
    public final ArtistsRepository artistsRepository;
    public final MutableLiveData<SearchResults> resultsLiveData;

    public final LiveData<SearchResults> getResults() {
        // Lazy seeding uses setValue, so the first call must come from the main thread; later
        // calls just return the same holder.
        if (resultsLiveData.getValue() == null) {
            resultsLiveData.setValue(new SearchResults());
        }
        return resultsLiveData;
    }

    public final MusicRepository songRepository;

    public SearchViewModel(MusicRepository songRepository, AlbumRepository albumRepository, ArtistsRepository artistsRepository) {
        super(Dispatchers.getMain());
        if (songRepository == null) {
            Intrinsics.checkNotNullParameter(songRepository, "songRepository");
            throw null;
        } else if (albumRepository == null) {
            Intrinsics.checkNotNullParameter(albumRepository, "albumRepository");
            throw null;
        } else if (artistsRepository == null) {
            Intrinsics.checkNotNullParameter(artistsRepository, "artistsRepository");
            throw null;
        } else {
            this.songRepository = songRepository;
            this.albumRepository = albumRepository;
            this.artistsRepository = artistsRepository;
            // Left without a value until getResults first seeds it.
            this.resultsLiveData = new MutableLiveData<>();
            this.searchResults = new SearchResults();
        }
    }

    /**
     * Searches songs, albums and artists for the query; each job posts the results as it finishes.
     */
    public final void search(String query) {
        // The three launches start independently, with no ordering between them. A second call
        // starts three more jobs, and nothing here cancels the jobs of an earlier call.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new SearchSongsJob(this, query).execute(c));
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new SearchAlbumsJob(this, query).execute(c));
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new SearchArtistJob(this, query).execute(c));
    }
}

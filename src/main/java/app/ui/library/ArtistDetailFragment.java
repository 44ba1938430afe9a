package app.ui.library;

import android.content.ComponentCallbacks;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.BaseItem;
import app.data.model.MediaItem;
import app.data.model.Playlist;
import app.data.model.Album;
import app.data.model.Song;
import app.di.ViewIds;
import app.library.adapters.AlbumAdapter;
import app.player.listeners.BasePlayerFragment;
import app.ui.binding.AlbumDetailBinding;
import app.ui.listener.MusicListActionListener;
import app.viewmodel.ArtistAlbumsTask;
import app.viewmodel.ArtistViewModel;
import app.viewmodel.BaseViewModel;
import app.viewmodel.FavoriteViewModel;
import app.viewmodel.PlaylistViewModel;
import c.g.b.a.f.a.c62;
import com.bestmobs.musicplayer.R;
import com.skydoves.powermenu.AbstractPowerMenu;
import java.util.HashMap;
import java.util.List;

/**
 * Shows one artist's albums and lets the user mark that artist as a favorite. Tapping an album
 * opens its detail screen.
 */
public final class ArtistDetailFragment extends BasePlayerFragment<BaseItem> {
    public AlbumAdapter albumAdapter;
    public AlbumDetailBinding binding;
    public Playlist artist;
    public HashMap viewCache;
    /**
     * Each view model is read through getValue. The providers below get this fragment and null for
     * both qualifier and parameters.
     */
    public final w.d artistViewModel = c62.a(new ArtistViewModelProvider(this, null, null));
    public final w.d libraryViewModel = c62.a(new PlaylistViewModelProvider(this, null, null));
    public final w.d favoriteRepository = c62.a(new FavoriteViewModelProvider(this, null, null));

    /**
     * Flips the favorite state of the loaded artist, so artist must already be set. The row count
     * goes to showStatusMessage along with the expected count: 0 after a delete, 1 after an
     * insert.
     */
    public static final void toggleFavorite(ArtistDetailFragment fragment) {
        Playlist artist = fragment.artist;
        if (fragment.getFavoriteRepository().isFavorite(artist.id)) {
            int deletedRows = fragment.getFavoriteRepository().deleteFavorites(new long[]{artist.id});
            fragment.showStatusMessage(fragment.K, deletedRows, 0, R.string.artist_no_fav_ok);
        } else {
            // The favorite is saved as a MediaItem typed "Artist". The name fills both text slots,
            // album and song counts are carried over, and 0 goes in the remaining slot.
            int insertedRows = fragment.getFavoriteRepository().addFavorite(
                    new MediaItem(artist.id, artist.name, artist.name, artist.albumCount, 0, artist.songCount, "Artist"));
            fragment.showStatusMessage(fragment.K, insertedRows, 1, R.string.artist_fav_ok);
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AlbumDetailBinding) c62.a(inflater, R.layout.fragment_artist_detail, container, false, 4);
        return binding.f;
    }

    @Override
    public void onItemClick(View view, int position, BaseItem item) {
        // A Song only shows a toast. An Album opens AlbumDetailFragment
        // with its id under "album_key".
        if (item instanceof Song) {
            Toast.makeText(k(), "Song: " + ((Song) item).title, Toast.LENGTH_SHORT).show();
        } else if (item instanceof Album) {
            Album album = (Album) item;
            t.m.a.e activity = g();
            // A null activity ends in a throw, not a silent skip of the navigation.
            if (activity == null) {
                w.p.c.h.a();
                throw null;
            }
            AlbumDetailFragment fragment = new AlbumDetailFragment();
            Long albumId = album.id;
            c62.a(activity, R.id.nav_host_fragment, fragment, "album_detail_fragment", true,
                    s.a.a.a.h.g.a(new w.f[]{new w.f<>("album_key", albumId)}));
        }
    }

    @Override
    public void onItemClickWithList(View view, int position, BaseItem item,
                                    List<? extends BaseItem> itemList) {
        // Every item routed here is cast to Song, so any other BaseItem throws
        // ClassCastException.
        final Song song = (Song) item;
        AbstractPowerMenu menu = this.powerMenu;
        menu.a(view);
        final class ShowPlaylistsCallback extends w.p.c.i implements w.p.b.l {
            ShowPlaylistsCallback() {
                super(1);
            }

            @Override
            public Object b(Object obj) {
                List playlists = (List) obj;
                if (playlists == null) {
                    w.p.c.h.a("it");
                    throw null;
                }
                showAddToPlaylist(playlists, song);
                return w.l.a;
            }
        }
        // Playlists are observed with this fragment as owner. Each emission opens the
        // add-to-playlist choice for the song captured above.
        c62.a(((PlaylistViewModel) libraryViewModel.getValue()).getPlaylists(), this, new ShowPlaylistsCallback());
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        // The arguments must hold the artist id under "artist_key". The artist is loaded before
        // anything below reads it.
        long artistId = j.getLong("artist_key");
        artist = ((ArtistViewModel) artistViewModel.getValue()).repository.getArtist(artistId);
        AlbumAdapter adapter = new AlbumAdapter(k());
        // The adapter expects a listener typed for Song, so this fragment goes through a raw cast
        // to fit.
        adapter.itemClickListener = (MusicListActionListener<Album>) (MusicListActionListener) this;
        adapter.artistLayout = true;
        albumAdapter = adapter;
        // cached lookup of the list view inside the fragment's root view
        int listId = ViewIds.list;
        // The cache is created on first use. clearFindViewByIdCache empties it, after which the
        // next lookup searches the view tree again.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View listView = (View) viewCache.get(listId);
        if (listView == null) {
            View root = K;
            if (root == null) {
                // With no root view nothing is cached, so a later call looks the view up again.
                listView = null;
            } else {
                listView = root.findViewById(listId);
                viewCache.put(listId, listView);
            }
        }
        RecyclerView list = (RecyclerView) listView;
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(albumAdapter);
        // On this screen the button bound as clearButton toggles the artist favorite.
        binding.clearButton.setOnClickListener(new FavoriteClickListener(this));
        ArtistViewModel viewModel = (ArtistViewModel) artistViewModel.getValue();
        long id = artist.id;
        // Starts loading this artist's albums. Results come through viewModel.data, which the next
        // line observes and feeds to albumAdapter.
        BaseViewModel.DefaultImpls.launch$default(viewModel, null, null, new ArtistAlbumsTask(viewModel, id, null), 3, null);
        c62.a(viewModel.data, this, new AlbumListObserver(this));
        binding.setArtist(artist);
        binding.setViewHost(getViewHost());
        binding.a(this);
        binding.b();
    }

    private final FavoriteViewModel getFavoriteRepository() {
        return (FavoriteViewModel) favoriteRepository.getValue();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void y() {
        super.y();
        // Cached views are dropped after super.y(), so later lookups search again and don't return
        // old views.
        clearFindViewByIdCache();
    }

    /**
     * Supplies the ArtistViewModel, passing the qualifier and parameters given at construction.
     */
    public static final class ArtistViewModelProvider extends w.p.c.i implements w.p.b.a {
        public final ComponentCallbacks componentCallbacks;
        public final x.d.c.k.a qualifier;
        public final w.p.b.a parameters;

        public ArtistViewModelProvider(ComponentCallbacks componentCallbacks, x.d.c.k.a qualifier, w.p.b.a parameters) {
            super(0);
            this.componentCallbacks = componentCallbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object b() {
            return c62.a(componentCallbacks).b.a(w.p.c.o.a(ArtistViewModel.class), qualifier, parameters);
        }
    }

    /**
     * Same as ArtistViewModelProvider, but for PlaylistViewModel.
     */
    public static final class PlaylistViewModelProvider extends w.p.c.i implements w.p.b.a {
        public final ComponentCallbacks componentCallbacks;
        public final x.d.c.k.a qualifier;
        public final w.p.b.a parameters;

        public PlaylistViewModelProvider(ComponentCallbacks componentCallbacks, x.d.c.k.a qualifier, w.p.b.a parameters) {
            super(0);
            this.componentCallbacks = componentCallbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object b() {
            return c62.a(componentCallbacks).b.a(w.p.c.o.a(PlaylistViewModel.class), qualifier, parameters);
        }
    }

    /**
     * Same as ArtistViewModelProvider, but for FavoriteViewModel.
     */
    public static final class FavoriteViewModelProvider extends w.p.c.i implements w.p.b.a {
        public final ComponentCallbacks componentCallbacks;
        public final x.d.c.k.a qualifier;
        public final w.p.b.a parameters;

        public FavoriteViewModelProvider(ComponentCallbacks componentCallbacks, x.d.c.k.a qualifier, w.p.b.a parameters) {
            super(0);
            this.componentCallbacks = componentCallbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object b() {
            return c62.a(componentCallbacks).b.a(w.p.c.o.a(FavoriteViewModel.class), qualifier, parameters);
        }
    }
}

/*
 * Shows one artist's detail screen. onViewCreated reads the artist id from the "artist_key"
 * argument, looks the artist up, attaches an album adapter to a RecyclerView, starts loading the
 * artist's albums and feeds the results to the adapter through AlbumListObserver. The nested
 * provider classes resolve three view models lazily from the Koin root scope. The favorite button
 * goes through FavoriteClickListener to toggleFavorite, album clicks open AlbumDetailFragment, and
 * song clicks with a list show a menu and an add-to-playlist choice. initViews empties a cache of
 * looked-up views when the view is destroyed.
 */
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
import app.viewmodel.ArtistAlbumsTaskKt;
import app.viewmodel.ArtistViewModel;
import app.viewmodel.FavoriteViewModel;
import app.viewmodel.PlaylistViewModel;
import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import app.util.ViewsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import com.bestmobs.musicplayer.R;
import com.skydoves.powermenu.AbstractPowerMenu;
import java.util.HashMap;
import java.util.List;

public final class ArtistDetailFragment extends BasePlayerFragment<BaseItem> {
    /**
     * Assigned in onViewCreated. AlbumListObserver reads it and throws if it is still null.
     */
    public AlbumAdapter albumAdapter;
    public AlbumDetailBinding binding;
    /**
     * Loaded in onViewCreated from the id argument. toggleFavorite and the binding read it, so
     * both depend on onViewCreated having run.
     */
    public Playlist artist;
    /**
     * Maps view ids to views found under the root view. It stays null until the first lookup.
     */
    public HashMap viewCache;
    /**
     * Each Lazy runs its provider on the first getValue and returns the same view model after
     * that.
     */
    public final Lazy artistViewModel = LazyKt.lazy(new ArtistViewModelProvider(this, null, null));
    public final Lazy libraryViewModel = LazyKt.lazy(new PlaylistViewModelProvider(this, null, null));
    public final Lazy favoriteRepository = LazyKt.lazy(new FavoriteViewModelProvider(this, null, null));

    /**
     * Static so FavoriteClickListener can call it. If the artist id is already a favorite, it
     * deletes that id and reports the deleted row count with 0. Otherwise it inserts a MediaItem
     * built from the artist's id, its name twice, album count, 0, song count and the type
     * "Artist", then reports the inserted count with 1.
     */
    public static final void toggleFavorite(ArtistDetailFragment fragment) {
        Playlist artist = fragment.artist;
        if (fragment.getFavoriteRepository().isFavorite(artist.id)) {
            int deletedRows = fragment.getFavoriteRepository().deleteFavorites(new long[]{artist.id});
            fragment.showStatusMessage(fragment.getView(), deletedRows, 0, R.string.artist_no_fav_ok);
        } else {
            // The value returned by addFavorite is cast to int before it is passed on as the row
            // count.
            int insertedRows = (int) fragment.getFavoriteRepository().addFavorite(
                    new MediaItem(artist.id, artist.name, artist.name, artist.albumCount, 0, artist.songCount, "Artist"));
            fragment.showStatusMessage(fragment.getView(), insertedRows, 1, R.string.artist_fav_ok);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept so that onViewCreated can set listeners and variables on it, which
        // means onCreateView must run first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_artist_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onItemClick(View view, int position, BaseItem item) {
        // A Song only shows a toast. An Album opens AlbumDetailFragment
        // with its id under "album_key".
        if (item instanceof Song) {
            Toast.makeText(getContext(), "Song: " + ((Song) item).title, Toast.LENGTH_SHORT).show();
        } else if (item instanceof Album) {
            Album album = (Album) item;
            FragmentActivity activity = getActivity();
            // With no activity attached, the click throws instead of navigating.
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            AlbumDetailFragment fragment = new AlbumDetailFragment();
            Long albumId = album.id;
            // Replaces the content of nav_host_fragment with the album screen under the tag
            // "album_detail_fragment". The album id goes in the arguments bundle.
            ViewsKt.replaceFragment(activity, R.id.nav_host_fragment, fragment, "album_detail_fragment", true,
                    BundleKt.bundleOf(new Pair[]{new Pair<>("album_key", albumId)}));
        }
    }

    @Override
    public void onItemClickWithList(View view, int position, BaseItem item,
                                    List<? extends BaseItem> itemList) {
        // Every item routed here is cast to Song, so any other BaseItem throws
        // ClassCastException.
        final Song song = (Song) item;
        // The menu is shown as a drop-down below the clicked view, and the playlists are observed
        // after that.
        AbstractPowerMenu menu = this.getPowerMenu();
        menu.showAsDropDown(view);
        final class ShowPlaylistsCallback extends Lambda implements Function1 {
            ShowPlaylistsCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                List playlists = (List) obj;
                if (playlists == null) {
                    Intrinsics.checkNotNullParameter(playlists, "it");
                    throw null;
                }
                showAddToPlaylist(playlists, song);
                return Unit.INSTANCE;
            }
        }
        // Playlists are observed with this fragment as owner, in place of the last song's observer.
        // Each emission opens the add-to-playlist choice for the song captured above.
        LiveData playlists = ((PlaylistViewModel) libraryViewModel.getValue()).getPlaylists();
        playlists.removeObservers(this);
        ViewsKt.observe(playlists, this, new ShowPlaylistsCallback());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A missing "artist_key" gives 0, and a missing arguments bundle throws
        // NullPointerException.
        long artistId = getArguments().getLong("artist_key");
        artist = ((ArtistViewModel) artistViewModel.getValue()).repository.getArtist(artistId);
        AlbumAdapter adapter = new AlbumAdapter(getContext());
        // The fragment registers itself as the adapter's click listener through a raw cast, so
        // album taps arrive at onItemClick.
        adapter.setItemClickListener((MusicListActionListener<Album>) (MusicListActionListener) this);
        adapter.setArtistLayout(true);
        albumAdapter = adapter;
        // cached lookup of the list view inside the fragment's root view
        int listId = ViewIds.list;
        // The cache is created on first use. initViews empties it, after which the
        // next lookup searches the view tree again.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View listView = (View) viewCache.get(listId);
        if (listView == null) {
            View root = getView();
            if (root == null) {
                listView = null;
            } else {
                listView = root.findViewById(listId);
                // The result is cached even when findViewById returns null, and a cached null
                // still leads to a fresh search on the next lookup.
                viewCache.put(listId, listView);
            }
        }
        // If the root view was null, listView is null here and setLayoutManager throws.
        RecyclerView list = (RecyclerView) listView;
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(albumAdapter);
        // On this screen the button bound as favoriteButton toggles the artist favorite.
        binding.favoriteButton.setOnClickListener(new FavoriteClickListener(this));
        // Hands the back button to the activity's back handling. requireActivity throws if the
        // fragment is detached.
        binding.back.setOnClickListener(back -> requireActivity().onBackPressed());
        ArtistViewModel viewModel = (ArtistViewModel) artistViewModel.getValue();
        long id = artist.id;
        // Starts loading this artist's albums. Results come through viewModel.artistAlbums, which the next
        // line observes and feeds to albumAdapter.
        ArtistAlbumsTaskKt.loadArtistAlbums(viewModel, id);
        // The view lifecycle owner is passed, so this subscription is tied to the current view
        // instance and not to the fragment's whole lifetime.
        ViewsKt.observe(viewModel.artistAlbums, getViewLifecycleOwner(), new AlbumListObserver(this));
        // The variables are set first, and executePendingBindings then applies them at once
        // instead of waiting for the next frame.
        binding.setArtist(artist);
        binding.setViewModel(getMainViewModel());
        // For the binding's LiveData updates, the lifecycle owner is the fragment itself, not its
        // view lifecycle.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
    }

    /**
     * The first call triggers the Koin lookup in FavoriteViewModelProvider, and later calls return
     * the cached instance.
     */
    private final FavoriteViewModel getFavoriteRepository() {
        return (FavoriteViewModel) favoriteRepository.getValue();
    }

    @Override
    public void initViews() {
        // Only the entries are removed. The map stays allocated for the next view.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are dropped after super.onDestroyView(), so later lookups search again and don't return
        // old views.
        initViews();
    }

    /**
     * Lazy initializer that fetches ArtistViewModel from the Koin root scope with the stored
     * qualifier and parameters. The fragment passes null for both.
     */
    public static final class ArtistViewModelProvider extends Lambda implements Function0 {
        public final ComponentCallbacks componentCallbacks;
        public final Qualifier qualifier;
        public final Function0 parameters;

        public ArtistViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.componentCallbacks = componentCallbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            return ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(ArtistViewModel.class), qualifier, parameters);
        }
    }

    /**
     * Same root-scope lookup as ArtistViewModelProvider, for PlaylistViewModel.
     */
    public static final class PlaylistViewModelProvider extends Lambda implements Function0 {
        public final ComponentCallbacks componentCallbacks;
        public final Qualifier qualifier;
        public final Function0 parameters;

        public PlaylistViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.componentCallbacks = componentCallbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            return ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(PlaylistViewModel.class), qualifier, parameters);
        }
    }

    /**
     * Same root-scope lookup as ArtistViewModelProvider, for FavoriteViewModel.
     */
    public static final class FavoriteViewModelProvider extends Lambda implements Function0 {
        public final ComponentCallbacks componentCallbacks;
        public final Qualifier qualifier;
        public final Function0 parameters;

        public FavoriteViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.componentCallbacks = componentCallbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            return ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), qualifier, parameters);
        }
    }
}

/*
 * Fragment that shows favorite items in a grid and opens a detail screen when one is tapped.
 * onCreateView inflates the binding. onActivityCreated runs after it, builds the favorite adapter,
 * starts observing the view model's favorites, attaches the adapter to the list and binds the view
 * model. Adapter taps arrive through the onItemClick overloads. Each of them funnels into the
 * MediaItem version, which picks a destination fragment by item type and puts it in the host
 * container.
 */
package app.ui.library;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.BaseItem;
import app.data.model.MediaItem;
import app.library.adapters.FavoriteAdapter;
import app.player.listeners.BasePlayerFragment;
import app.ui.binding.SearchListBinding;
import app.viewmodel.FavoriteViewModel;
import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import app.util.ViewsKt;
import kotlin.LazyKt;
import com.bestmobs.musicplayer.R;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesFragment extends BasePlayerFragment {
   /**
    * Set in onCreateView. onActivityCreated reads it and throws if it is still unset.
    */
   public SearchListBinding binding;

   /**
    * Created in onActivityCreated before the observer is registered, because FavoriteListObserver
    * throws while it is unset.
    */
   public FavoriteAdapter favoriteAdapter;
   /**
    * Resolved on the first getValue call, which happens in onActivityCreated, not when the
    * fragment is constructed.
    */
   public final Lazy viewModel = LazyKt.lazy(new FavoriteViewModelResolver(this, null, null));

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Context context = getActivity();
      if (context == null) {
         throw new IllegalStateException("Fragment not attached");
      }
      Resources resources = context.getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
      // Portrait gives 2 columns and any other orientation gives 5. The same count goes to the
      // adapter and to the grid layout manager, so the two agree.
      int col = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 5;
      FavoriteAdapter adapter = new FavoriteAdapter(getContext());
      // The fragment receives item clicks as the adapter's listener.
      adapter.listener = this;
      adapter.columns = col;
      this.favoriteAdapter = adapter;
      // Observing starts before the adapter is attached to the list. The observer only needs
      // favoriteAdapter to be set.
      ViewsKt.observe(((FavoriteViewModel) viewModel.getValue()).getFavorites(), this, new FavoriteListObserver(this));
      SearchListBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      RecyclerView searchList = binding.favoritesList;
      searchList.setLayoutManager(new GridLayoutManager(searchList.getContext(), col));
      FavoriteAdapter favoriteAdapter = this.favoriteAdapter;
      if (favoriteAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
         throw null;
      }
      searchList.setAdapter(favoriteAdapter);
      SearchListBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // With this fragment as lifecycle owner, bound expressions follow live data.
      // executePendingBindings applies them at once instead of on the next frame.
      currentBinding.setViewModel((FavoriteViewModel) viewModel.getValue());
      currentBinding.setLifecycleOwner(this);
      currentBinding.executePendingBindings();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if (inflater == null) {
         Intrinsics.checkNotNullParameter(inflater, "inflater");
         throw null;
      }
      // attachToRoot is false because the fragment manager adds the returned root to the container
      // itself.
      SearchListBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite, container, false);
      binding = inflated;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      return inflated.getRoot();
   }

   /**
    * Every adapter click ends here. Both arguments must be non-null, or it throws before any
    * navigation.
    */
   public void onItemClick(View view, MediaItem item) {
      if (view == null) {
         Intrinsics.checkNotNullParameter(view, "view");
         throw null;
      }
      if (item == null) {
         Intrinsics.checkNotNullParameter(item, "item");
         throw null;
      }
      // Types match exactly and case-sensitively. Any other value opens SongListFragment.
      // Each branch passes item.id under its own argument key.
      switch (item.type) {
         case "Artist": {
            FragmentActivity activity = getActivity();
            if (activity == null) {
               Intrinsics.throwNpe();
               throw null;
            }
            // Example: an Artist item opens ArtistDetailFragment with its id under artist_key,
            // tagged artist_detail.
            Pair[] pairs = new Pair[1];
            pairs[0] = new Pair<>("artist_key", item.id);
            ViewsKt.replaceFragment(activity, R.id.nav_host_fragment, new ArtistDetailFragment(), "artist_detail", true,
                    BundleKt.bundleOf(pairs));
            return;
         }
         case "Album": {
            FragmentActivity activity = getActivity();
            if (activity == null) {
               Intrinsics.throwNpe();
               throw null;
            }
            Pair[] pairs = new Pair[1];
            pairs[0] = new Pair<>("album_key", item.id);
            ViewsKt.replaceFragment(activity, R.id.nav_host_fragment, new AlbumDetailFragment(), "album_detail_fragment", true,
                    BundleKt.bundleOf(pairs));
            return;
         }
         case "Folder": {
            FragmentActivity activity = getActivity();
            if (activity == null) {
               Intrinsics.throwNpe();
               throw null;
            }
            Pair[] pairs = new Pair[1];
            pairs[0] = new Pair<>("folder_key", item.id);
            // folder_key serves as both the argument key and the fragment tag, the same as in
            // FoldersFragment.onFolderClick.
            ViewsKt.replaceFragment(activity, R.id.nav_host_fragment, new FolderDetailFragment(), "folder_key", true,
                    BundleKt.bundleOf(pairs));
            return;
         }
         default: {
            FragmentActivity activity = getActivity();
            if (activity == null) {
               Intrinsics.throwNpe();
               throw null;
            }
            Pair[] pairs = new Pair[1];
            pairs[0] = new Pair<>("favorite_key", item.id);
            // favorite_key is both the argument key and the tag here.
            ViewsKt.replaceFragment(activity, R.id.nav_host_fragment, new SongListFragment(), "favorite_key", true,
                    BundleKt.bundleOf(pairs));
         }
      }
   }

   /**
    * Nothing is set up here; all view setup happens in onActivityCreated.
    */
   @Override
   public void initViews() {}

   @Override
   public void onItemClick(View view, int position, BaseItem item) {
      // Both overloads ignore position and cast the item to MediaItem, so any other item type
      // throws ClassCastException.
      onItemClick(view, (MediaItem) item);
   }

   @Override
   public void onItemClick(View view, int position, Object item) {
      onItemClick(view, (MediaItem) item);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }
}

/*
 * Fragment that lists folders in a vertical list and opens a folder's detail screen when one is
 * tapped. onCreateView inflates the binding. onViewCreated then creates the folder adapter, finds
 * the list view through a small id-to-view cache, attaches the adapter, observes the view model's
 * folders and binds the view model. onDestroyView empties the cache through initViews, so a new
 * view is looked up again.
 */
package app.ui.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;
import app.data.model.Folder;
import app.data.model.BaseItem;
import app.library.adapters.FolderAdapter;
import app.player.listeners.BasePlayerFragment;
import app.ui.binding.ViewModelBinding;
import app.viewmodel.FolderViewModel;
import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import app.util.ViewsKt;
import kotlin.LazyKt;
import com.bestmobs.musicplayer.R;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class FoldersFragment extends BasePlayerFragment {
   /**
    * Created in onViewCreated before observing starts, because FolderListObserver throws while it
    * is unset.
    */
   public FolderAdapter folderAdapter;
   public ViewModelBinding binding;
   /**
    * Maps view ids to views under the current root. It is created on the first lookup and emptied
    * by initViews.
    */
   public HashMap viewCache;
   public final Lazy viewModel = LazyKt.lazy(new FolderListViewModelResolver(this, null, null));

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if (inflater == null) {
         Intrinsics.checkNotNullParameter(inflater, "inflater");
         throw null;
      }
      // Inflated without attaching, because the fragment manager adds the returned root to the
      // container.
      ViewModelBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_folder, container, false);
      binding = inflated;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      return inflated.getRoot();
   }

    /**
     * Opens FolderDetailFragment with the folder id under folder_key, which is also the fragment
     * tag. It throws if the fragment has no activity.
     */
    public void onFolderClick(View view, Folder item) {
      if (view == null) {
         Intrinsics.checkNotNullParameter(view, "view");
         throw null;
      }
      if (item == null) {
         Intrinsics.checkNotNullParameter(item, "item");
         throw null;
      }
      FragmentActivity activity = getActivity();
      if (activity == null) {
         Intrinsics.throwNpe();
         throw null;
      }
      FolderDetailFragment detailFragment = new FolderDetailFragment();
      Pair[] pairs = new Pair[1];
      pairs[0] = new Pair<>("folder_key", item.id);
      ViewsKt.replaceFragment(activity, R.id.nav_host_fragment, detailFragment, "folder_key", true, BundleKt.bundleOf(pairs));
    }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      if (view == null) {
         Intrinsics.checkNotNullParameter(view, "view");
         throw null;
      }
      FolderAdapter adapter = new FolderAdapter(getContext());
      adapter.listener = this;
      this.folderAdapter = adapter;
      // The binding must already exist from onCreateView; otherwise this throws before any view is
      // touched.
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // Looks the list up through the view cache, filling the cache on first use
      int listId = ViewIds.list;
      if (viewCache == null) {
         viewCache = new HashMap<>();
      }
      View listView = (View) viewCache.get(listId);
      // A cache miss runs findViewById. When getView returns null, the result stays null and
      // nothing is cached.
      if (listView == null) {
         View root = getView();
         if (root == null) {
            listView = null;
         } else {
            listView = root.findViewById(listId);
            viewCache.put(listId, listView);
         }
      }
      RecyclerView recyclerView = (RecyclerView) listView;
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
      FolderAdapter folderAdapter = this.folderAdapter;
      if (folderAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
         throw null;
      }
      recyclerView.setAdapter(folderAdapter);
      // Observing starts after the adapter is attached, so the first folder list goes into a list
      // that is already set up.
      ViewsKt.observe(((FolderViewModel) viewModel.getValue()).getFolders(), this, new FolderListObserver(this));
      ViewModelBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      binding.setViewModel((FolderViewModel) viewModel.getValue());
      binding.setLifecycleOwner(this);
      binding.executePendingBindings();
   }

   @Override
   public void initViews() {
      // Clears the cache only if a lookup has created it.
      HashMap viewCache = this.viewCache;
      if (viewCache != null) {
         viewCache.clear();
      }
   }

   @Override
   public void onItemClick(View view, int position, BaseItem item) {
      // Both adapter callbacks ignore position and cast the item to Folder.
      onFolderClick(view, (Folder) item);
   }

   @Override
   public void onItemClick(View view, int position, Object item) {
      onFolderClick(view, (Folder) item);
   }

   @Override
   public void onDestroyView() {
      // Clears cached views after super.onDestroyView(), so later lookups do not return views from an earlier
      // root.
      super.onDestroyView();
      initViews();
   }
}

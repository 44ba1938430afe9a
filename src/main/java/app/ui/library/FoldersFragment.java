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
import c.g.b.a.f.a.c62;
import com.bestmobs.musicplayer.R;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Lists folders. Tapping one opens FolderDetailFragment with that folder's id.
 */
public final class FoldersFragment extends BasePlayerFragment {
   public FolderAdapter folderAdapter;
   public ViewModelBinding binding;
   /**
    * Created on first lookup and cleared by initViews.
    */
   public HashMap viewCache;
   public final Lazy viewModel = c62.a(new FolderListViewModelResolver(this, null, null));

   @Override
   public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if (inflater == null) {
         Intrinsics.throwParameterIsNullException("inflater");
         throw null;
      }
      ViewModelBinding inflated = (ViewModelBinding) c62.a(inflater, R.layout.fragment_folder, container, false, 4);
      binding = inflated;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      return inflated.f;
   }

    public void onFolderClick(View view, Folder item) {
      if (view == null) {
         Intrinsics.throwParameterIsNullException("view");
         throw null;
      }
      if (item == null) {
         Intrinsics.throwParameterIsNullException("item");
         throw null;
      }
      t.m.a.e activity = g();
      if (activity == null) {
         Intrinsics.throwNpe();
         throw null;
      }
      FolderDetailFragment detailFragment = new FolderDetailFragment();
      Pair[] pairs = new Pair[1];
      // "folder_key" serves both as the argument key for folderId and as the transaction tag.
      pairs[0] = new Pair<>("folder_key", item.id);
      c62.a(activity, R.id.nav_host_fragment, detailFragment, "folder_key", true, s.a.a.a.h.g.a(pairs));
    }

   @Override
   public void a(View view, Bundle savedInstanceState) {
      if (view == null) {
         Intrinsics.throwParameterIsNullException("view");
         throw null;
      }
      FolderAdapter adapter = new FolderAdapter(k());
      adapter.listener = this;
      // Assigned before the list and the observer use it. FolderListObserver throws if it is
      // missing.
      this.folderAdapter = adapter;
      // binding is set by the inflating override, so this path requires that override to have run
      // first.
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
      // With no root view, nothing is cached, so a later call searches again.
      if (listView == null) {
         View root = K;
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
      // The observer writes into folderAdapter, which is attached above.
      c62.a(((FolderViewModel) viewModel.getValue()).getFolders(), this, new FolderListObserver(this));
      ViewModelBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      binding.setViewModel((FolderViewModel) viewModel.getValue());
      binding.a(this);
      binding.b();
   }

   @Override
   public void initViews() {
      HashMap viewCache = this.viewCache;
      if (viewCache != null) {
         viewCache.clear();
      }
   }

   @Override
   public void onItemClick(View view, int position, BaseItem item) {
      // Both overloads cast to Folder, so any other item type throws ClassCastException.
      onFolderClick(view, (Folder) item);
   }

   @Override
   public void onItemClick(View view, int position, Object item) {
      onFolderClick(view, (Folder) item);
   }

   @Override
   public void y() {
      // Clears cached views after super.y(), so later lookups do not return views from an earlier
      // root.
      super.y();
      initViews();
   }
}

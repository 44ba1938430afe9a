package app.ui.library;

import app.data.model.Folder;
import app.ui.binding.FolderToolbarBinding;
import app.viewmodel.MainViewModel;
import c.g.b.a.f.a.c62;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

public final class SongListObserver2 extends Lambda implements Function1 {
   public final FolderDetailFragment fragment;

   public SongListObserver2(FolderDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object o) {
      List it = (List) o;
      if (it == null) {
         Intrinsics.throwParameterIsNullException("it");
         throw null;
      }
      // When the check fails, the queue is updated first, under the folder name, and then the
      // adapter. A matching list changes neither.
      if (!c62.a((Collection) FolderDetailFragment.getSongsAdapter(fragment).songs, (Collection) it)) {
         MainViewModel viewHost = fragment.getViewHost();
         long[] songIds = c62.b(it);
         FolderToolbarBinding binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         Folder folder = binding.folder;
         // Throws if the toolbar binding holds no folder when songs arrive.
         if (folder == null) {
            Intrinsics.throwNpe();
            throw null;
         }
         viewHost.updateQueue(songIds, folder.name);
         FolderDetailFragment.getSongsAdapter(fragment).setMediaItems(it);
      }
      return Unit.INSTANCE;
   }
}

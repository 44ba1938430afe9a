/*
 * Observer for the folder detail song list. When the list changes, it replaces the player queue
 * with the new songs' ids under the folder's name, then hands the list to the songs adapter. The
 * fragment's binding must be inflated and hold a folder, or the callback throws.
 */
package app.ui.library;

import app.data.model.Folder;
import app.ui.binding.FolderToolbarBinding;
import app.viewmodel.MainViewModel;
import app.util.ViewsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;
import app.util.QueueKt;

public final class FolderSongsObserver extends Lambda implements Function1 {
   public final FolderDetailFragment fragment;

   public FolderSongsObserver(FolderDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object o) {
      List it = (List) o;
      if (it == null) {
         Intrinsics.checkNotNullParameter(it, "it");
         throw null;
      }
      // An equal list skips both the queue update and the adapter update, so repeated emissions
      // leave the queue untouched.
      if (!ViewsKt.listEquals((Collection) FolderDetailFragment.getSongsAdapter(fragment).songs, (Collection) it)) {
         MainViewModel mainViewModel = fragment.getMainViewModel();
         long[] songIds = QueueKt.getSongIdsOf(it);
         FolderToolbarBinding binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         Folder folder = binding.mFolder;
         if (folder == null) {
            Intrinsics.throwNpe();
            throw null;
         }
         // The folder name labels the queue. A binding without a folder throws before the queue or
         // the adapter changes.
         mainViewModel.updateQueue(songIds, folder.name);
         FolderDetailFragment.getSongsAdapter(fragment).setSongs(it);
      }
      return Unit.INSTANCE;
   }
}

/*
 * Observer callback for the favorites list. When the emitted list differs from the one the
 * favorite adapter holds, it stores a copy in the adapter and redraws every item. The fragment's
 * favoriteAdapter must be set before the first emission, or the callback throws.
 */
package app.ui.library;

import app.library.adapters.FavoriteAdapter;
import app.util.ViewsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

public final class FavoriteListObserver extends Lambda implements Function1 {
   public final FavoritesFragment fragment;

   public FavoriteListObserver(FavoritesFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object o) {
      List list = (List) o;
      if (list == null) {
         Intrinsics.checkNotNullParameter(list, "it");
         throw null;
      }
      FavoriteAdapter favoriteAdapter = fragment.favoriteAdapter;
      if (favoriteAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
         throw null;
      }
      // Equal lists skip both the copy and the full redraw. toMutableList gives the adapter its
      // own list instead of the emitted instance.
      if (!ViewsKt.listEquals((Collection) favoriteAdapter.favorites, (Collection) list)) {
         favoriteAdapter.favorites = CollectionsKt.toMutableList((Collection) list);
         favoriteAdapter.notifyDataSetChanged();
      }
      return Unit.INSTANCE;
   }
}

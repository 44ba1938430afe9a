/*
 * Deferred factory that FavoritesFragment wraps in a lazy value, so the view model is fetched only
 * on the first access. The stored component, qualifier and parameter supplier go unchanged into
 * the root scope lookup for the FavoriteViewModel class.
 */
package app.ui.library;

import android.content.ComponentCallbacks;

import app.viewmodel.FavoriteViewModel;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

// Resolves the favorite view model through the dependency container
public final class FavoriteViewModelResolver extends Lambda implements Function0 {
   public final ComponentCallbacks callbacks;
   public final Qualifier qualifier;
   public final Function0 parameters;

   public FavoriteViewModelResolver(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final Object invoke() {
      ComponentCallbacks callbacks = this.callbacks;
      Qualifier qualifier = this.qualifier;
      Function0 parameters = this.parameters;
      // The component is used only to reach the container. The lookup itself runs in the root
      // scope and is keyed by the FavoriteViewModel class.
      return ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), qualifier, parameters);
   }
}

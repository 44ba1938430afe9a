/*
 * Deferred lookup that FoldersFragment wraps in a lazy value, so the folder view model is fetched
 * on the first getValue call. The stored component, qualifier and parameter supplier go unchanged
 * into the root scope lookup; FoldersFragment passes null for both qualifier and parameters.
 */
package app.ui.library;

import android.content.ComponentCallbacks;

import app.viewmodel.FolderViewModel;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

// Resolves the folder view model through the dependency container
public final class FolderListViewModelResolver extends Lambda implements Function0 {
   public final ComponentCallbacks callbacks;
   public final Qualifier qualifier;
   public final Function0 parameters;

   public FolderListViewModelResolver(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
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
      // The component serves only to reach the container. Resolution happens in the root scope and
      // is keyed by the FolderViewModel class.
      return ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(FolderViewModel.class), qualifier, parameters);
   }
}

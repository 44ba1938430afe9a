/*
 * Koin factory function that builds a PlayerViewModel from values resolved out of the scope: the
 * Application, a BrowserViewModel, a MusicRepository and a PreferenceStore requested twice. It is
 * registered by AppModuleDefinition, which also binds AppViewModel under the BrowserViewModel
 * type.
 */
package app.playback;

import android.app.Application;

import app.library.MusicRepository;
import app.playback.viewmodel.BrowserViewModel;
import app.playback.viewmodel.PlayerViewModel;
import app.data.prefs.PreferenceStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ServiceDefinition extends Lambda implements Function2 {
    public static final ServiceDefinition INSTANCE=new ServiceDefinition();
    @Override
    public Object invoke(Object first, Object second) {
        Scope scope = (Scope)first;
        DefinitionParameters parameters = (DefinitionParameters)second;

        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        // The parameters are only null-checked and otherwise ignored.
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // Each get throws if the container has no definition for the requested type, so all four
        // types must be registered before a PlayerViewModel is requested.
        Object dependency = scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        Application application = (Application)dependency;
        dependency = scope.get(Reflection.getOrCreateKotlinClass(BrowserViewModel.class), null, null);
        BrowserViewModel player = (BrowserViewModel)dependency;
        dependency = scope.get(Reflection.getOrCreateKotlinClass(MusicRepository.class), null, null);
        MusicRepository songsRepository = (MusicRepository)dependency;
        dependency = scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
        PreferenceStore preferenceStore = (PreferenceStore)dependency;

        // PreferenceStore is requested a second time and passed as the last argument; whether both
        // arguments are the same object depends on how that type is registered.
        dependency = scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
        PreferenceStore settingsStore = (PreferenceStore)dependency;




        return new PlayerViewModel(application, player, songsRepository, preferenceStore, settingsStore);
    }


    public ServiceDefinition() {
        super(2);
    }
}

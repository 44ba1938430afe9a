/*
 * Koin definition function that ViewModelModule registers as a single, not a factory, so the
 * MainViewModel it builds is created once and then reused. It throws on a null scope or null
 * parameters before resolving anything.
 */
package app.viewmodel;

import app.data.repository.FavoriteRepository;
import app.playback.PlaybackState;
import app.data.prefs.PreferenceStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Despite its name, this builds a MainViewModel. It takes the FavoriteRepository, PlaybackState and
 * PreferenceStore from the scope, in that constructor order.
 */
public final class RepositoryViewModelDefinition extends Lambda implements Function2 {

    /**
     * Created eagerly at class load and holds no state.
     */
    public static final RepositoryViewModelDefinition INSTANCE = new RepositoryViewModelDefinition();

    public RepositoryViewModelDefinition() {
        // Arity 2.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope receiver2 = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) it;
        if (receiver2 == null) {
            Intrinsics.checkNotNullParameter(receiver2, "$receiver");
            throw null;
        } else if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        } else {
            // Each dependency is cast from the untyped result of get. A lookup the scope cannot
            // satisfy throws here, and no MainViewModel is returned.
            return new MainViewModel((FavoriteRepository) receiver2.get(Reflection.getOrCreateKotlinClass(FavoriteRepository.class), null, null), (PlaybackState) receiver2.get(Reflection.getOrCreateKotlinClass(PlaybackState.class), null, null), (PreferenceStore) receiver2.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
        }
    }
}

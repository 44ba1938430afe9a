/*
 * Koin definition function that builds a SongSelectionViewModel from the MusicRepository in the
 * scope. It throws first if the scope or the parameters argument is null, and ViewModelModule
 * registers its INSTANCE as a view model factory.
 */
package app.viewmodel;

import app.library.MusicRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SongsViewModelDefinition extends Lambda implements Function2 {

    public static final SongsViewModelDefinition INSTANCE;
    static {
        SongsViewModelDefinition songsViewModelDefinition = new SongsViewModelDefinition();
        INSTANCE = songsViewModelDefinition;
    }

    public SongsViewModelDefinition() {
        // Arity 2.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) it;
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        } else if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        } else {
            // The repository is resolved on each call and the parameters are ignored, so every
            // request gets a fresh view model.
            return new SongSelectionViewModel((MusicRepository) scope.get(Reflection.getOrCreateKotlinClass(MusicRepository.class), null, null));
        }
    }
}

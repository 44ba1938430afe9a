/*
 * Koin definition function that builds an ArtistViewModel, the singular class, from the
 * ArtistsRepository found in the scope. It throws if either the scope or the parameters argument
 * is null, and ViewModelModule registers its INSTANCE as a factory marked as a view model.
 */
package app.viewmodel;

import app.library.ArtistsRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ArtistsViewModelDefinition extends Lambda implements Function2 {

    public static final ArtistsViewModelDefinition INSTANCE;
    static {
        ArtistsViewModelDefinition artistsViewModelDefinition = new ArtistsViewModelDefinition();
        INSTANCE = artistsViewModelDefinition;
    }

    public ArtistsViewModelDefinition() {
        // Two is the arity, one per invoke argument.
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
            // Each call resolves the repository and returns a fresh view model; the parameters go
            // unused.
            return new ArtistViewModel((ArtistsRepository) scope.get(Reflection.getOrCreateKotlinClass(ArtistsRepository.class), null, null));
        }
    }
}

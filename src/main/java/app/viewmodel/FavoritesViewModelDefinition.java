/*
 * ViewModelModule registers the INSTANCE as the factory for FavoriteViewModel and marks it as a
 * view model, so each request for that class runs invoke once and gets a new instance.
 */
package app.viewmodel;

import app.data.repository.FavoriteRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Two-argument definition that builds a FavoriteViewModel from a FavoriteRepository taken from the
 * scope. Both arguments must be non-null, and the second is only checked.
 */
public final class FavoritesViewModelDefinition extends Lambda implements Function2 {

    /**
     * Created at class load; it holds no state, so one instance serves every registration.
     */
    public static final FavoritesViewModelDefinition INSTANCE = new FavoritesViewModelDefinition();

    public FavoritesViewModelDefinition() {
        // Arity 2, for the scope and the parameters.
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
            // The repository is looked up in the scope on every call rather than cached here.
            return new FavoriteViewModel((FavoriteRepository) scope.get(Reflection.getOrCreateKotlinClass(FavoriteRepository.class), null, null));
        }
    }
}

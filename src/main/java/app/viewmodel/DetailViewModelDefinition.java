/*
 * Koin definition function that builds a SearchViewModel, not a detail view model, from three
 * repositories resolved from the scope. It rejects a null scope or null parameters by throwing,
 * and ViewModelModule registers its INSTANCE as the factory for SearchViewModel.
 */
package app.viewmodel;

import app.library.AlbumRepository;
import app.library.ArtistsRepository;
import app.library.MusicRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DetailViewModelDefinition extends Lambda implements Function2 {

    public static final DetailViewModelDefinition INSTANCE;
    static {
        DetailViewModelDefinition detailViewModelDefinition = new DetailViewModelDefinition();
        INSTANCE = detailViewModelDefinition;
    }

    public DetailViewModelDefinition() {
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
            // The three lookups run in constructor order: MusicRepository, AlbumRepository,
            // ArtistsRepository. If the scope cannot supply one, that lookup throws before any
            // view model is made; the parameters are not read.
            return new SearchViewModel((MusicRepository) scope.get(Reflection.getOrCreateKotlinClass(MusicRepository.class), null, null), (AlbumRepository) scope.get(Reflection.getOrCreateKotlinClass(AlbumRepository.class), null, null), (ArtistsRepository) scope.get(Reflection.getOrCreateKotlinClass(ArtistsRepository.class), null, null));
        }
    }
}

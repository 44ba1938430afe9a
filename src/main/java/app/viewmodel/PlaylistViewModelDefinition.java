/*
 * Koin definition function for PlaylistViewModel, which ViewModelModule registers as a factory
 * marked as a view model. Each invocation resolves a repository and wraps it in a new instance.
 */
package app.viewmodel;

import app.library.PlaylistRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a PlaylistViewModel from a PlaylistRepository. The parameters argument must be non-null
 * but is never read.
 */
public final class PlaylistViewModelDefinition extends Lambda implements Function2 {

    /**
     * Stateless, so one shared instance is enough.
     */
    public static final PlaylistViewModelDefinition INSTANCE;
    static {
        PlaylistViewModelDefinition playlistViewModelDefinition = new PlaylistViewModelDefinition();
        INSTANCE = playlistViewModelDefinition;
    }

    public PlaylistViewModelDefinition() {
        // Arity 2, for the scope and the parameters.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) it;
        // A null scope throws here, before the parameters are checked.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        } else if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        } else {
            // Resolved with no qualifier or parameters, so the scope's default PlaylistRepository
            // is used.
            PlaylistRepository repository = (PlaylistRepository) scope.get(Reflection.getOrCreateKotlinClass(PlaylistRepository.class), null, null);
            return new PlaylistViewModel(repository);
        }
    }
}

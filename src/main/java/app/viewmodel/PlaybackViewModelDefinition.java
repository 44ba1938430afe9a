/*
 * Koin definition function for SongDetailViewModel. After null checks on the scope and parameters,
 * it resolves a Context, a FavoriteRepository and a PlaybackState and passes them in constructor
 * order. ViewModelModule registers it as a factory, so each request makes a new view model.
 */
package app.viewmodel;

import android.content.Context;

import app.data.repository.FavoriteRepository;
import app.playback.PlaybackState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a SongDetailViewModel from the Context, FavoriteRepository and PlaybackState in the scope.
 * Each instance it returns adds observers to that PlaybackState.
 */
public final class PlaybackViewModelDefinition extends Lambda implements Function2 {

    public static final PlaybackViewModelDefinition INSTANCE;
    static {
        PlaybackViewModelDefinition playbackViewModelDefinition = new PlaybackViewModelDefinition();
        INSTANCE = playbackViewModelDefinition;
    }

    public PlaybackViewModelDefinition() {
        // Arity 2.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object unused) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) unused;
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        } else if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        } else {
            // Lookup order matches the constructor: Context, then FavoriteRepository, then
            // PlaybackState. The casts are from Object, so swapping two of them would compile but
            // throw a ClassCastException at run time.
            return new SongDetailViewModel((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (FavoriteRepository) scope.get(Reflection.getOrCreateKotlinClass(FavoriteRepository.class), null, null), (PlaybackState) scope.get(Reflection.getOrCreateKotlinClass(PlaybackState.class), null, null));
        }
    }
}

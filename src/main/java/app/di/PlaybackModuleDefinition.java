package app.di;

import app.playback.PlaybackConnection;
import app.playback.PlaybackState;
import app.player.PlaybackManager;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.dsl.DefinitionBindingKt;

// Declares the PlaybackConnection factory in the module, also bound as PlaybackState.
public final class PlaybackModuleDefinition extends Lambda implements Function1 {
    public static final PlaybackModuleDefinition instance = new PlaybackModuleDefinition();

    public PlaybackModuleDefinition() {
        // The 1 passed to super matches the single receiver argument of invoke.
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        if (module == null) {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            throw null;
        }
        // Kind.Factory marks this as a factory definition, so each request runs
        // PlaybackServiceDefinition again instead of reusing one instance.
        Kind factory = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PlaybackConnection.class));
        // The factory function must be set before the definition is registered on the next line.
        beanDefinition.definition = PlaybackServiceDefinition.instance;
        // Registers the definition for PlaybackConnection and also binds it to PlaybackState, so a
        // request for either type gets the same factory.
        beanDefinition.setKind(factory); module.declareDefinition(beanDefinition, new Options(false, false));
                DefinitionBindingKt.bind(beanDefinition, Reflection.getOrCreateKotlinClass(PlaybackState.class));
        // The playing notification of the playback service: one for the app.
        BeanDefinition notificationDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PlaybackManager.class));
        notificationDefinition.definition = (Function2<Scope, DefinitionParameters, PlaybackManager>) (scope, parameters) ->
                new PlaybackManager((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
        notificationDefinition.setKind(Kind.Single); module.declareDefinition(notificationDefinition, new Options(false, false));
        return Unit.INSTANCE;
    }
}

package app.playback;

import app.playback.viewmodel.AlbumViewModel;
import app.playback.viewmodel.AppViewModel;
import app.playback.viewmodel.BrowserViewModel;
import app.playback.viewmodel.PlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.dsl.DefinitionBindingKt;

/**
 * Registers the two view model factories in the module.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();


    @Override
    public Object invoke(Object value) {
        Module module = (Module)value;
        if (module == null) {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            throw null;
        }
        AppViewModelDefinition appDefinition = AppViewModelDefinition.INSTANCE;
        Kind kind = Kind.Factory;
        BeanDefinition serviceDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppViewModel.class));
        serviceDefinition.definition = appDefinition;
        // The factory that builds AppViewModel is also bound to BrowserViewModel, so both come
        // from one definition.
        serviceDefinition.setKind(kind); module.declareDefinition(serviceDefinition, new Options(false, false)); DefinitionBindingKt.bind(serviceDefinition, Reflection.getOrCreateKotlinClass(BrowserViewModel.class));
        ServiceDefinition playerDefinition = ServiceDefinition.INSTANCE;
        Kind playerKind = Kind.Factory;
        BeanDefinition playerServiceDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PlayerViewModel.class));
        playerServiceDefinition.definition = playerDefinition;
        // Likewise, PlayerViewModel's factory is also bound to AlbumViewModel.
        playerServiceDefinition.setKind(playerKind); module.declareDefinition(playerServiceDefinition, new Options(false, false)); DefinitionBindingKt.bind(playerServiceDefinition, Reflection.getOrCreateKotlinClass(AlbumViewModel.class));
        return Unit.INSTANCE;

    }

    public AppModuleDefinition() {
        super(1);
    }
}

/*
 * Koin module body that registers two factory definitions on the module it receives. The
 * AppViewModel definition, produced by AppViewModelDefinition, is also bound to the
 * BrowserViewModel type. The PlayerViewModel definition, produced by ServiceDefinition, is also
 * bound to AlbumViewModel. ServiceDefinition asks the scope for a BrowserViewModel, which this
 * module's first registration is bound to provide.
 */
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

public final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();


    @Override
    public Object invoke(Object value) {
        Module module = (Module)value;
        if (module == null) {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            throw null;
        }
        AppViewModelDefinition appViewModelDefinition = AppViewModelDefinition.INSTANCE;
        // Factory kind: each request to the container builds a new instance instead of reusing
        // one.
        Kind kind = Kind.Factory;
        BeanDefinition appViewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppViewModel.class));
        appViewModelBean.definition = appViewModelDefinition;
        // Declares the bean under its primary class first, then binds the extra type to the same
        // definition.
        appViewModelBean.setKind(kind); module.declareDefinition(appViewModelBean, new Options(false, false)); DefinitionBindingKt.bind(appViewModelBean, Reflection.getOrCreateKotlinClass(BrowserViewModel.class));
        ServiceDefinition playerViewModelDefinition = ServiceDefinition.INSTANCE;
        Kind playerKind = Kind.Factory;
        BeanDefinition playerViewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PlayerViewModel.class));
        playerViewModelBean.definition = playerViewModelDefinition;
        playerViewModelBean.setKind(playerKind); module.declareDefinition(playerViewModelBean, new Options(false, false)); DefinitionBindingKt.bind(playerViewModelBean, Reflection.getOrCreateKotlinClass(AlbumViewModel.class));
        return Unit.INSTANCE;

    }

    public AppModuleDefinition() {
        super(1);
    }
}

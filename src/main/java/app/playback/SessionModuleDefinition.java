package app.playback;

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
 * Registers the audio player and playback session factories in the module.
 */
public final class SessionModuleDefinition extends Lambda implements Function1 {
    public static final SessionModuleDefinition INSTANCE = new SessionModuleDefinition();


    @Override
    public Object invoke(Object value) {
        Module module = (Module)value;
        if (module == null) {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            throw null;
        }
        AudioPlayerDefinition audioPlayerDefinition = AudioPlayerDefinition.INSTANCE;
        Kind kind = Kind.Factory;
        BeanDefinition audioPlayerBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AudioPlayerImpl.class));
        audioPlayerBean.definition = audioPlayerDefinition;
        // The factory that builds AudioPlayerImpl is also bound to AudioPlayer, so both come
        // from one definition.
        audioPlayerBean.setKind(kind); module.declareDefinition(audioPlayerBean, new Options(false, false)); DefinitionBindingKt.bind(audioPlayerBean, Reflection.getOrCreateKotlinClass(AudioPlayer.class));
        PlaybackSessionDefinition sessionDefinition = PlaybackSessionDefinition.INSTANCE;
        Kind sessionKind = Kind.Factory;
        BeanDefinition sessionBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PlaybackSessionImpl.class));
        sessionBean.definition = sessionDefinition;
        // Likewise, PlaybackSessionImpl's factory is also bound to PlaybackSession.
        sessionBean.setKind(sessionKind); module.declareDefinition(sessionBean, new Options(false, false)); DefinitionBindingKt.bind(sessionBean, Reflection.getOrCreateKotlinClass(PlaybackSession.class));
        return Unit.INSTANCE;

    }

    public SessionModuleDefinition() {
        super(1);
    }
}

package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class PlaybackModule {
    /**
     * Built once when the class loads, using the single definition function in
     * PlaybackModuleDefinition.instance.
     */
    public static final Module playbackModule = ModuleKt.module(false, false, PlaybackModuleDefinition.instance);
}

package app.playback;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AppModulesKt {
    /**
     * Module built from AppModuleDefinition; the two flags are false.
     */
    public static final Module appModule = ModuleKt.module(false, false, AppModuleDefinition.INSTANCE);
}

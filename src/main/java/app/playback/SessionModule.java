package app.playback;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class SessionModule {
    /**
     * Module built from SessionModuleDefinition; the two flags are false.
     */
    public static final Module sessionModule = ModuleKt.module(false, false, SessionModuleDefinition.INSTANCE);
}

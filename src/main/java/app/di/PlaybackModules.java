/*
 * Exposes one Koin module whose definitions PlaybackModuleDefinition declares.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class PlaybackModules {
    public static final Module module = ModuleKt.module(false, false, PlaybackModuleDefinition.instance);
}

package app.playback;

import c.g.b.a.f.a.c62;

import x.d.c.i.a;

public final class AppModulesKt {
    /**
     * Module built from AppModuleDefinition; the two flags are false and 3 is passed as the last
     * argument.
     */
    public static final a appModule = c62.a(false, false, AppModuleDefinition.INSTANCE, 3);
}

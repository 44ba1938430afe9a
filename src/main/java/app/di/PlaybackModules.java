package app.di;

import c.g.b.a.f.a.c62;

import x.d.c.i.a;

public final class PlaybackModules {
    /**
     * Built once when the class loads, using the single definition function in
     * PlaybackModuleDefinition.instance.
     */
    public static final a module = c62.a(false, false, PlaybackModuleDefinition.instance, 3);
}

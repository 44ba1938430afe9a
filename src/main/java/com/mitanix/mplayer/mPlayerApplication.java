package com.mitanix.mplayer;

import android.app.Application;
import android.content.Context;

import app.di.PlaybackModules;
import app.player.core.database.DatabaseModule;
import app.playback.AppModulesKt;
import app.player.core.library.LibraryModule;
import app.viewmodel.ViewModelModule;
import app.player.core.util.LogTree;
import app.player.core.util.PlaylistRepository;
import c.g.b.a.f.a.c62;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.f;
import app.lifecycle.l;

import w.p.c.o;

import x.d.c.b;
import x.d.c.f.d;

public final class mPlayerApplication extends Application {

    @Override
    public void onCreate() {
        try {
            super.onCreate();

            f.a(this, new l[]{new c.e.a.a()});

            z.a.a.a(new LogTree());

            List modules = w.m.a.a(new x.d.c.i.a[]{PlaybackModules.module, DatabaseModule.databaseModule, AppModulesKt.appModule, LibraryModule.libraryModule, ViewModelModule.viewModelModule, PlaylistRepository.playlistRepository});

            // Create the application container and register its root scope
            b koinApplication = new b(null);
            x.d.c.a koin = koinApplication.a;
            x.d.c.l.b scopeRegistry = koin.a;
            x.d.c.m.a rootScope = koin.b;
            scopeRegistry.b.put(rootScope.c_4, rootScope);

            // Only one global instance may be started
            if (x.d.c.d.a.a != null) {
                throw new d("A Koin Application has already been started");
            }
            x.d.c.d.a.a = koinApplication;

            if (b.b.a(x.d.c.h.b.INFO)) {
                b.b.b("[init] declare Android Context");
            }

            // Register the Context and the Application as singletons
            x.d.c.l.a registry = koinApplication.a.b.a_4;
            x.d.a.a.a.a contextHolder = new x.d.a.a.a.a(this);
            x.d.c.e.b kind = x.d.c.e.b.Single;
            x.d.c.e.a beanDefinition = new x.d.c.e.a<>(null, null, o.a(Context.class));
            beanDefinition.c_4 = contextHolder;
            beanDefinition.a(kind);
            registry.a(beanDefinition);

            x.d.c.l.a registry2 = koinApplication.a.b.a_4;
            x.d.a.a.a.b applicationHolder = new x.d.a.a.a.b(this);
            x.d.c.e.b kind2 = x.d.c.e.b.Single;
            x.d.c.e.a beanDefinition2 = new x.d.c.e.a<>(null, null, o.a(Application.class));
            beanDefinition2.c_4 = applicationHolder;
            beanDefinition2.a(kind2);
            registry2.a(beanDefinition2);

            // Each branch loads the modules exactly once. Timing and counting happen only when
            // INFO logging is on.
            if (b.b.a(x.d.c.h.b.INFO)) {
                long timeInNanoSeconds = System.nanoTime();
                koinApplication.a(modules);
                // Nanoseconds divided by 1E06 give milliseconds with a fraction: 2,500,000 ns
                // becomes 2.5 ms.
                double duration = (System.nanoTime() - timeInNanoSeconds) / 1E06;
                int rootCount = koinApplication.a.b.a_4.a_4.size();
                Iterable scopeDefinitions = koinApplication.a.a.a.values();
                ArrayList scopeCounts = new ArrayList<>(c62.a(scopeDefinitions, 10));
                for (x.d.c.m.b scopeDefinition : (Iterable<x.d.c.m.b>) scopeDefinitions) {
                    scopeCounts.add(Integer.valueOf(scopeDefinition.a_4.size()));
                }
                int scopedCount = 0;
                for (Number count : (ArrayList<Number>) scopeCounts) {
                    scopedCount += count.intValue();
                }
                // The total is the root definitions plus every scope definition's entries: 12 root
                // plus scopes of 3 and 2 gives 17.
                b.b.b("total " + (rootCount + scopedCount) + " registered definitions");
                b.b.b("load modules in " + duration + " ms");
            } else {
                koinApplication.a(modules);
            }

            // Runs only after the modules and both singletons are registered. Each branch calls it
            // exactly once.
            if (b.b.a(x.d.c.h.b.DEBUG)) {
                long startTimeInNanoSeconds = System.nanoTime();
                koinApplication.a.a();
                double durationInMilliSeconds = (System.nanoTime() - startTimeInNanoSeconds) / 1E06;
                b.b.a("instances started in " + durationInMilliSeconds + " ms");
            } else {
                koinApplication.a.a();
            }
        } catch (Throwable throwable) {
            // Any failure during startup, checked or not, leaves onCreate with its original type
            // instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged and no
        // ClassCastException occurs. The method never returns; the return type only lets callers
        // write "throw".
        throw (T) thrown;
    }
}

package com.mitanix.mplayer;

import android.app.Application;

import app.di.PlaybackModules;
import app.player.core.database.DatabaseModule;
import app.playback.AppModulesKt;
import app.player.core.library.LibraryModule;
import app.viewmodel.ViewModelModule;
import app.player.core.util.LogTree;
import app.player.core.util.PlaylistRepository;
import com.crashlytics.android.Crashlytics;

import java.util.List;

import app.lifecycle.Batch;
import app.lifecycle.Kit;

import kotlin.collections.CollectionsKt;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.module.Module;

import timber.log.Timber;

public final class mPlayerApplication extends Application {

    @Override
    public void onCreate() {
        try {
            super.onCreate();

            Batch.with(this, new Kit[]{new Crashlytics()});

            Timber.plant(new LogTree());

            List<Module> modules = CollectionsKt.listOf(new Module[]{PlaybackModules.module, DatabaseModule.databaseModule, AppModulesKt.appModule, LibraryModule.libraryModule, ViewModelModule.viewModelModule, PlaylistRepository.playlistModule});

            // Create the application container and register its root scope
            KoinApplication koinApplication = KoinApplication.create();

            // Only one global instance may be started
            GlobalContext.start(koinApplication);

            // Register the Context and the Application as singletons
            KoinExtKt.androidContext(koinApplication, this);

            // Each module is loaded exactly once, then the eager singletons are created.
            koinApplication.modules(modules);
            koinApplication.createEagerInstances();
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

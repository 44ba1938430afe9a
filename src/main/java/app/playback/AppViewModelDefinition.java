/*
 * Koin factory function taking a scope and definition parameters; it returns a new AppViewModel
 * built around the Application resolved from that scope.
 */
package app.playback;

import android.app.Application;

import app.playback.viewmodel.AppViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AppViewModelDefinition extends Lambda implements Function2 {
    @Override
    public Object invoke(Object first, Object second) {
        Scope scope = (Scope) first;
        DefinitionParameters parameters = (DefinitionParameters) second;
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        // The parameters are only null-checked; nothing is read from them.
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // Resolution goes through the scope, so an Application must already be registered in the
        // container or this call fails.
        Object application = scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        return new AppViewModel((Application)application);
    }
    public final static AppViewModelDefinition INSTANCE=new AppViewModelDefinition();


    public AppViewModelDefinition() {
        super(2);
    }
}

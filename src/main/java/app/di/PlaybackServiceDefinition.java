package app.di;

import android.content.ComponentName;
import android.content.Context;

import app.playback.PlaybackConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

// Builds a PlaybackConnection bound to the playback service.
public final class PlaybackServiceDefinition extends Lambda implements Function2 {
    public static final PlaybackServiceDefinition instance = new PlaybackServiceDefinition();

    public PlaybackServiceDefinition() {
        // The 2 passed to super matches the two parameters that invoke(receiver, parameters) takes.
        super(2);
    }

    /**
     * The receiver must be the scope and the parameters must be DefinitionParameters. A null for either is
     * reported by name through Intrinsics, and then throws.
     */
    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // The Context is resolved from the scope twice, once for the ComponentName and once for
        // the connection. Both get whatever the scope yields for Context.class.
        ComponentName serviceName = new ComponentName(
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                "com.mitanix.mplayer.playback.mPlayerService"
        );
        return new PlaybackConnection(
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                serviceName
        );
    }
}

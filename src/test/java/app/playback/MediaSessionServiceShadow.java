/*
 * Under Robolectric, replaces MediaSessionManager's session creation so that each new session gets
 * a Record. The Record serves two dynamic-proxy binders over the same fields: one for the session
 * side and one for the controller side. Session calls store the published value and push it to
 * every registered controller callback. Controller calls read those values back or register
 * callbacks, and any other controller call is forwarded by name to the session's CallbackStub with
 * the caller's pid and uid added. Because both proxies share one record, a controller always sees
 * whatever its session set last.
 */
package app.playback;

import android.content.pm.ParceledListSlice;
import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.ParcelableListBinder;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSessionManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's media-session service, which Robolectric lacks. Like the system service it
 * keeps what each session publishes (metadata, state, queue, queue title, extras), answers its
 * controllers with it and tells their callbacks of changes, and hands their commands (play, pause,
 * next, seekTo, playFromMediaId, sendCustomAction, sendCommand, ...) to the session's callback. Add it
 * with {@code @Config(shadows = {MediaSessionServiceShadow.class, MediaSessionServiceShadow.Controller.class})}.
 */
@Implements(MediaSessionManager.class)
public class MediaSessionServiceShadow extends ShadowMediaSessionManager {
    /**
     * The tag and session info are not used, and each session gets its own record, so sessions
     * never share state.
     */
    @Implementation
    protected ISession createSession(MediaSession.CallbackStub callback, String tag, Bundle sessionInfo) {
        return new Record(callback).session;
    }

    /** Lets the framework's MediaController talk to the session through the service above. */
    @Implements(MediaController.class)
    public static class Controller {
    }

    /** One session as the service keeps it. */
    private static final class Record {
        final MediaSession.CallbackStub callback;
        /**
         * Callbacks are kept in registration order. Registering the same callback twice adds it
         * twice, and unregistering removes every entry with its binder.
         */
        final List<ISessionControllerCallback> controllers = new ArrayList<>();
        MediaMetadata metadata;
        PlaybackState state;
        List<MediaSession.QueueItem> queue;
        CharSequence queueTitle;
        Bundle extras;
        /** A binder takes one list, so each setQueue gets a new one. */
        ParcelableListBinder<MediaSession.QueueItem> queueBinder() {
            // Once the list has arrived, the listener stores it as the queue and sends each
            // controller its own new ParceledListSlice of it. The listener cannot throw checked
            // exceptions, unlike publish, so call wraps them in a RuntimeException.
            return new ParcelableListBinder<>(MediaSession.QueueItem.class, items -> {
                queue = items;
                for (ISessionControllerCallback c : copy()) call(() -> c.onQueueChanged(new ParceledListSlice<>(items)));
            });
        }
        /**
         * Both proxies are built in field initialisers, which run before the constructor assigns
         * callback. This works because the handlers read callback only when a call arrives.
         */
        final ISessionController controller = proxy(ISessionController.class, this::control);
        final ISession session = proxy(ISession.class, this::publish);

        Record(MediaSession.CallbackStub callback) {
            this.callback = callback;
        }

        private Object publish(Method method, Object[] args) throws Exception {
            switch (method.getName()) {
                // The session's MediaSession gets the controller proxy of this same record, which
                // is how its controllers reach the stored values.
                case "getController": return controller;
                case "getBinderForSetQueue": return queueBinder();
                // Each setter stores its value before notifying, so a callback that reads back
                // through the controller already sees the new value. Looping over a copy keeps a
                // callback that unregisters mid-loop from disturbing the iteration.
                case "setMetadata":
                    metadata = (MediaMetadata) args[0];
                    for (ISessionControllerCallback c : copy()) c.onMetadataChanged(metadata);
                    return null;
                case "setPlaybackState":
                    state = (PlaybackState) args[0];
                    for (ISessionControllerCallback c : copy()) c.onPlaybackStateChanged(state);
                    return null;
                case "resetQueue":
                    // After a reset, controllers receive onQueueChanged(null) and getQueue returns
                    // null rather than an empty list.
                    queue = null;
                    for (ISessionControllerCallback c : copy()) c.onQueueChanged(null);
                    return null;
                case "setQueueTitle":
                    queueTitle = (CharSequence) args[0];
                    for (ISessionControllerCallback c : copy()) c.onQueueTitleChanged(queueTitle);
                    return null;
                case "setExtras":
                    extras = (Bundle) args[0];
                    for (ISessionControllerCallback c : copy()) c.onExtrasChanged(extras);
                    return null;
                // Any other session call is accepted and ignored. The proxy turns the null into
                // false, 0 or 0L where the method returns one of those primitives.
                default: return null;
            }
        }

        private Object control(Method method, Object[] args) throws Exception {
            switch (method.getName()) {
                case "getMetadata": return metadata;
                case "getPlaybackState": return state;
                // Each read wraps the stored list in a new ParceledListSlice; a null queue stays
                // null.
                case "getQueue": return queue == null ? null : new ParceledListSlice<>(queue);
                case "getQueueTitle": return queueTitle;
                case "getExtras": return extras;
                case "getPackageName": return RuntimeEnvironment.getApplication().getPackageName();
                case "registerCallback": controllers.add((ISessionControllerCallback) args[1]); return null;
                // Removal compares asBinder() results rather than objects, so any object wrapping
                // the same binder removes the entry.
                case "unregisterCallback": controllers.removeIf(c -> c.asBinder() == ((ISessionControllerCallback) args[0]).asBinder()); return null;
            }
            // Any call not handled above is a transport command, sent to the session callback
            // method that callbackMethod finds. A command with no matching method is dropped and
            // returns null.
            Method target = callbackMethod(method);
            if (target == null) return null;
            // The callback methods take the caller's pid and uid right after the first argument,
            // so the array grows by two. For example, a command called with (a, b) reaches the
            // callback as (a, pid, uid, b). Every forwarded command must therefore have at least
            // one argument.
            Object[] callArgs = new Object[args.length + 2];
            callArgs[0] = args[0];
            callArgs[1] = Process.myPid();
            callArgs[2] = Process.myUid();
            System.arraycopy(args, 1, callArgs, 3, args.length - 1);
            return target.invoke(callback, callArgs);
        }

        /** The session callback's method for a controller command: play -> onPlay, sendCommand -> onCommand, ... */
        private Method callbackMethod(Method command) {
            // Worked names: play becomes onPlay. sendCustomAction drops its four-letter "send" and
            // becomes onCustomAction. skipToQueueItem is first renamed skipToTrack and so becomes
            // onSkipToTrack.
            String name = command.getName().equals("skipToQueueItem") ? "skipToTrack" : command.getName();
            if (name.startsWith("send")) name = name.substring(4);
            name = "on" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            for (Method method : callback.getClass().getMethods()) {
                // The match also needs exactly two more parameters than the command, for pid and
                // uid. getMethods lists only public methods, inherited ones included.
                if (method.getName().equals(name) && method.getParameterCount() == command.getParameterCount() + 2) {
                    return method;
                }
            }
            return null;
        }

        private List<ISessionControllerCallback> copy() {
            return new ArrayList<>(controllers);
        }

        private interface Call {
            void run() throws Exception;
        }

        private static void call(Call call) {
            try {
                call.run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        private interface Handler {
            Object handle(Method method, Object[] args) throws Exception;
        }

        /** An in-process binder interface whose calls go to the handler; asBinder() finds it again. */
        @SuppressWarnings("unchecked")
        private static <T> T proxy(Class<T> type, Handler handler) {
            // Each proxy owns a plain Binder, and attachInterface registers the proxy on it under
            // the interface name. Framework code that asks that binder for its local interface
            // therefore gets the proxy back and calls it directly, in process.
            Binder binder = new Binder();
            Object[] self = new Object[1];
            InvocationHandler invocation = (proxy, method, args) -> {
                if (method.getName().equals("asBinder")) return binder;
                // Object methods such as equals, hashCode and toString are answered by the binder.
                if (method.getDeclaringClass() == Object.class) return method.invoke(binder, args);
                // Proxy passes null for a call with no arguments, so handlers are always given an
                // array instead.
                Object result = handler.handle(method, args == null ? new Object[0] : args);
                Class<?> returns = method.getReturnType();
                // Unboxing a null into a primitive return type would throw, so null becomes false,
                // 0 or 0L for boolean, int and long returns.
                if (result == null && returns == boolean.class) return false;
                if (result == null && returns == int.class) return 0;
                if (result == null && returns == long.class) return 0L;
                return result;
            };
            self[0] = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, invocation);
            binder.attachInterface((android.os.IInterface) self[0], type.getName());
            return (T) self[0];
        }
    }
}

/*
 * Coroutine body that loads every song from the service's music repository, converts them to media
 * items and appends them to a list supplied by the caller. create builds a fresh copy bound to the
 * same service and list and records the coroutine scope. invoke runs that copy at once, and
 * invokeSuspend does the work.
 */
package app.playback;

import app.library.MusicRepository;

import app.util.MediaItemsKt;

import com.mitanix.mplayer.playback.mPlayerService;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.mitanix.mplayer.playback.mPlayerService$loadChildren$1", f = "mPlayerService.kt", l = {}, m = "invokeSuspend")
public final class LoadChildrenAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;

    public final List children;
    public final mPlayerService service;

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }

        // A new instance per start gives each run its own continuation while still sharing the
        // caller's list.
        LoadChildrenAction action = new LoadChildrenAction(this.service, this.children, completion);
        action.scope = (CoroutineScope)value;
        return (Continuation<Unit>) (Continuation) action;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((LoadChildrenAction) (Object) this.create(first, (Continuation)second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any loading happens.
        ResultKt.throwOnFailure(result);

        // Appends rather than replaces; with an empty repository the list is left unchanged.
        this.children.addAll(MediaItemsKt.toMediaItems(((MusicRepository) service.musicRepository.getValue()).getSongs()));
        return Unit.INSTANCE;
    }

    public LoadChildrenAction(mPlayerService service,List children, Continuation completion) {
        super(2, completion);
        this.service=service;
        this.children=children;
    }
}

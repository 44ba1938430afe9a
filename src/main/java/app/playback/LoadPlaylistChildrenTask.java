/*
 * Coroutine body that reads a JSON array of numeric ids from a TrackDetails' mediaId, asks the
 * folder repository for the songs with those ids and appends them as media items to a list the
 * caller supplies. create copies the service, TrackDetails and list into a new instance bound to a
 * scope, and invoke runs its invokeSuspend once, which does not suspend.
 */
package app.playback;

import app.library.FolderRepository;
import app.data.model.TrackDetails;

import app.util.MediaItemsKt;

import com.google.gson.Gson;
import com.mitanix.mplayer.playback.mPlayerService;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.mitanix.mplayer.playback.mPlayerService$loadChildren$4", f = "mPlayerService.kt", l = {}, m = "invokeSuspend")
public final class LoadPlaylistChildrenTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final mPlayerService service;
    public final TrackDetails param;
    public final List list;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LoadPlaylistChildrenTask task = new LoadPlaylistChildrenTask(this.service, this.param, this.list, completion);
        task.scope = (CoroutineScope) value;
        return (Continuation) task;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((LoadPlaylistChildrenTask) (Object) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Gson gson = new Gson();
        String idsJson = param.mediaId;
        // With no value an empty array is parsed, which yields an empty list.
        if (idsJson == null) {
            idsJson = "[]";
        }
        // LongArrayToken supplies the long[] target type, so "[3,7]" parses to an array holding 3
        // and 7. Input that is not a JSON array of numbers makes Gson throw.
        Object parsed = gson.fromJson(idsJson, new LongArrayToken().getType());
        // A JSON null, such as the text "null", parses to null, and that case ends in a
        // NullPointerException rather than an empty load.
        if (parsed == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        long[] ids = (long[]) parsed;
        FolderRepository repository = (FolderRepository) this.service.folderRepository.getValue();
        List songs = MediaItemsKt.toMediaItems(repository.getSongs(ids));
        this.list.addAll(songs);
        return Unit.INSTANCE;
    }

    public LoadPlaylistChildrenTask(mPlayerService service, TrackDetails param, List list, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.param = param;
        this.list = list;
    }
}

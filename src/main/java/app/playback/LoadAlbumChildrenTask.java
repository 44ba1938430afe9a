/*
 * Coroutine body that fetches the songs of one playlist, turns them into media items and appends
 * them to a list the caller supplies. The caller constructs it with the player service, the target
 * list and a TrackDetails whose mediaId holds the playlist id. create copies those three into a
 * new instance bound to a scope, and invoke runs that copy's invokeSuspend to completion, since
 * the body never suspends.
 */
package app.playback;

import app.library.PlaylistRepository;
import app.data.model.TrackDetails;

import app.util.MediaItemsKt;

import com.mitanix.mplayer.playback.mPlayerService;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.mitanix.mplayer.playback.mPlayerService$loadChildren$3", f = "mPlayerService.kt", l = {}, m = "invokeSuspend")
public final class LoadAlbumChildrenTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final mPlayerService service;
    public final List list;
    public final TrackDetails param;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LoadAlbumChildrenTask task = new LoadAlbumChildrenTask(this.service, this.list, this.param, completion);
        task.scope = (CoroutineScope) value;
        return (Continuation) task;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((LoadAlbumChildrenTask) (Object) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List list = this.list;
        PlaylistRepository repository = (PlaylistRepository) service.playlistRepository.getValue();
        // The param value is the playlist id as decimal text, so "42" loads playlist 42.
        String playlistId = param.mediaId;
        // A null mediaId falls back to id 0, and text that is not a whole number makes
        // Long.parseLong throw NumberFormatException, so nothing is added.
        List songs = MediaItemsKt.toMediaItems(repository.getPlaylistSongs(playlistId != null ? Long.parseLong(playlistId) : 0L));
        // Songs are appended, so anything already in the caller's list stays ahead of them.
        list.addAll(songs);
        return Unit.INSTANCE;
    }

    public LoadAlbumChildrenTask(mPlayerService service, List list, TrackDetails param, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.list = list;
        this.param = param;
    }
}

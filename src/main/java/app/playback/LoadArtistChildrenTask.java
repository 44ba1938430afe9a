/*
 * Coroutine body that loads the songs of one favorites collection, converts them to media items
 * and appends them to a list the caller supplies. create copies the service, list and TrackDetails
 * given to the constructor into a fresh instance tied to a scope. invoke then runs invokeSuspend
 * once, and it finishes without suspending.
 */
package app.playback;

import app.data.repository.FavoriteRepository;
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

@DebugMetadata(c = "com.mitanix.mplayer.playback.mPlayerService$loadChildren$5", f = "mPlayerService.kt", l = {}, m = "invokeSuspend")
public final class LoadArtistChildrenTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final mPlayerService service;
    public final List list;
    public final TrackDetails param;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LoadArtistChildrenTask task = new LoadArtistChildrenTask(this.service, this.list, this.param, completion);
        task.scope = (CoroutineScope) value;
        return (Continuation) task;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((LoadArtistChildrenTask) (Object) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List list = this.list;
        FavoriteRepository repository = (FavoriteRepository) service.favoriteRepository.getValue();
        // The mediaId is read as the favorites id in decimal text. Null becomes 0, and non-numeric
        // text makes Long.parseLong throw NumberFormatException before the list is touched.
        String favoriteId = param.mediaId;
        List songs = MediaItemsKt.toMediaItems(repository.getFavoriteSongs(favoriteId != null ? Long.parseLong(favoriteId) : 0L));
        // The list is changed in place and is shared with the caller, who sees the songs once this
        // returns.
        list.addAll(songs);
        return Unit.INSTANCE;
    }

    public LoadArtistChildrenTask(mPlayerService service, List list, TrackDetails param, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.list = list;
        this.param = param;
    }
}

/*
 * Coroutine body that loads the songs of one album from the service's album repository and appends
 * them, as media items, to the caller's list. The album id comes from the mediaId of the
 * TrackDetails the body was created with. create makes a fresh copy holding the same service, list
 * and details, and invoke runs that copy straight away.
 */
package app.playback;

import app.library.AlbumRepository;
import app.data.model.TrackDetails;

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

@DebugMetadata(
        c = "com.mitanix.mplayer.playback.mPlayerService$loadChildren$2",
        f = "mPlayerService.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadChildrenByIdAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;

    public final List children;
    public final mPlayerService service;
    public final TrackDetails param;

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }

        LoadChildrenByIdAction action = new LoadChildrenByIdAction(this.service, this.children,this.param, completion);
        action.scope = (CoroutineScope)value;
        return (Continuation<Unit>) (Continuation) action;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((LoadChildrenByIdAction) (Object) this.create(first, (Continuation)second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        List children = this.children;
        AlbumRepository repository = (AlbumRepository) service.albumRepository.getValue();
        // Used when mediaId is null; the repository is then asked for album 0.
        long albumId=0;

        if(param.mediaId!=null) {
            // mediaId must be a decimal number, e.g. "42" gives 42; any other text throws
            // NumberFormatException and nothing is added.
            albumId = Long.parseLong(param.mediaId);
        }
        // Added to the end of the existing list; an album with no songs adds nothing.
        children.addAll(MediaItemsKt.toMediaItems(repository.getSongsByAlbum(albumId)));
        return Unit.INSTANCE;
    }

    public LoadChildrenByIdAction(mPlayerService service, List children, TrackDetails param, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.children = children;
        this.param = param;
    }
}

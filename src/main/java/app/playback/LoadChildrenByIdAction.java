package app.playback;

import app.library.AlbumRepository;
import app.data.model.TrackDetails;

import c.g.b.a.f.a.c62;

import com.mitanix.mplayer.playback.mPlayerService;

import java.util.List;

import q.a.z_2;

import w.n.i.a;
import w.p.b.p;

@w.n.j.a.e(
        c = "com.mitanix.mplayer.playback.mPlayerService$loadChildren$2",
        f = "mPlayerService.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadChildrenByIdAction extends w.n.j.a.h implements p {
    public z_2 scope;

    public final List children;
    public final mPlayerService service;
    public final TrackDetails mediaId;

    @Override
    public final w.n.d<w.l> a(final Object value, final w.n.d<?> completion) {
        if (completion == null) {
            w.p.c.h.a("completion");
            throw null;
        }

        LoadChildrenByIdAction action = new LoadChildrenByIdAction(this.service, this.children,this.mediaId, completion);
        action.scope = (z_2)value;
        return (w.n.d<w.l>) (w.n.d) action;
    }

    @Override
    public final Object a(Object first, Object second) {
        return ((LoadChildrenByIdAction) (Object) this.a(first, (w.n.d)second)).c(w.l.a);
    }

    @Override
    public final Object c(Object result) {
        a suspended = a.COROUTINE_SUSPENDED;
        // Rethrows a failure result before reading the repository.
        c62.g(result);

        List children = this.children;
        AlbumRepository repository = (AlbumRepository) service.database.getValue();
        long dpt=0;

        // A null album id falls back to album 0; a non-numeric one makes parseLong throw.
        if(mediaId.mediaId!=null) {
            long albumId = Long.parseLong(mediaId.mediaId);
            dpt=new Long(albumId);
        }
        // Results are appended, so anything already in children stays.
        children.addAll(c62.d(repository.getSongsByAlbum(dpt)));
        return w.l.a;
    }

    public LoadChildrenByIdAction(mPlayerService service, List children, TrackDetails mediaId, w.n.d completion) {
        super(2, completion);
        this.service = service;
        this.children = children;
        this.mediaId = mediaId;
    }
}

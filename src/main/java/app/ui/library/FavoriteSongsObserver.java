/*
 * Keeps a favorites playlist screen in step with its observed song list. An empty list deletes the
 * favorite stored under playlistId and navigates back. A list that differs from the one shown is
 * pushed to the song adapter and becomes the play queue, titled with the favorite_music string. It
 * then releases the postponed enter transition through ScrollRunnable just before the next draw. A
 * list equal to the one already shown changes nothing.
 */
package app.ui.library;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.activity.ComponentActivity;

import app.viewmodel.MainViewModel;
import app.util.ViewsKt;
import com.bestmobs.musicplayer.R;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.util.QueueKt;
import androidx.core.view.OneShotPreDrawListener;

public final class FavoriteSongsObserver extends Lambda implements Function1 {
    public final SongListFragment fragment;
    public final long playlistId;

    public FavoriteSongsObserver(SongListFragment favoriteDetailFragment, long playlistId) {
        super(1);
        this.fragment = favoriteDetailFragment;
        this.playlistId = playlistId;
    }

    public Object invoke(Object obj) {
        List list = (List) obj;
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "it");
            throw null;
        } else if (list.isEmpty()) {
            this.fragment.getFavoriteViewModel().deleteFavorites(new long[]{this.playlistId});
            ComponentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            } else {
                throw new IllegalStateException("Fragment not attached");
            }
        } else if (!ViewsKt.listEquals((Collection) SongListFragment.getSongAdapter(this.fragment).songs, (Collection) list)) {
            SongListFragment.getSongAdapter(this.fragment).setSongs(list);
            MainViewModel mainViewModel = this.fragment.getMainViewModel();
            // The queue is built from song ids only, in list order.
            long[] queueIds = QueueKt.getSongIdsOf(list);
            String title = this.fragment.getString(R.string.favorite_music);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.favorite_music)");
            mainViewModel.updateQueue(queueIds, title);
            View view = this.fragment.getView();
            ViewParent parent = view != null ? view.getParent() : null;
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            // The action hooks onto the parent of the root view, so it fires once just before the
            // next draw. With no parent ViewGroup, startPostponedEnterTransition() is not called.
            if (viewGroup != null) {
                Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(viewGroup, new ScrollRunnable(viewGroup, this)), "OneShotPreDrawListener.add(this) { action(this) }");
            }
        }
        return Unit.INSTANCE;
    }
}

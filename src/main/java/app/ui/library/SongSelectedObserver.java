package app.ui.library;

import app.data.model.CurrentSong;
import app.player.listeners.CoroutineFragment;
import app.viewmodel.SongSelectionViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

/**
 * For each new current song, binds that song in the now-playing screen. It then launches
 * QueueSongTask with the same song in the fragment's scope.
 */
public final class SongSelectedObserver extends Lambda implements Function1 {
    public final QueueFragment fragment;

    public SongSelectedObserver(QueueFragment nowPlayingFragment) {
        super(1);
        this.fragment = nowPlayingFragment;
    }

    public Object invoke(Object obj) {
        CurrentSong currentSong = (CurrentSong) obj;
        if (currentSong != null) {
            // The song is fetched from the repository by the emitted id. Binding happens before
            // the task launches.
            this.fragment.setCurrentItem(this.fragment.getSongSelectionViewModel().songRepository.getSong(currentSong.id), CollectionsKt.emptyList(), 0L);
            CoroutineFragment.launch$default(this.fragment, null, null, new QueueSongTask(this, currentSong, null), 3, null);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(obj, "it");
        throw null;
    }
}

package app.ui.library;

import app.data.model.CurrentSong;
import app.player.listeners.CoroutineFragment;
import app.viewmodel.SongSelectionViewModel;

/**
 * For each new current song, binds that song in the now-playing screen. It then launches QueueSongTask
 * with the same song in the fragment's scope.
 */
public final class SongSelectedObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final NowPlayingFragment fragment;

    public SongSelectedObserver(NowPlayingFragment nowPlayingFragment) {
        super(1);
        this.fragment = nowPlayingFragment;
    }

    public Object invoke(Object obj) {
        CurrentSong currentSong = (CurrentSong) obj;
        if (currentSong != null) {
            // The song is fetched from the repository by the emitted id. Binding happens before
            // the task launches.
            this.fragment.setCurrentItem(this.fragment.getQueueStore().songRepository.getSong(currentSong.id), kotlin.collections.CollectionsKt.emptyList(), 0L);
            CoroutineFragment.launch$default(this.fragment, null, null, new QueueSongTask(this, currentSong, null), 3, null);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        throw null;
    }
}

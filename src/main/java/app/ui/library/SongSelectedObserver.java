package app.ui.library;

import app.data.model.CurrentSong;
import app.player.listeners.CoroutineFragment;
import app.viewmodel.SongSelectionViewModel;

/**
 * For each new current song, binds that song in the queue screen. It then launches QueueSongTask
 * with the same song in the fragment's scope.
 */
public final class SongSelectedObserver extends w.p.c.i implements w.p.b.l {
    public final QueueFragment fragment;

    public SongSelectedObserver(QueueFragment queueFragment) {
        super(1);
        this.fragment = queueFragment;
    }

    public Object b(Object obj) {
        CurrentSong currentSong = (CurrentSong) obj;
        if (currentSong != null) {
            // The song is fetched from the repository by the emitted id. Binding happens before
            // the task launches.
            this.fragment.bindSong(((SongSelectionViewModel) this.fragment.songSelectionViewModel.getValue()).songRepository.getSong(currentSong.id), w.m.c_2.e, 0L);
            CoroutineFragment.launchInScope$default(this.fragment, null, null, new QueueSongTask(this, currentSong, null), 3, null);
            return w.l.a;
        }
        w.p.c.h.a("it");
        throw null;
    }
}

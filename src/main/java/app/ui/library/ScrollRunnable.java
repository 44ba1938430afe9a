package app.ui.library;

import android.view.View;

/**
 * Runs as a one-shot pre-draw action, so fragment.startPostponedEnterTransition() is called only
 * after the new song list has been laid out.
 */
public final class ScrollRunnable implements Runnable {
    public final View receiver;
    public final FavoriteSongsObserver observer;

    public ScrollRunnable(View view, FavoriteSongsObserver favoriteSongsObserver) {
        this.receiver = view;
        this.observer = favoriteSongsObserver;
    }

    public final void run() {
        this.observer.fragment.startPostponedEnterTransition();
    }
}

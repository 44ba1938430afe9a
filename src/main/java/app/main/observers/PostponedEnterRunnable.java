package app.main.observers;

import android.view.View;

/**
 * Starts the host's postponed enter transition; run from a one-shot pre-draw listener.
 */
public final class PostponedEnterRunnable implements Runnable {
    public final View view;
    /**
     * The captured view is never used; only the owner's host is needed.
     */
    public final ArtistListObserver owner;

    public PostponedEnterRunnable(View view, ArtistListObserver owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.host.startPostponedEnterTransition();
    }
}

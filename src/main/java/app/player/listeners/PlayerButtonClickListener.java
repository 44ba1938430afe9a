package app.player.listeners;

import android.view.View;

/**
 * Adds the fragment's current song to the favourites again on every click (the retry of a failed
 * add); the clicked view itself is ignored.
 */
public final class PlayerButtonClickListener implements View.OnClickListener {
    public final BasePlayerFragment controller;

    public PlayerButtonClickListener(BasePlayerFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        controller.addToFavorites();
    }
}

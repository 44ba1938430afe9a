package app.player.listeners;

import android.view.View;

/**
 * Forwards every click on the attached view to the static button handler of its fragment; the
 * clicked view itself is ignored.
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

package app.player.listeners;

import android.view.View;

/**
 * Deletes a fixed song id captured at construction whenever the view is clicked (the retry of a
 * failed delete).
 */
public final class TimedClickListener implements View.OnClickListener {
    public final BasePlayerFragment controller;
    public final long songId;

    public TimedClickListener(BasePlayerFragment controller, long songId) {
        this.controller = controller;
        this.songId = songId;
    }

    @Override
    public final void onClick(View v) {
        controller.deleteSong(songId);
    }
}

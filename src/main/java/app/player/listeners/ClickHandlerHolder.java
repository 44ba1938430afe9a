package app.player.listeners;

import app.data.model.Song;

/**
 * The fragment and song of a playlist-name dialog, kept for the retry action of its error snackbar.
 */
public final class ClickHandlerHolder {
    /**
     * Both final, so a retry gets the same fragment and song objects the holder was made with.
     */
    public final BasePlayerFragment owner;
    public final Song song;

    public ClickHandlerHolder(BasePlayerFragment owner, Song song) {
        this.owner = owner;
        this.song = song;
    }
}

package app.player.listeners;

import android.view.View;

import app.alert.item.AlertItem;

/**
 * Retry action of the taken-name snackbar: opens the playlist-name dialog again with the item's
 * label along with the song held by the shared holder.
 */
public final class ParentClickListener implements View.OnClickListener {
    public final ClickHandlerHolder holder;
    public final AlertItem item;

    public ParentClickListener(ClickHandlerHolder holder, AlertItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Reads the song and owner from the holder at click time, so changes to the holder after
        // construction are seen.
        holder.owner.createDialog(holder.song, this.item.label);
    }
}

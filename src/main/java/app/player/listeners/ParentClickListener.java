package app.player.listeners;

import android.view.View;

import app.alert.item.AlertItem;

/**
 * Click handler for an alert item that passes the item's label along with the song held by the
 * shared holder.
 */
public final class ParentClickListener implements View.OnClickListener {
    public final ClickHandlerHolder wrapper;
    public final AlertItem item;

    public ParentClickListener(ClickHandlerHolder wrapper, AlertItem item) {
        this.wrapper = wrapper;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ClickHandlerHolder wrapper = this.wrapper;
        // Reads the song and owner from the holder at click time, so changes to the holder after
        // construction are seen.
        wrapper.owner.createDialog(wrapper.song, this.item.label);
    }
}

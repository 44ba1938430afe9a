package app.player.listeners;

import app.alert.item.AlertItem;
import app.data.model.Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Action of the delete confirmation's button: deletes the song captured at construction; the
 * chosen item only has to be non-null.
 */
public final class SongSelectionAction extends Lambda<Unit> implements Function1<AlertItem, Unit> {
    public final BasePlayerFragment owner;
    public final Song song;

    public SongSelectionAction(BasePlayerFragment owner, Song song) {
        super(1);
        this.owner = owner;
        this.song = song;
    }

    @Override
    public Unit invoke(AlertItem alertItem) {
        // The item's contents are never read; any non-null item deletes the same captured song id.
        if(alertItem != null) {
            owner.deleteSong(song.id);
            return Unit.INSTANCE;
        }
        else {
            // A null item fails the parameter check and throws, so it never returns normally.
            Intrinsics.checkParameterIsNotNull(alertItem, "it");
            throw null;
        }
    }
}

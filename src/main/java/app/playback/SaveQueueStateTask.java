/*
 * Coroutine body that snapshots the media session's queue and playback position into two stored
 * JSON strings. It reads everything through the session's controller. The current item's id,
 * position, repeat and shuffle modes, state and queue title go into a QueueInfo, and the queue
 * itself is reduced to ids. create copies the service into a new instance bound to a scope, and
 * invoke runs invokeSuspend once without suspending. If the controller or its playback state is
 * missing, nothing is written.
 */
package app.playback;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.data.model.QueueInfo;
import app.data.prefs.PreferenceStore;

import app.util.QueueKt;

import com.bestmobs.musicplayer.R;
import com.google.gson.Gson;
import com.mitanix.mplayer.playback.mPlayerService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.mitanix.mplayer.playback.mPlayerService$saveCurrentData$1", f = "mPlayerService.kt", l = {}, m = "invokeSuspend")
public final class SaveQueueStateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final mPlayerService service;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SaveQueueStateTask task = new SaveQueueStateTask(this.service, completion);
        task.scope = (CoroutineScope) value;
        return (Continuation) task;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((SaveQueueStateTask) (Object) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MediaSessionCompat mediaSession = this.service.getSessionHolder().getSession();
        MediaControllerCompat mediaControllerCompat = mediaSession.getController();
        // Both a controller and a playback state are needed, and if either is null the task ends
        // with nothing saved.
        if (!(mediaControllerCompat == null || mediaControllerCompat.getPlaybackState() == null)) {
            PlaybackStateCompat playbackState = mediaControllerCompat.getPlaybackState();
            // Nothing is saved while the player is in the "none" state
            if (playbackState.getState() != PlaybackStateCompat.STATE_NONE) {
                MediaMetadataCompat metadata = mediaControllerCompat.getMetadata();
                long position = 0L;
                String mediaId = metadata != null ? metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) : null;
                // The current media id is stored as a number. No metadata or no id gives 0, and
                // non-numeric text makes Long.parseLong throw, so nothing is saved.
                long id = mediaId != null ? Long.parseLong(mediaId) : 0L;
                // The playback state is read again from the controller rather than reused, and if
                // it is null at this point the position stays 0.
                PlaybackStateCompat positionState = mediaControllerCompat.getPlaybackState();
                if (positionState != null) {
                    position = positionState.getPosition();
                }
                int repeatMode = mediaControllerCompat.getRepeatMode();
                int shuffleMode = mediaControllerCompat.getShuffleMode();
                PlaybackStateCompat currentState = mediaControllerCompat.getPlaybackState();
                // The saved state is one of the PlaybackStateCompat constants; it is never STATE_NONE
                // here, since that case returned earlier.
                int state = currentState != null ? currentState.getState() : PlaybackStateCompat.STATE_NONE;
                CharSequence queueTitle = mediaControllerCompat.getQueueTitle();
                String title = queueTitle != null ? queueTitle.toString() : null;
                if (title == null) {
                    // With no queue title, the localized all_songs string is stored instead, so
                    // the saved title is never null.
                    title = this.service.getString(R.string.all_songs);
                }
                QueueInfo queueInfo = new QueueInfo(id, title, repeatMode, shuffleMode, position, state);
                PreferenceStore store = (PreferenceStore) this.service.preferenceStore.getValue();
                Gson gson = new Gson();
                MediaControllerCompat controller = mediaSession.getController();
                // Only the ids derived from the queue items are serialized under queue_list_key,
                // not the full items.
                String queueJson = gson.toJson(QueueKt.toIds(controller.getQueue()));
                store.preferences.edit().putString("queue_list_key", queueJson).apply();
                PreferenceStore infoStore = (PreferenceStore) this.service.preferenceStore.getValue();
                // QueueInfo goes under its own key in a second edit, so the two values are written
                // separately and a reader restoring the queue needs both.
                String infoJson = new Gson().toJson(queueInfo);
                infoStore.preferences.edit().putString("queue_info_key", infoJson).apply();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    public SaveQueueStateTask(mPlayerService service, Continuation completion) {
        super(2, completion);
        this.service = service;
    }
}

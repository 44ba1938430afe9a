/*
 * Runs a media browser service around a session taken from the injected AlbumViewModel, and
 * publishes that session's token to clients. onCreate must run first: it sets up the session token
 * and the lateinit noisy receiver, which the play-state listener and onDestroy both read. Each
 * play or pause change moves the service in or out of the foreground, registers or unregisters the
 * noisy receiver, and refreshes the notification. Browse requests go to getChildItems, which picks
 * a loader by the id's type. Start intents from notification buttons become transport-control
 * calls.
 */
package com.mitanix.mplayer.playback

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import app.data.model.TrackDetails
import app.data.model.parseMediaId
import app.data.prefs.PreferenceStore
import app.library.AlbumRepository
import app.library.PlaylistRepository
import app.data.repository.FavoriteRepository
import app.library.FolderRepository
import app.library.MusicRepository
import app.player.PlaybackManager
import app.playback.LoadAlbumChildrenTask
import app.playback.LoadArtistChildrenTask
import app.playback.LoadChildrenAction
import app.playback.LoadChildrenByIdAction
import app.playback.LoadPlaylistChildrenTask
import app.playback.SaveQueueStateTask
import app.playback.noisy.BecomingNoisyReceiver
import app.playback.viewmodel.AlbumViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject

class mPlayerService : MediaBrowserServiceCompat(), KoinComponent {
    /**
     * Supplies the session, the play-state and session listeners, loadQueue and release used
     * throughout the service.
     */
    val sessionHolder:AlbumViewModel by inject()

    private val notification: PlaybackManager by inject()
    /**
     * Assigned only in onCreate, so the listener and onDestroy depend on onCreate having run
     * first.
     */
    private lateinit var becomingNoisyReceiver: BecomingNoisyReceiver

    /**
     * Each repository resolves on first access to .value; the fields are public JVM fields, so the
     * loader tasks that receive the service can read them.
     */
    @JvmField val musicRepository: Lazy<MusicRepository> = inject()
    @JvmField val albumRepository: Lazy<AlbumRepository> = inject()
    @JvmField val folderRepository: Lazy<FolderRepository> = inject()
    @JvmField val favoriteRepository: Lazy<FavoriteRepository> = inject()
    @JvmField val playlistRepository: Lazy<PlaylistRepository> = inject()
    @JvmField val preferenceStore: Lazy<PreferenceStore> = inject()
    /**
     * A getter, so every read goes back to sessionHolder instead of keeping an earlier session.
     */
    private val session get() = sessionHolder.session
    override fun onCreate() {
        super.onCreate()

        // Called with an empty id array and an empty string before the next line reads the session
        // token from the holder.
        sessionHolder.loadQueue(longArrayOf(),"")
        sessionToken = sessionHolder.session.sessionToken
        // The !! throws if the session has no token; the receiver gets this service as its
        // context.
        becomingNoisyReceiver = BecomingNoisyReceiver(this, sessionToken!!)


        // isRegistered guards both branches, so repeated play or pause events never register or
        // unregister the receiver twice.
        sessionHolder.setOnPlayingChangedListener{ isPlaying ->
            if (isPlaying) {
                startForeground(PlaybackManager.NOTIFICATION_ID, notification.buildNotification(session))

                if (!becomingNoisyReceiver.isRegistered) {
                    becomingNoisyReceiver.context.registerReceiver(becomingNoisyReceiver,
                        becomingNoisyReceiver.intentFilter)
                    becomingNoisyReceiver.isRegistered = true
                }

            } else {
                if (becomingNoisyReceiver.isRegistered) {
                    becomingNoisyReceiver.context.unregisterReceiver(becomingNoisyReceiver)
                    becomingNoisyReceiver.isRegistered = false
                }

                // Passing false leaves the notification in place when the service leaves the
                // foreground.
                stopForeground(false)
                // The save runs on the IO dispatcher in GlobalScope and is not awaited; the task
                // object is cast to a suspend block.
                GlobalScope.launch(Dispatchers.IO, block = SaveQueueStateTask(this@mPlayerService, null) as suspend CoroutineScope.() -> Unit)
            }

            val controller = session.controller
            val updatedState = controller.playbackState

            // With STATE_NONE the notification is left as it is; every other state refreshes it.
            if (updatedState.state == PlaybackStateCompat.STATE_NONE) {
                return@setOnPlayingChangedListener
            } else {
                notification.updateSession(session)
            }
        }
        sessionHolder.addOnSessionChangeListener {
            notification.updateSession(session)
        }
        sessionHolder.addOnSessionReadyListener {
            notification.updateSession(session)
        }
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {


        // An exact match is required; any other package name makes caller "other".
        val isSelf = clientPackageName == "com.mitanix.mplayer.dev"

        val caller = if(isSelf) "self" else "other"
        // The root id is the string form of a TrackDetails built with "-1", and it carries no
        // extras bundle.
        return BrowserRoot(
            TrackDetails(
                "-1", null,
                caller
            ).toString(),
            null
        )
    }

    // MediaBrowserServiceCompat
    override fun onLoadChildren(parentId: String,
                                result: Result<List<MediaBrowserCompat.MediaItem>>) {
        // detach must come before returning, because the items are sent later from the coroutine.
        result.detach()
        GlobalScope.launch{
            // The IO work runs the loader for the id to its end, so the result holds its items.
            val mediaItems = withContext(Dispatchers.IO) {
                getChildItems(this@mPlayerService,parentId)
            }

            result.sendResult(mediaItems)
        }
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Under START_STICKY a restarted service can get a null intent; it is kept sticky and
        // nothing else is done.
        if (intent == null) {
            return Service.START_STICKY
        }
        val session = sessionHolder.session
        val controller = session.controller
        when (intent.action) {
            "action_previous" -> controller.transportControls.skipToPrevious()
            "action_next" -> controller.transportControls.skipToNext()
            "action_play_or_pause" -> {
                val state = controller.playbackState
                if (state != null) {
                    // Buffering counts as playing, so a tap while buffering pauses.
                    val playing =
                        state.state == PlaybackStateCompat.STATE_BUFFERING || state.state == PlaybackStateCompat.STATE_PLAYING
                    if (playing) {
                        controller.transportControls.pause()
                    } else {
                        val actions = state.actions
                        // Example: if actions holds only ACTION_PLAY_PAUSE, a PAUSED state plays,
                        // while a STOPPED state does nothing; a null playback state skips the
                        // whole toggle.
                        val canPlay = (actions and PlaybackStateCompat.ACTION_PLAY) != 0L ||
                                ((actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L && state.state == PlaybackStateCompat.STATE_PAUSED)
                        if (canPlay) {
                            controller.transportControls.play()
                        }
                    }
                }
            }
        }
        // Every non-null intent, including the custom actions above, is also passed on;
        // handleIntent acts only on media-button intents.
        MediaButtonReceiver.handleIntent(session,intent)
        return Service.START_STICKY
    }

    override fun onDestroy() {
        // The queue save is launched before the receiver is unregistered and the session released,
        // but it is not awaited.
        GlobalScope.launch(Dispatchers.IO, block = SaveQueueStateTask(this, null) as suspend CoroutineScope.() -> Unit)
        if (becomingNoisyReceiver.isRegistered) {
            becomingNoisyReceiver.context.unregisterReceiver(becomingNoisyReceiver)
            becomingNoisyReceiver.isRegistered = false
        }
        sessionHolder.release()
        super.onDestroy()
    }

    companion object{
        /**
         * runBlocking holds the calling thread, which is the IO context in onLoadChildren, until
         * the loader finishes filling result. A type other than the five listed returns the empty
         * list. Each type goes to the task named in its branch. For example, "Favorite" runs
         * LoadArtistChildrenTask and "Folder" runs LoadPlaylistChildrenTask.
         */
        fun getChildItems(service: mPlayerService,
                          parentId: String): MutableList<MediaBrowserCompat.MediaItem> {
            val result = mutableListOf<MediaBrowserCompat.MediaItem>()

            // The loader for the id's type fills the list before it is returned.
            val item = parentId.parseMediaId()
            when(item.type){
                "Song" -> {
                    runBlocking(block = LoadChildrenAction(service,result,null) as suspend CoroutineScope.() -> Unit)
                }
                "Album" -> {
                    runBlocking(block = LoadChildrenByIdAction(service,result,item,null) as suspend CoroutineScope.() -> Unit)
                }
                "Favorite" -> {
                    runBlocking(block = LoadArtistChildrenTask(service, result,item,null) as suspend CoroutineScope.() -> Unit)
                }
                "Playlist" -> {
                    runBlocking(block = LoadAlbumChildrenTask(service, result, item,null) as suspend CoroutineScope.() -> Unit)
                }
                "Folder" -> {
                    runBlocking(block = LoadPlaylistChildrenTask(service, item, result,null) as suspend CoroutineScope.() -> Unit)
                }
            }

            // The same list instance the loader filled is returned.
            return result
        }


    }


}

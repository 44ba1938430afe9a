/*
 * Runs a media session over a queue of songs. Controller commands arrive in the session callback,
 * change the queue, index and modes, and drive the player; each change is published back as queue,
 * metadata and playback state. loadQueue either loads the given ids or restores a saved queue,
 * song, position and modes without starting playback, and the first play after that loads the song
 * and seeks to the restored position. Listeners hear of changes between playing and not playing,
 * of each song started, and of each queue loaded.
 */
package app.playback.viewmodel

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.data.model.CurrentSong
import app.data.model.QueueInfo
import app.data.model.Song
import app.data.model.parseMediaId
import app.data.prefs.PreferenceStore
import app.library.MusicRepository
import com.google.gson.Gson

/**
 * The media session of the playback service: it plays a queue of songs with [player] and
 * publishes the song, the queue and the playback state (repeat_mode and shuffle_mode in its extras).
 */
class PlayerViewModel(
    private val application: Application,
    private val player: BrowserViewModel,
    private val songsRepository: MusicRepository,
    private val preferenceStore: PreferenceStore,
    private val settingsStore: PreferenceStore
) : AlbumViewModel {
    override val session = MediaSessionCompat(application, "mPlayer")

    private var queue = listOf<Song>()
    private var queueTitle = ""
    private var index = 0
    /**
     * loaded tells whether the player holds queue[index]. While it is false, restoredPosition
     * stands in for the player's position.
     */
    private var loaded = false
    private var restoredPosition = 0L
    private var state = PlaybackStateCompat.STATE_NONE
    private var repeatMode = PlaybackStateCompat.REPEAT_MODE_NONE
    private var shuffleMode = PlaybackStateCompat.SHUFFLE_MODE_NONE

    private var onPlayingChanged: (Boolean) -> Unit = {}
    private val onSessionChange = mutableListOf<() -> Unit>()
    private val onSessionReady = mutableListOf<() -> Unit>()

    init {
        session.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
                val ids = extras?.getLongArray(QUEUE_LIST)
                // Ids in the extras replace the queue first, so the song is looked up in the new
                // queue. A song that is not in the queue becomes a one-song queue under the
                // current title.
                if (ids != null) setQueue(songsRepository.getSongs(ids), extras.getString(QUEUE_TITLE) ?: queueTitle)
                // A media id with no id part ends the call, after any queue change already made.
                val id = mediaId.parseMediaId().mediaId?.toLong() ?: return
                if (queue.none { it.id == id }) setQueue(listOf(songsRepository.getSong(id)), queueTitle)
                playSong(queue.indexOfFirst { it.id == id })
            }

            override fun onPlay() {
                if (queue.isEmpty()) return
                // After a restore, a stop or the end of the queue, nothing is loaded, so play
                // loads queue[index] and starts it at restoredPosition.
                if (!loaded) {
                    playSong(index, restoredPosition)
                } else {
                    player.play()
                    publishState(PlaybackStateCompat.STATE_PLAYING)
                }
            }

            override fun onPause() {
                player.pause()
                publishState(PlaybackStateCompat.STATE_PAUSED)
            }

            override fun onStop() {
                player.stop()
                // Dropping the loaded song and the position makes the next play start the current
                // song from 0.
                loaded = false
                restoredPosition = 0
                publishState(PlaybackStateCompat.STATE_STOPPED)
            }

            override fun onSkipToNext() = skip(1)

            override fun onSkipToPrevious() = skip(-1)

            override fun onSeekTo(pos: Long) {
                // Before a song is loaded, the seek is kept and applied by the first play.
                if (loaded) player.seekTo(pos) else restoredPosition = pos
                publishState(state)
            }

            override fun onSetRepeatMode(mode: Int) {
                repeatMode = mode
                session.setRepeatMode(mode)
                publishState(state)
            }

            override fun onSetShuffleMode(mode: Int) {
                shuffleMode = mode
                session.setShuffleMode(mode)
                publishState(state)
            }

            override fun onCustomAction(action: String, extras: Bundle?) {
                when (action) {
                    // A screen has connected: show it the session as it is.
                    "action_set_media_state" -> {
                        publishQueue()
                        publishMetadata()
                        publishState(state)
                    }
                    "action_update_queue" -> {
                        val current = queue.getOrNull(index)
                        setQueue(songsRepository.getSongs(extras?.getLongArray(QUEUE_LIST) ?: LongArray(0)),
                            extras?.getString(QUEUE_TITLE) ?: queueTitle)
                        // The current song is found again with indexOf in the new list. For
                        // example, with queue [a,b,c,d] at index 3 and a new list [d,a], index
                        // becomes 0; a song that is no longer present also gives 0. Missing ids
                        // give an empty queue.
                        index = queue.indexOf(current).coerceAtLeast(0)
                    }
                    "action_remove_song" -> {
                        // The call ends only when extras is null. With extras but no song_key,
                        // getLong gives 0.
                        val id = extras?.getLong("song_key") ?: return
                        val current = queue.getOrNull(index)
                        setQueue(queue.filter { it.id != id }, queueTitle)
                        // When the current song is the one removed, index is kept, so it now names
                        // the song that moved into that slot. Past the end, getOrNull makes the
                        // metadata and the active item show nothing.
                        if (current?.id != id) index = queue.indexOf(current).coerceAtLeast(0)
                    }
                }
            }
        })
        player.setOnCompletionListener {
            when {
                // Repeat-one replays the same index. With neither repeat nor shuffle, the last
                // song ends the queue: nothing stays loaded and the state shows paused at 0. Every
                // other case, including repeat-all at the end, goes through skip, which wraps to
                // index 0.
                repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE -> playSong(index)
                repeatMode == PlaybackStateCompat.REPEAT_MODE_NONE && shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_NONE
                        && index == queue.lastIndex -> {
                    loaded = false
                    restoredPosition = 0
                    publishState(PlaybackStateCompat.STATE_PAUSED)
                }
                else -> skip(1)
            }
        }
        session.isActive = true
    }

    override fun loadQueue(ids: LongArray, title: String) {
        if (ids.isNotEmpty()) {
            setQueue(songsRepository.getSongs(ids), title)
        } else {
            val prefs = preferenceStore.preferences
            val savedIds = prefs.getString(QUEUE_LIST, null)?.let { Gson().fromJson(it, LongArray::class.java) }
            val info = prefs.getString(QUEUE_INFO, null)?.let { Gson().fromJson(it, QueueInfo::class.java) }
            if (savedIds == null || info == null) return
            setQueue(songsRepository.getSongs(savedIds), info.title)
            // The saved song is found by id in the reloaded queue, and index 0 is used if that
            // song is gone.
            index = queue.indexOfFirst { it.id == info.id }.coerceAtLeast(0)
            restoredPosition = info.position
            repeatMode = info.repeatMode
            shuffleMode = info.shuffleMode
            session.setRepeatMode(repeatMode)
            session.setShuffleMode(shuffleMode)
            publishMetadata()
            // The restored session shows paused, since nothing is loaded yet. With an empty queue
            // it shows no state.
            publishState(if (queue.isEmpty()) PlaybackStateCompat.STATE_NONE else PlaybackStateCompat.STATE_PAUSED)
        }
        // Ready listeners run after either path, except when the restore returned early because a
        // saved entry was missing.
        onSessionReady.forEach { it() }
    }

    override fun setOnPlayingChangedListener(listener: (Boolean) -> Unit) {
        onPlayingChanged = listener
    }

    override fun addOnSessionChangeListener(listener: () -> Unit) {
        onSessionChange.add(listener)
    }

    override fun addOnSessionReadyListener(listener: () -> Unit) {
        onSessionReady.add(listener)
    }

    override fun release() {
        player.release()
        session.isActive = false
        session.release()
    }

    private fun setQueue(songs: List<Song>, title: String) {
        queue = songs
        queueTitle = title
        publishQueue()
    }

    private fun skip(step: Int) {
        if (queue.isEmpty()) return
        // Shuffle picks any index at random, including the current one. Otherwise floorMod wraps
        // in both directions: with 5 songs, 0 - 1 gives 4 and 4 + 1 gives 0.
        val next = if (shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_NONE) queue.indices.random() else index + step
        playSong(Math.floorMod(next, queue.size))
    }

    /**
     * position must be a valid index of queue. A start position is applied only when it is above
     * 0, after the load and before play.
     */
    private fun playSong(position: Int, from: Long = 0) {
        index = position
        player.load(Uri.parse(queue[index].uri))
        loaded = true
        if (from > 0) player.seekTo(from)
        player.play()
        publishMetadata()
        publishState(PlaybackStateCompat.STATE_PLAYING)
        onSessionChange.forEach { it() }
    }

    private fun publishQueue() {
        session.setQueue(queue.map {
            MediaSessionCompat.QueueItem(
                MediaDescriptionCompat.Builder().setMediaId(it.id.toString()).setTitle(it.title)
                    .setSubtitle(it.artist).build(), it.id
            )
        })
        session.setQueueTitle(queueTitle)
    }

    private fun publishMetadata() {
        val song = queue.getOrNull(index) ?: return
        session.setMetadata(
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.id.toString())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.artist)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.album)
                .putLong(CurrentSong.ALBUM_ID, song.albumId)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.durationMs)
                .build()
        )
    }

    private fun publishState(newState: Int) {
        // wasPlaying is read before state changes, so the listener hears only real changes.
        // PLAYING to PLAYING is silent, PAUSED to PLAYING calls it with true, and PLAYING to
        // STOPPED calls it with false.
        val wasPlaying = state == PlaybackStateCompat.STATE_PLAYING
        state = newState
        session.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setState(state, if (loaded) player.position else restoredPosition, 1f)
                .setActions(ACTIONS)
                .setActiveQueueItemId(queue.getOrNull(index)?.id ?: MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong())
                .setExtras(Bundle().apply { putInt("repeat_mode", repeatMode); putInt("shuffle_mode", shuffleMode) })
                .build()
        )
        if (wasPlaying != (state == PlaybackStateCompat.STATE_PLAYING)) onPlayingChanged(!wasPlaying)
    }

    private companion object {
        const val QUEUE_LIST = "queue_list_key"
        const val QUEUE_TITLE = "queue_list_type_key"
        const val QUEUE_INFO = "queue_info_key"
        /**
         * These flags tell controllers which commands the session accepts.
         */
        const val ACTIONS = PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_SET_REPEAT_MODE or PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE
    }
}

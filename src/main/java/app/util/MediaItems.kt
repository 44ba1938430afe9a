package app.util

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import app.data.model.Song

/** The songs as playable browser items. */
fun List<Song>.toMediaItems(): List<MediaBrowserCompat.MediaItem> = map { it.toMediaItem() }

/** The song ids of a session's queue (each item's queue id is its song id). */
fun List<MediaSessionCompat.QueueItem>?.toIds(): LongArray = this?.map { it.queueId }?.toLongArray() ?: LongArray(0)

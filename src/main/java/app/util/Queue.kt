package app.util

import android.support.v4.media.session.MediaSessionCompat

/** The song ids of a session's queue (each item's queue id is its song id). */
fun List<MediaSessionCompat.QueueItem>?.toIds(): LongArray = this?.map { it.queueId }?.toLongArray() ?: LongArray(0)

package app.util

import android.support.v4.media.session.MediaSessionCompat
import androidx.core.os.bundleOf
import app.data.model.BaseItem

/** The song ids of a session's queue (each item's queue id is its song id). */
fun List<MediaSessionCompat.QueueItem>?.toIds(): LongArray = this?.map { it.queueId }?.toLongArray() ?: LongArray(0)

/** The ids of a list's items, as a queue. */
val List<BaseItem>.songIdsOf: LongArray get() = map { it.itemId }.toLongArray()

/** Play extras that make [this] the queue, titled [type]. */
fun LongArray.toBundle(type: String) = bundleOf("queue_list_key" to this, "queue_list_type_key" to type)

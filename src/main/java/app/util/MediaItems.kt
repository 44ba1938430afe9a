package app.util

import android.support.v4.media.MediaBrowserCompat
import app.data.model.Song

/** The songs as playable browser items. */
fun List<Song>.toMediaItems(): List<MediaBrowserCompat.MediaItem> = map { it.toMediaItem() }

/** The song alone in a list, as the repositories take it. */
val Song.asList: MutableList<Song> get() = mutableListOf(this)

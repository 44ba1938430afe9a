package app.data.model

/** Base of every list item (songs, albums, artists, folders, playlists, favourites). */
abstract class BaseItem {
    /**
     * The id that tells this item apart from others of its kind.
     */
    abstract val itemId: Long
}

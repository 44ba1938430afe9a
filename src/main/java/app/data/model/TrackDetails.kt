package app.data.model

/**
 * A media id: the [type] of list ("Song", "Album", "Favorite", "Playlist", "Folder", or a root),
 * the [mediaId] of the item in it, and the [caller]. Written as "type|mediaId|caller".
 */
data class TrackDetails(
    @JvmField val type: String,
    @JvmField val mediaId: String? = null,
    @JvmField val caller: String? = null
) {
    /**
     * A null part is written empty, e.g. "Song|42|".
     */
    override fun toString() = "$type|${mediaId ?: ""}|${caller ?: ""}"
}

/**
 * Inverse of toString: empty parts read back as null. A "|" inside a part would split it.
 */
fun String.parseMediaId(): TrackDetails {
    val parts = split("|")
    return TrackDetails(parts[0], parts.getOrNull(1)?.ifEmpty { null }, parts.getOrNull(2)?.ifEmpty { null })
}

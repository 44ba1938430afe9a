package app.data.model

/** A favourite: a song, album, artist or folder by [type]; [count] is shown as its number of albums or songs. */
data class MediaItem(
    @JvmField val id: Long = 0,
    @JvmField val title: String = "",
    @JvmField val subtitle: String = "",
    @JvmField val count: Int = 0,
    @JvmField val artworkId: Long = 0,
    @JvmField val songCount: Int = 0,
    @JvmField val type: String = ""
) : BaseItem() {
    /**
     * The favourite's own id, the primary key of its stored row.
     */
    override val itemId: Long get() = id
}

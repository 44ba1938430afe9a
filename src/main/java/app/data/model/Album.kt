package app.data.model

/** An album, grouped from its songs; [size] is its number of songs. */
data class Album(
    @JvmField val id: Long = 0,
    @JvmField val title: String = "",
    @JvmField val artist: String = "",
    @JvmField val year: Int = 0,
    @JvmField val size: Int = 0
) : BaseItem() {
    override val itemId: Long get() = id

    companion object {
        /**
         * The album of the song. Its size is the number of songIds, which is not checked against
         * the album.
         */
        @JvmStatic
        fun fromSong(song: Song, songIds: LongArray) = Album(song.albumId, song.album, song.artist, song.year, songIds.size)
    }
}

package app.data.model

import java.io.File

/** A folder holding songs; [albumId] is the album whose artwork it shows. */
data class Folder(
    @JvmField val id: Long = 0,
    @JvmField val name: String = "",
    @JvmField val path: String = "",
    @JvmField val albumId: Long = 0,
    @JvmField val songIds: LongArray = LongArray(0)
) : BaseItem() {
    override val itemId: Long get() = id

    /** Equal by content, song ids included (an array compares by reference), so a reload of the same folders is no change. */
    override fun equals(other: Any?) = other is Folder && id == other.id && name == other.name && path == other.path &&
        albumId == other.albumId && songIds.contentEquals(other.songIds)

    /**
     * Hashes the path only, which equal folders always share.
     */
    override fun hashCode() = path.hashCode()

    companion object {
        /** The folder of [song]'s file, holding [songIds]; its id is derived from its path. */
        @JvmStatic
        fun fromSong(song: Song, songIds: LongArray): Folder {
            // A bare file name has no parent, so its folder gets an empty path and name.
            val path = File(song.path).parent ?: ""
            // The id is the path's hash, so the same folder gets the same id on every load.
            return Folder(path.hashCode().toLong(), File(path).name, path, song.albumId, songIds)
        }
    }
}

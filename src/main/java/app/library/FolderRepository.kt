/*
 * FolderRepositoryImpl groups all songs by parent directory on each call. A folder's artwork album
 * is its first song's album, and folders are sorted by name.
 */
package app.library

import app.data.model.Folder
import app.data.model.Song

/** The folders holding songs, grouped from the songs' paths. */
interface FolderRepository {
    fun getAllFolders(): List<Folder>
    fun getSongs(ids: LongArray): List<Song>
}

class FolderRepositoryImpl(private val songsRepository: MusicRepository) : FolderRepository {
    override fun getAllFolders() = songsRepository.getSongs().groupBy { java.io.File(it.path).parent }
        .map { (_, songs) -> Folder.fromSong(songs.first(), songs.map { it.id }.toLongArray()) }
        .sortedBy { it.name }

    /**
     * Passes the ids straight to MusicRepository.
     */
    override fun getSongs(ids: LongArray) = songsRepository.getSongs(ids)
}

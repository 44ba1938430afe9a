package app.library

import app.data.model.Folder
import app.data.model.Song
import c.g.b.a.f.a.c62

class AlbumRepositoryImpl(private val songsRepository: MusicRepository) : AlbumRepository {
    /**
     * Albums are grouped by name, so only the first song's albumId is compared. An unknown id
     * yields an empty Folder, not null.
     */
    override fun findAlbum(id: Long): Folder {
        return songsRepository.getSongs()
            .groupBy { it.album }
            .filter { it.value.first().albumId == id }
            .map { Folder.fromSong(it.value.first(), c62.b(it.value)) }
            .firstOrNull() ?: Folder()
    }

    override fun getAlbums(): List<Folder> {
        return songsRepository.getSongs()
            .groupBy { it.album }
            .map { Folder.fromSong(it.value.first(), c62.b(it.value)) }
            .sortedWith(AlbumComparator())
    }
    
    override fun getSongsByIds(ids: LongArray): List<Song> {
        return songsRepository.getSongs(ids)
    }

    /**
     * compareValues treats a null name as smaller than any other.
     */
    private class AlbumComparator : Comparator<Folder> {
        override fun compare(o1: Folder, o2: Folder): Int = compareValues(o1.name, o2.name)
    }
}

/*
 * Builds albums from the song list of a MusicRepository by grouping songs on their album name.
 * Each album takes its details from the group's first song and holds every song id in the group.
 * Lookups, listings and searches recompute these groups on each call.
 */
package app.library

import app.data.model.Album
import app.data.model.Song

class AlbumRepositoryImpl(private val songsRepository: MusicRepository) : AlbumRepository {
    /**
     * Albums are grouped by name, so only the first song's albumId is compared. An unknown id
     * yields an empty Album, not null.
     */
    override fun findAlbum(id: Long): Album {
        return songsRepository.getSongs()
            .groupBy { it.album }
            .filter { it.value.first().albumId == id }
            .map { Album.fromSong(it.value.first(), it.value.map { song -> song.id }.toLongArray()) }
            .firstOrNull() ?: Album()
    }

    override fun getAlbums(): List<Album> {
        return songsRepository.getSongs()
            .groupBy { it.album }
            .map { Album.fromSong(it.value.first(), it.value.map { song -> song.id }.toLongArray()) }
            .sortedWith(AlbumComparator())
    }
    
    override fun getSongsByIds(ids: LongArray): List<Song> {
        return songsRepository.getSongs(ids)
    }

    override fun getSongsByAlbum(id: Long) = songsRepository.getSongs().filter { it.albumId == id }

    /**
     * Matches titles by substring, ignoring case; the limit is applied after sorting, so it keeps
     * the first matches by title.
     */
    override fun searchAlbums(query: String, limit: Int) = getAlbums().filter { it.title.contains(query, true) }.take(limit)

    private class AlbumComparator : Comparator<Album> {
        override fun compare(o1: Album, o2: Album): Int = compareValues(o1.title, o2.title)
    }
}

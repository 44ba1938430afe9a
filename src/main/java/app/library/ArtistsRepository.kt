/*
 * ArtistsRepositoryImpl rebuilds the artists on every call by reading all songs from
 * MusicRepository and grouping them by artist id. getArtist and searchArtists both go through
 * getArtists.
 */
package app.library

import app.data.model.Album
import app.data.model.Playlist

/** Artists, grouped from the songs; an artist is listed as a Playlist (id, name, songCount, albumCount, albumId). */
interface ArtistsRepository {
    fun getArtists(): List<Playlist>
    fun getAlbumsByArtist(id: Long): List<Album>
    fun getArtist(id: Long): Playlist
    fun searchArtists(query: String, limit: Int): List<Playlist>
}

class ArtistsRepositoryImpl(private val songsRepository: MusicRepository) : ArtistsRepository {
    /**
     * The name and the artwork album come from the group's first song. For example, three songs
     * over two albums give songCount 3 and albumCount 2.
     */
    override fun getArtists() = songsRepository.getSongs().groupBy { it.artistId }.map { (id, songs) ->
        Playlist(id, songs.first().artist, songs.size, songs.distinctBy { it.albumId }.size, songs.first().albumId)
    }.sortedBy { it.name }

    override fun getAlbumsByArtist(id: Long) = songsRepository.getSongs().filter { it.artistId == id }
        .groupBy { it.albumId }.map { (_, songs) -> Album.fromSong(songs.first(), songs.map { it.id }.toLongArray()) }

    /**
     * An unknown id yields an empty Playlist with id 0, never null.
     */
    override fun getArtist(id: Long) = getArtists().firstOrNull { it.id == id } ?: Playlist()

    override fun searchArtists(query: String, limit: Int) =
        getArtists().filter { it.name.contains(query, true) }.take(limit)
}

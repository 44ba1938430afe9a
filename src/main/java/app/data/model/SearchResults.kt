/*
 * Results of one search: songs, albums, and artists shaped as Playlist.
 */
package app.data.model

data class SearchResults(
    @JvmField val songs: List<Song> = emptyList(),
    @JvmField val albums: List<Album> = emptyList(),
    @JvmField val artists: List<Playlist> = emptyList()
)

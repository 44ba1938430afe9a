/*
 * Extension that fetches one artist's albums on the IO dispatcher, then always assigns the result
 * to artistAlbums.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ArtistViewModel.loadArtistAlbums(artistId: Long) {
    launch {
        val result =
            withContext(Dispatchers.IO) {
                repository.getAlbumsByArtist(artistId)
            }
        artistAlbums.value = result
    }
}

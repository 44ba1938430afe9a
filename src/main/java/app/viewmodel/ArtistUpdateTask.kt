/*
 * Reloads every artist on the IO dispatcher and assigns the list to artists, notifying observers
 * even when unchanged.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ArtistViewModel.updateArtists() {
    launch {
        val result =
            withContext(Dispatchers.IO) {
                repository.getArtists()
            }
        artists.value = result
    }
}

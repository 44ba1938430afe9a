package app.viewmodel

import android.content.ContentUris
import android.net.Uri
import app.data.model.CurrentSong
import app.data.uri.SongUris
import lyrics.LyricsScraper
import com.bestmobs.musicplayer.R
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.audio.exceptions.CannotReadException
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException
import org.jaudiotagger.tag.FieldKey
import org.jaudiotagger.tag.TagException

/** Java launches it as a coroutine block: `launch(scope, context, start, new LoadLyricsCoroutine(vm, song, null))`. */
class LoadLyricsCoroutine(private val viewModel: SongDetailViewModel, private val song: CurrentSong, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadLyrics(song)
}

/**
 * Loads the lyrics for the given song while on the io dispatcher.
 * Then updates the lyrics live data based on the retrieved info.
 *
 * @param song The song to retrieve the lyrics for.
 */
internal suspend fun SongDetailViewModel.loadLyrics(song: CurrentSong) {

    // Written inside the IO block and read after it returns, so it is declared outside and stays
    // null until the first lookup assigns it.
    var lyrics: String?

    withContext(Dispatchers.IO) {
        lyrics = let {
            val stringBuilder = StringBuilder()
            val songUri: Uri = ContentUris.withAppendedId(SongUris.SONG_URI, song.id)
            // The media store's _data column holds the file's path.
            val file = File(context.contentResolver.query(songUri, arrayOf("_data"), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null } ?: "")
            // Any read or tag failure leaves the builder empty, which falls through to the online
            // lookup.
            try {
                stringBuilder.append(AudioFileIO.read(file).tag.getFirst(FieldKey.LYRICS))
            } catch (fe: CannotReadException) {
                // no embedded lyrics; the online lookup below is used instead
            } catch (fe: IOException) {
            } catch (fe: TagException) {
            } catch (fe: ReadOnlyFileException) {
            } catch (fe: InvalidAudioFrameException) {
            }
            val embeddedLyrics = stringBuilder.toString()
            // A missing or empty lyrics field becomes null so the next step can try another
            // source.
            embeddedLyrics.ifEmpty { null }
        }
        lyrics = lyrics ?: let {
            val scraper = LyricsScraper()
            // Semicolons in the title become commas, e.g. "A;B" is searched as "A,B".
            val pattern = "${song.artist} - ${song.title.replace(";", ",")} ${song.album}"
            var foundLyrics: String? = null
            // The lookup blocks on get(); an interrupt or failed task leaves the result null.
            try {
                val result =
                    scraper.search(pattern).get()
                if (result != null) {
                    foundLyrics = result.text
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }

            foundLyrics
        }

        // With both sources empty, a localized placeholder is shown instead of null.
        lyrics = lyrics ?: let { context.getString(R.string.no_lyrics) }
    }

    // Skips the assignment when the value is unchanged, so observers are not notified again.
    // Also skipped once another song plays; posted, as the block may run off the main thread.
    if (song.id == currentSong.value?.id && lyrics != this.lyrics.value) this.lyrics.postValue(lyrics)
}

/*
 * An activity that lets the user pick songs for a new playlist. onItemClick is the listener this
 * activity hands to the adapter, and it flips a song's selected flag and sends the current picks
 * to the selection view model. The clear button resets every flag in the adapter. The top check
 * box passes the picked songs, with the name from the launching intent, to the playlist view
 * model, then returns RESULT_OK and closes.
 */
package app.main.observers

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.data.model.Song
import app.library.adapters.SelectSongAdapter
import app.util.observe
import app.ui.binding.SongSelectionBinding
import app.ui.listener.MusicListActionListener
import app.viewmodel.PlaylistViewModel
import app.viewmodel.SongSelectionViewModel
import com.bestmobs.musicplayer.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The select-songs screen (activity_select_song): tap songs to pick them, then the check box at the top creates the
 * playlist named in "play_list_detail" with them; the clear button drops the picks.
 */
class MainFragment : AppCompatActivity(), MusicListActionListener<Song> {
    val viewModel: SongSelectionViewModel by viewModel()
    val playlistViewModel: PlaylistViewModel by inject()
    lateinit var binding: SongSelectionBinding
    lateinit var songAdapter: SelectSongAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_song)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        songAdapter = SelectSongAdapter(this)
        binding.songList.adapter = songAdapter
        postponeEnterTransition()
        observe(viewModel.loadSongs(), this, ArtistListObserver(this))
        binding.clearSelection.setOnClickListener {
            // Every song the adapter holds is unticked and all rows are redrawn, because any row
            // may be ticked. The view model then gets an empty list to match.
            songAdapter.songs.forEach { it.selected = false }
            songAdapter.notifyDataSetChanged()
            viewModel.setSongs(emptyList())
        }
        binding.selectedCheckbox.setOnClickListener {
            // The !! throws if the launching intent has no play_list_detail string. The picks are
            // read from the adapter's flags, not from the view model.
            playlistViewModel.createPlaylist(intent.getStringExtra("play_list_detail")!!, songAdapter.songs.filter { it.selected }.toMutableList())
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onItemClick(view: View, position: Int, item: Song) {
        item.selected = !item.selected
        (view as CheckBox).isChecked = item.selected
        // The whole filtered list is sent on every tap, so the view model holds all current picks.
        // For example, tapping A, then B, then A again leaves [B].
        viewModel.setSongs(songAdapter.songs.filter { it.selected })
    }

    override fun onItemClickWithList(view: View, position: Int, item: Song, itemList: List<Song>) {}
    override fun onPlayAllClick(view: View) {}
    override fun onShuffleClick(view: View) {}
    override fun onSortClick(view: View) {}
}

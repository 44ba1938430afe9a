package app.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.data.model.BaseItem
import app.player.listeners.BasePlayerFragment
import app.ui.binding.MediaHeaderBaseBinding
import com.bestmobs.musicplayer.R

/**
 * The lyric screen (fragment_lyric, MediaInfoBinding), the now-playing screen's other page: the playing song's
 * title and artist over its lyrics, which the binding loads for each song (LoadLyricsCoroutine).
 */
class PlayerFragment : BasePlayerFragment<BaseItem>() {
    lateinit var binding: MediaHeaderBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lyric, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a lifecycle owner, LiveData in the binding's expressions would not update the
        // views. The owner is the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(songDetailViewModel)
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
    }
}

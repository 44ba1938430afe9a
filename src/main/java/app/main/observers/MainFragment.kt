package app.main.observers

import androidx.appcompat.app.AppCompatActivity

/** The select-songs screen (activity_select_song): pick songs for the new playlist named in "play_list_detail". */
class MainFragment : AppCompatActivity()

/*
 * Holds a base fragment that gives media lists a shared popup menu for an item: play, add to a
 * playlist, share, and delete or remove. A subclass first records the tapped item and its list
 * through setCurrentItem or onItemClickWithList, and the menu listener then acts on those fields.
 * The add-to-playlist sheet, the new-playlist input dialog and the delete confirmation all report
 * their result through snackbars on the main view model's binding. Failed actions offer a retry
 * through a separate click-listener object that holds this fragment.
 */
package app.player.listeners

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.alert.AlertBuilder
import app.alert.item.AlertItem
import app.alert.style.AlertStyle
import app.alert.style.ButtonType
import app.alert.style.DialogType
import app.alert.style.InputAlertStyle
import app.data.model.BaseItem
import app.data.model.Playlist
import app.data.model.Song
import app.main.observers.MainFragment
import app.data.prefs.PreferenceStore
import app.ui.library.LibraryFragment
import app.ui.library.MediaGridPresenter
import app.ui.listener.MusicListActionListener
import app.viewmodel.FavoriteViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.PlaylistViewModel
import app.viewmodel.SongDetailViewModel
import app.viewmodel.SongSelectionViewModel
import app.util.asList
import app.util.songIdsOf
import app.util.toBundle
import common.ui.showSnackbar
import common.ui.themeColor
import com.bestmobs.musicplayer.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The MusicListActionListener callbacks default to doing nothing, or to recording the item, so
 * subclasses override only what they need; the casts to Song below mean menu actions throw a
 * ClassCastException unless T's current item is a Song.
 */
open class BasePlayerFragment<T : BaseItem> : CoroutineFragment(), MusicListActionListener<T> {
    /**
     * Koin supplies these; songDetailViewModel comes from sharedViewModel, so it is scoped to the
     * host activity and shared with its other fragments.
     */
    val mainViewModel: MainViewModel by inject()

    val prefs: PreferenceStore by inject()
    val songDetailViewModel: SongDetailViewModel by sharedViewModel()

    val favoriteViewModel: FavoriteViewModel by inject()
    val playlistViewModel: PlaylistViewModel by inject()
    val songSelectionViewModel: SongSelectionViewModel by inject()


    lateinit var dialog: AlertBuilder
    var powerMenu: PowerMenu? = null
    lateinit var currentItemList: List<T>
    lateinit var currentItem: T

    /**
     * Stays 0 until setCurrentItem sets it; deleteSong uses it as the list id when removing from
     * favorites.
     */
    var currentItemId: Long = 0L
    /**
     * Stays null until showAddToPlaylist builds it, so menu position 1 shows nothing before then.
     */
    var playlistDialog: AlertBuilder? = null
    /** The main screen's mini player. */
    val playerController get() = PlayerController(mainViewModel)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // menuListener is a property initializer, so it already exists when the builder is set up
        // here at activity creation.
        powerMenu = PowerMenu.Builder(requireContext())
            .run {
                addItem(PowerMenuItem(getString(R.string.play)))
                // Library and playlist-grid screens get no "add" item, which shifts every later
                // item up by one position.
                if (this@BasePlayerFragment !is MediaGridPresenter && this@BasePlayerFragment !is LibraryFragment) {
                    addItem(PowerMenuItem(getString(R.string.add)))

                }
                addItem(PowerMenuItem(getString(R.string.share)))
                setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                setMenuRadius(resources.getDimension(R.dimen.popupMenuRadius))
                // Tapping outside the menu is routed to a separate listener object holding this
                // fragment.
                setOnBackgroundClickListener(PowerMenuClickListener(this@BasePlayerFragment))
                setMenuShadow(5.0f)
                setShowBackground(false)
                setTextColor(requireActivity().themeColor(R.attr.titleTextColor))
                setTextGravity(Gravity.START)
                setSelectedTextColor(requireActivity().themeColor(R.attr.colorAccent))
                setTextSize(16)
                setTextTypeface(
                    Typeface.createFromAsset(
                        this@BasePlayerFragment.context!!.assets,
                        "fonts/product_sans_regular.ttf"
                    )
                )
                setMenuColor(requireActivity().themeColor(R.attr.colorPrimarySecondary))
                setSelectedMenuColor(requireActivity().themeColor(R.attr.colorPrimarySecondary))
                // Added last, so this is position 3 with the "add" item and position 2 without it;
                // the label depends on the same type check as the "add" item.
                addItem(
                    PowerMenuItem(
                        if (this@BasePlayerFragment !is MediaGridPresenter && this@BasePlayerFragment !is LibraryFragment) {
                            getString(R.string.delete)

                        } else {
                            getString(R.string.remove)

                        }
                    )
                )
                setOnMenuItemClickListener(menuListener)

            }.build()
    }

    // Returns false when an open menu was dismissed, true otherwise
    open fun dismissPowerMenu(): Boolean {
        // Starts as true so a missing or hidden menu also reports true.
        var dismissed = true

        powerMenu?.let {
            if (it.isShowing){
                it.dismiss()
                dismissed = false
            }
        }
        return dismissed
    }

    fun shareCurrentSong(){
        // Throws ClassCastException when the current item is not a Song; the song's uri string is
        // sent as EXTRA_STREAM with an audio/mp3 type, and the chooser gets no title.
        val currentSong = currentItem as Song
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(
            Intent.EXTRA_STREAM,
            Uri.parse(currentSong.uri)
        )
        share.type = "audio/mp3"
        startActivity(
            Intent.createChooser(
                share, null
            )
        )
    }

    // Positions follow the order in which the menu items are added; fragments
    // without the "add" item get share at 1 and remove at 2
    val menuListener =  OnMenuItemClickListener<PowerMenuItem> {
            // Reads currentItem and currentItemList, which are lateinit, so a tap before
            // setCurrentItem throws UninitializedPropertyAccessException.
            position, item ->
        when (position) {
            // Sends the song plus the ids of every item in the current list, bundled under "Song",
            // so playback can continue through the list.
            0 -> mainViewModel.togglePlayback((currentItem as Song).toMediaItem(), currentItemList.songIdsOf.toBundle("Song"))
            1 -> {
                with(this@BasePlayerFragment){
                // Position 1 means share on screens without the "add" item, and the playlist sheet
                // everywhere else.
                if (this is MediaGridPresenter || this is LibraryFragment){
                    shareCurrentSong()
                }else {
                    playlistDialog?.show(requireActivity() as AppCompatActivity)
                }
                }
            }
            2 -> {
                val fragment = this@BasePlayerFragment
                // A playlist grid removes from its bound playlist through the deleteSongIfNeeded
                // hook, while the library removes from favorites directly.
                if (fragment is MediaGridPresenter){
                    // Requires the playlist screen to have a bound playlist; the !! throws otherwise.
                    deleteSongIfNeeded(fragment.binding.playlist!!.id, currentItem)
                }else if (fragment is LibraryFragment){
                    // -7440 is the id of the favorites list
                    favoriteViewModel.removeSong(-7440L, currentItem.itemId)
                }else{
                    shareCurrentSong()
                }
            }
            3 -> {
                // Deleting from storage asks for confirmation first; the accept button hands the
                // fragment and song to SongSelectionAction, which does the work.
                val currentSong = currentItem as Song
                AlertBuilder(
                    getString(R.string.delete_conf_title),
                    getString(R.string.delete_conf, currentSong.title),
                    alertStyle = AlertStyle().apply {
                        textColor = requireActivity().themeColor(R.attr.titleTextColor)
                        accentColor = requireActivity().themeColor(R.attr.colorAccent)
                        requireActivity().themeColor(R.attr.colorAccentOpacity)
                        backgroundColor =
                            activity?.themeColor(R.attr.colorPrimarySecondary2)!!
                    },
                    type = DialogType.DIALOG
                ).addItem(AlertItem(getString(R.string.delete), false, ButtonType.ACCEPT, SongSelectionAction(this, currentSong)))
                        .show(requireActivity() as AppCompatActivity)




            }
        }
        // Runs after every position, including one that matches no branch; the menu exists by then
        // because this listener is attached only while it is being built.
        powerMenu!!.dismiss()
    }

    override fun onPlayAllClick(view: View) {}
    override fun onShuffleClick(view: View) {}

    override fun onSortClick(view: View) {}

    /**
     * Must run before any menu action, since these fields are lateinit.
     */
    fun setCurrentItem(item: T, itemList: List<T>, itemId: Long) {
        currentItem = item
        currentItemList = itemList
        currentItemId = itemId
    }

    override fun onItemClick(view: View, position: Int, item: T) {

    }

    override fun onItemClickWithList(view: View, position: Int, item: T, itemList: List<T>) {
        // Only the item and list change; currentItemId keeps its previous value.
        setCurrentItem(item, itemList, currentItemId)
    }

    /**
     * Builds the bottom sheet but does not show it; the caller shows it, and the buttons appear in
     * the order of the given list.
     */
    fun createSortDialog(
        actions: List<AlertItem>
    ): AlertBuilder {
        return AlertBuilder(
            getString(R.string.sort_title),
            getString(R.string.sort_msg),
            alertStyle = AlertStyle().apply {
                textColor = requireActivity().themeColor(R.attr.titleTextColor)
                accentColor = requireActivity().themeColor(R.attr.colorAccent)
                backgroundColor = requireActivity().themeColor(R.attr.colorPrimarySecondary2)
                cornerRadius = resources.getDimension(R.dimen.bottom_panel_radius)
            },
            type = DialogType.BOTTOM_SHEET
        ).apply {
            actions.forEach { addItem(it) }

        }
    }
    fun addToFavorites() {
        val songs = (currentItem as Song).asList
        // addSongs returns a count, so zero means nothing was added, and the snackbar then offers
        // a retry.
        if (favoriteViewModel.addSongs(-7440L, songs) > 0) {
            mainViewModel.binding.container.showSnackbar(
                "com.mitanix.mplayer.SUCCESS",
                getString(R.string.song_added_success),
                BaseTransientBottomBar.LENGTH_LONG
            )
        } else {
            mainViewModel.binding.container.showSnackbar(
                "com.mitanix.mplayer.ERROR",
                getString(R.string.song_added_error),
                BaseTransientBottomBar.LENGTH_LONG,
                actionLabel = getString(R.string.retry),
                action = PlayerButtonClickListener(this)
            )
        }

    }

    /**
     * With song null, a valid name opens the playlist detail screen instead of creating a playlist
     * here; with a song, a playlist holding just that song is created.
     */
    open fun createDialog(
        song: Song? = null,
        name: String? = null
    ) {
        val backgroundSecondary = requireActivity().themeColor(R.attr.colorPrimarySecondary2)
        val backgroundPrimary = requireActivity().themeColor(R.attr.colorPrimaryOpacity)
        val textPrimary = requireActivity().themeColor(R.attr.titleTextColor)
        val textSecondary = requireActivity().themeColor(R.attr.bodyTextColor)
        val accent = requireActivity().themeColor(R.attr.colorAccent)
        // A passed name is used as given; without one, the next number after the existing playlist
        // count is used, so 4 playlists give "005", 41 give "042" and 99 give "100".
        val playlistName = name ?: run {
            val prefix = requireActivity().getString(R.string.playlist)
            val number = playlistViewModel.count() + 1
            // Zero-padded to three digits
            val numberText = when {
                number < 10 -> "00$number"
                number >= 100 -> number.toString()
                else -> "0$number"
            }
            "$prefix $numberText"
        }
        val radius = resources.getDimension(R.dimen.bottom_panel_radius)
        AlertBuilder(
            title = getString(R.string.new_playlist),
            message = getString(R.string.create_playlist),
            alertStyle = InputAlertStyle(
                backgroundSecondary,
                backgroundPrimary,
                textPrimary,
                textSecondary,
                accent,
                playlistName,
                radius
            ),
            type = DialogType.INPUT,
            hint = getString(R.string.input_hint)
        )
            .addItem(AlertItem("Cancel", false, ButtonType.DEFAULT) { })
            .addItem(AlertItem("OK", false, ButtonType.ACCEPT) { action ->

                if (playlistViewModel.exists(action.label!!)) {
                    // A taken name creates nothing; the retry goes through
                    // ParentClickListener with the same action.
                    mainViewModel.binding.container.showSnackbar(
                        "com.mitanix.mplayer.ERROR",
                        getString(R.string.playlist_name_error),
                        BaseTransientBottomBar.LENGTH_LONG,
                        actionLabel = getString(R.string.retry),
                        action = ParentClickListener(ClickHandlerHolder(this, song), action)
                    )
                } else {
                    // The label holds the text the user typed into the input dialog.
                    val playlistName = action.label!!
                    if (song == null) {
                        requireActivity().run {
                            // Request code 1 with the name under "play_list_detail"; the result
                            // comes back to the activity, not to this fragment.
                            startActivityForResult(
                                Intent(
                                    requireActivity(),
                                    MainFragment::class.java
                                ).apply {
                                    putExtra("play_list_detail", playlistName)
                                },
                                1
                            )
                        }
                    } else {

                        val playlistId =
                            playlistViewModel.createPlaylist(playlistName, song.asList)
                        // createPlaylist returns -1 on failure, and the error message includes the
                        // rejected name.
                        if (playlistId != -1L) {
                            mainViewModel.binding.container.showSnackbar(
                                "com.mitanix.mplayer.SUCCESS",
                                getString(R.string.playlist_added_success),
                                BaseTransientBottomBar.LENGTH_LONG
                            )
                        } else {
                            mainViewModel.binding.container.showSnackbar(
                                "com.mitanix.mplayer.ERROR",
                                getString(
                                    R.string.playlist_added_error,
                                    playlistName
                                ),
                                1
                            )
                        }
                    }
                }
            })
            .show(requireActivity() as AppCompatActivity)
    }

    open fun showAddToPlaylist(
        playlists: List<Playlist>,
        song: Song
    ) {

        // Only builds and stores the sheet; menu position 1 shows it, so this must be called for
        // the current song before that item is tapped.
        playlistDialog = AlertBuilder(
            getString(R.string.playlists),
            getString(R.string.choose_playlist),
            alertStyle = AlertStyle().apply {
                textColor = activity?.themeColor(R.attr.titleTextColor)!!
                accentColor = activity?.themeColor(R.attr.colorAccent)!!
                backgroundColor = activity?.themeColor(R.attr.colorPrimarySecondary2)!!
            },
            type = DialogType.BOTTOM_SHEET
        )
            .addItem(AlertItem(getString(R.string.favorites), false, ButtonType.DEFAULT) {
                addToFavorites()
            })
            .apply {
                playlists.forEach { playlist ->
                    addItem(AlertItem(playlist.name, false, ButtonType.DEFAULT) {
                        // addSong returns -1 on failure; any other value counts as added, and the
                        // snackbar tag and message both follow that result.
                        val isAdded = playlistViewModel.addSong(playlist.id,
                            song.asList
                        ) != -1L
                        mainViewModel.binding.container.showSnackbar(
                            "com.mitanix.mplayer.${if (isAdded) "SUCCESS" else "ERROR"}",
                            getString(if (isAdded) R.string.song_added_success else R.string.song_added_error),
                            BaseTransientBottomBar.LENGTH_LONG
                        )
                    })

                }
            }
            .addItem(AlertItem(getString(R.string.new_playlist), false, ButtonType.ACCEPT) {
                // Passes the song, so the new playlist is created with it rather than opening the
                // detail screen.
                createDialog(song)
            })

    }

    /**
     * A no-op by default; playlist screens override it, and menu position 2 calls it with the
     * bound playlist's id.
     */
    open fun deleteSongIfNeeded(playlistId: Long, item: T) {

    }
    /**
     * text acts only as a guard, and nothing shows unless it is positive; message is the string
     * resource shown, and any success value other than 1 picks the dislike icon.
     */
    open fun showStatusMessage(root: View, text: Int, success: Int, message: Int) {
        val icon = if (success != 1) R.drawable.ic_dislike else R.drawable.ic_success
        if (text > 0) {
            root.showSnackbar(
                "com.mitanix.mplayer.CUSTOM",
                resources.getString(message),
                BaseTransientBottomBar.LENGTH_SHORT,
                icon = icon
            )

        }
    }

    /**
     * The favorites removal runs whether or not the delete succeeded, keyed by currentItemId
     * rather than a fixed favorites id.
     */
    fun deleteSong(itemId: Long) {

        // deleteSongs returns how many songs were deleted; zero is treated as failure and offers a
        // retry through TimedClickListener with the same id.
        val deleted = songSelectionViewModel.deleteSongs(longArrayOf(itemId))
        favoriteViewModel.removeSong(currentItemId, itemId)

        if (deleted > 0) {
            mainViewModel.binding.root.showSnackbar(
                "com.mitanix.mplayer.SUCCESS",
                getString(R.string.deleted_ok),
                BaseTransientBottomBar.LENGTH_LONG
            )

            // The player is updated only when a current song is known; if it is the deleted one,
            // playback stops first, and in either case the player is told to drop the id from its
            // queue.
            songDetailViewModel.currentSong.value?.run {
                if (id == itemId) {
                    mainViewModel.transportControls?.stop()
                }
                mainViewModel.transportControls?.sendCustomAction("action_remove_song", bundleOf("song_key" to itemId))
            }
        } else {
            mainViewModel.binding.root.showSnackbar(
                "com.mitanix.mplayer.ERROR",
                getString(R.string.deleted_err),
                BaseTransientBottomBar.LENGTH_LONG,
                actionLabel = getString(R.string.retry),
                action = TimedClickListener(this, itemId)
            )
        }
    }
}

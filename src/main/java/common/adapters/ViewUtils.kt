package common.adapters

import android.content.ContentUris
import android.graphics.drawable.Drawable
import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.data.model.MediaItem
import app.ui.theme.DrawableTarget
import app.ui.theme.TextColorUpdater
import com.bestmobs.musicplayer.R
import common.ui.themeColor
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.github.florent37.kotlin.pleaseanimate.please
import rm.com.audiowave.AudioWaveView

/** The bindings' adapters: album art, toggles, player icons, wave data, sizes, outline clipping and text colour. */

/** Loads the album's art (the media store's album-art uri) into [view] through DrawableTarget (which keeps no fade). */
fun loadArtwork(view: ImageView, albumId: Long, crossFade: Boolean) {
    // Shown until the art loads, and where there is none
    view.setImageResource(R.drawable.art_placeholder)
    // The album id is appended to the media store's album-art path; for example album 12 gives a
    // path ending in /12. The placeholder passed on is what shows before the art.
    Glide.with(view).load(ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId))
        .into(DrawableTarget(crossFade, view, view.drawable) as Target<Drawable>)
}

/** A toggle (favourite) shows its on state through the selected state its icon tint follows. */
fun setChecked(view: View, checked: Boolean) {
    view.isSelected = checked
}

/** Play icon unless playing, then pause. */
fun setPlaybackIcon(view: ImageView, state: Int) =
    view.setImageResource(if (state == PlaybackStateCompat.STATE_PLAYING) R.drawable.ic_pause else R.drawable.ic_play)

fun setShuffleIcon(view: ImageView, shuffleMode: Int) {
    // Any mode but none shows as selected.
    view.isSelected = shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_NONE
}

fun setRepeatIcon(view: ImageView, repeatMode: Int) {
    // Only repeat one has its own icon. Every other mode but none shares the plain icon, shown as
    // selected.
    view.setImageResource(if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) R.drawable.ic_repeat_one else R.drawable.ic_repeat)
    view.isSelected = repeatMode != PlaybackStateCompat.REPEAT_MODE_NONE
}

/**
 * Null shows an empty wave, not the last one.
 */
fun setWaveData(view: AudioWaveView, data: ByteArray?) = view.setRawData(data ?: ByteArray(0))

fun setSize(view: View, width: Int, height: Int) {
    // The view needs layout params already, and setting them lays the view out again. Sizes are in
    // pixels.
    view.layoutParams = view.layoutParams.apply {
        this.width = width
        this.height = height
    }
}

fun setClipToOutline(view: View, clip: Boolean) {
    view.clipToOutline = clip
}

/** The playing song's texts take the accent colour; other rows the title colour, or the subtitle colour unless [selected]. */
fun setTextColor(view: TextView, current: Boolean, selected: Boolean) {
    // Runs as an animation, so the colour changes over time, not at once.
    please { TextColorUpdater(view, current, selected).invoke(this) }.start()
}

/** The playing row's container is highlighted with the accent's faint colour. */
fun setHighlighted(view: View, highlighted: Boolean) {
    // 0 clears the background to transparent.
    view.setBackgroundColor(if (highlighted) view.context.themeColor(R.attr.colorAccentOpacity) else 0)
}

/** A favourite's title; headers show it in capitals. */
fun setTitle(view: TextView, item: MediaItem?, allCaps: Boolean) {
    view.text = item?.title
    view.isAllCaps = allCaps
}

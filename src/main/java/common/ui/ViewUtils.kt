package common.ui

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.alert.CustomSnackbar
import com.bestmobs.musicplayer.R
import com.mitanix.mplayer.ui.widgets.SimpleCustomSnackbarView

/** Shows [view] when [visible]; otherwise hides it, keeping its space when [keepSpace]. */
fun setVisible(view: View, visible: Boolean, keepSpace: Boolean) {
    // INVISIBLE keeps the view's space; GONE gives it up.
    view.visibility = if (visible) View.VISIBLE else if (keepSpace) View.INVISIBLE else View.GONE
}

/** The colour the theme gives [attr]. */
fun Context.themeColor(attr: Int): Int {
    val value = TypedValue()
    // An attribute the theme lacks leaves data at 0, which is transparent.
    theme.resolveAttribute(attr, value, true)
    return value.data
}

/** Gives [this] the text colour [color], in italics when [italic] and bold when [bold]. */
fun TextView.style(color: Int, italic: Boolean = false, bold: Boolean = false) {
    setTextColor(color)
    // Starts from the normal face of the current family, so an earlier bold or italic does not
    // carry over.
    setTypeface(Typeface.create(typeface, Typeface.NORMAL), (if (bold) Typeface.BOLD else 0) or (if (italic) Typeface.ITALIC else 0))
}

/**
 * Shows [message] in the app's snackbar at the bottom of this view's screen (the mini player that callers pass
 * may be hidden) for [duration]; [type] ends in SUCCESS or ERROR for the
 * matching icon, or CUSTOM for [icon]; [actionLabel] shows a button that runs [action].
 */
fun View.showSnackbar(type: String, message: String, duration: Int, actionLabel: String? = null,
                      action: View.OnClickListener? = null, icon: Int = R.drawable.ic_success) {
    val content = SimpleCustomSnackbarView(context)
    content.findViewById<ImageView>(R.id.icon).setImageResource(
        when (type.substringAfterLast('.')) { "ERROR" -> R.drawable.ic_dislike; "CUSTOM" -> icon; else -> R.drawable.ic_success })
    content.findViewById<TextView>(R.id.message).text = message
    content.findViewById<TextView>(R.id.action).apply { text = actionLabel; setOnClickListener(action) }
    // The content frame of the root holds the whole screen, so the bar sits at its bottom whatever
    // view the caller is on.
    CustomSnackbar(rootView.findViewById(android.R.id.content), content).setDuration(duration).show()
}

package common.ui

import android.view.View

/** Shows [view] when [visible]; otherwise hides it, keeping its space when [keepSpace]. */
fun setVisible(view: View, visible: Boolean, keepSpace: Boolean) {
    view.visibility = if (visible) View.VISIBLE else if (keepSpace) View.INVISIBLE else View.GONE
}

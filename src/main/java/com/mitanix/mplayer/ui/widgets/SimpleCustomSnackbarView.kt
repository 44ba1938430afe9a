/*
 * Inflates view_snackbar_simple into itself and serves as the snackbar's content callback, fading
 * its alpha in and out over the delay and duration the snackbar passes.
 */
package com.mitanix.mplayer.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bestmobs.musicplayer.R
import com.google.android.material.snackbar.ContentViewCallback

/** The content of the app's snackbar (view_snackbar_simple); it fades in and out with the bar. */
class SimpleCustomSnackbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), ContentViewCallback {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_snackbar_simple, this, true)
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        // Reset to zero first, so the fade-in starts from transparent whatever alpha an earlier
        // animation left.
        alpha = 0f
        animate().alpha(1f).setStartDelay(delay.toLong()).setDuration(duration.toLong()).start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        animate().alpha(0f).setStartDelay(delay.toLong()).setDuration(duration.toLong()).start()
    }
}

package com.mitanix.mplayer.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin

/** The "now playing" mark over a song row's artwork: three bars that rise and fall while the view is shown. */
class MusicVisualizer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val bar = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFF6F00.toInt() }

    override fun onDraw(canvas: Canvas) {
        // The phase advances one radian every 150 ms.
        val time = SystemClock.uptimeMillis() / 150.0
        // Seven equal slots: the bars fill slots 1, 3 and 5, with gaps between them.
        val slot = width / 7f
        for (i in 0 until 3) {
            // Each level lies between 0.35 and 1 of the height, and the bars are 2.1 radians
            // apart.
            val level = (0.35 + 0.65 * (0.5 + 0.5 * sin(time + i * 2.1))).toFloat()
            val left = slot * (1 + 2 * i)
            canvas.drawRect(left, height * (1 - level), left + slot, height.toFloat(), bar)
        }
        // Redraws every frame while shown and stops once hidden.
        if (isShown) postInvalidateOnAnimation()
    }
}

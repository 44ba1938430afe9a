// Stand-in for alxrm's audiowave library (rm.com.audiowave, not served): a seek bar drawn as the bars of a wave
// made from setRawData's bytes; progress runs from 0 to 100 and a touch drags it. Only the members the app calls.
package rm.com.audiowave

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Draws one bar every two chunk widths, its height taken from the byte sampled at that spot,
 * colored up to the progress percent. A touch maps x to 0–100; both the listener and the lambdas
 * hear each start, change and stop.
 */
class AudioWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var onProgressListener: OnProgressListener? = null
    var onProgressChanged: ((Float, Boolean) -> Unit)? = null
    var onStartTracking: ((Float) -> Unit)? = null
    var onStopTracking: ((Float) -> Unit)? = null

    private var data = ByteArray(0)
    private val chunk = 3 * resources.displayMetrics.density
    private val played = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFF6F00.toInt() }
    private val ahead = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFB0BEC5.toInt() }

    private var shown = 0f
    var progress: Float
        get() = shown
        set(value) = moveTo(value, false)

    private fun moveTo(value: Float, byUser: Boolean) {
        shown = value
        invalidate()
        onProgressListener?.onProgressChanged(value, byUser)
        onProgressChanged?.invoke(value, byUser)
    }

    fun setRawData(raw: ByteArray) {
        data = raw
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val count = (width / (2 * chunk)).toInt()
        if (count == 0) return
        val middle = height / 2f
        for (i in 0 until count) {
            val level = if (data.isEmpty()) 0 else abs(data[i * data.size / count].toInt())
            val half = maxOf(chunk / 2, middle * level / 128f)
            val left = i * 2 * chunk
            canvas.drawRect(left, middle - half, left + chunk, middle + half,
                if (left < width * shown / 100f) played else ahead)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val at = (event.x * 100f / maxOf(1, width)).coerceIn(0f, 100f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                onProgressListener?.onStartTracking(at)
                onStartTracking?.invoke(at)
            }
            MotionEvent.ACTION_MOVE -> moveTo(at, true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveTo(at, true)
                onProgressListener?.onStopTracking(at)
                onStopTracking?.invoke(at)
            }
        }
        return true
    }
}

// Stand-in for KotlinPleaseAnimate (com.github.florent37, not served): what one view is expected to become.
package com.github.florent37.kotlin.pleaseanimate.core

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator
import android.widget.TextView

class Expectations(private val view: View, private val duration: Long?) {
    private val steps = mutableListOf<(ViewPropertyAnimator) -> Unit>()
    private val others = mutableListOf<(ValueAnimator) -> Unit>()

    fun visible() {
        steps.add { view.visibility = View.VISIBLE; it.alpha(1f) }
    }

    fun scale(scaleX: Float, scaleY: Float) {
        steps.add { it.scaleX(scaleX).scaleY(scaleY) }
    }

    fun originalPosition() {
        steps.add { it.translationX(0f).translationY(0f) }
    }

    /** Moves the view down (or up) until its top meets [otherView]'s bottom. */
    fun belowOf(otherView: View) {
        steps.add {
            val other = IntArray(2).also(otherView::getLocationInWindow)
            val own = IntArray(2).also(view::getLocationInWindow)
            it.translationY(other[1] + otherView.height - (own[1] - view.translationY))
        }
    }

    fun textColor(color: Int) {
        others.add { animator ->
            val text = view as TextView
            animator.setIntValues(text.currentTextColor, color)
            animator.setEvaluator(android.animation.ArgbEvaluator())
            animator.addUpdateListener { text.setTextColor(it.animatedValue as Int) }
        }
    }

    internal fun start(defaultDuration: Long, interpolator: Interpolator?) {
        val time = duration ?: defaultDuration
        val animator = view.animate().setDuration(time)
        interpolator?.let { animator.interpolator = it }
        steps.forEach { it(animator) }
        animator.start()
        others.forEach { step ->
            ValueAnimator().apply {
                this.duration = time
                interpolator?.let { this.interpolator = it }
                step(this)
                start()
            }
        }
    }
}

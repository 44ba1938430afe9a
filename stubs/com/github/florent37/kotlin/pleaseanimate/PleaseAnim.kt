// Stand-in for KotlinPleaseAnimate (com.github.florent37, not served): the `please {}` animation DSL with only the
// calls the app makes. It really animates, through each view's ViewPropertyAnimator.
package com.github.florent37.kotlin.pleaseanimate

import android.view.View
import android.view.animation.Interpolator
import com.github.florent37.kotlin.pleaseanimate.core.Expectations

fun please(duration: Long = 300L, interpolator: Interpolator? = null, block: PleaseAnim.() -> Unit): PleaseAnim =
    PleaseAnim().apply {
        this.duration = duration
        this.interpolator = interpolator
        block()
    }

class PleaseAnim {
    var duration: Long = 300L
    var interpolator: Interpolator? = null
    private val expectations = mutableListOf<Expectations>()

    /** Collects what [view] is to become; [duration] overrides this animation's own for the view. */
    fun animate(view: View, duration: Long? = null, block: Expectations.() -> Unit): Expectations =
        Expectations(view, duration).also {
            it.block()
            expectations.add(it)
        }

    fun start(): PleaseAnim {
        expectations.forEach { it.start(duration, interpolator) }
        return this
    }
}

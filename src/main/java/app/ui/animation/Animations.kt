package app.ui.animation

import com.github.florent37.kotlin.pleaseanimate.core.Expectations

/** The current song row's container comes into view. */
object ContainerAnimation : (Expectations) -> Unit {
    override fun invoke(expectations: Expectations) = expectations.visible()
}

/** The current song row's visualizer comes into view. */
object VisualizerAnimation : (Expectations) -> Unit {
    override fun invoke(expectations: Expectations) = expectations.visible()
}

/** Playing: the album art grows back to full size. */
object AddShapeEffectAction : (Expectations) -> Unit {
    /**
     * Scale 1 undoes ScaleSixtyPercentAction's 0.6, so the two switch the art between sizes.
     */
    override fun invoke(expectations: Expectations) = expectations.scale(1f, 1f)
}

/** Not playing: the album art shrinks to sixty percent. */
object ScaleSixtyPercentAction : (Expectations) -> Unit {
    /**
     * Both axes scale alike, keeping the art's proportions.
     */
    override fun invoke(expectations: Expectations) = expectations.scale(0.6f, 0.6f)
}

package walkie.talkie.talk.views.anim

import android.view.animation.Interpolator

/** Eases in and out (smoothstep), for the plan panels sliding in. */
class SmoothInterpolator : Interpolator {
    /**
     * Holds 0 at 0, 0.5 at 0.5 and 1 at 1; 0.25 gives 0.15625, with zero slope at both ends.
     */
    override fun getInterpolation(input: Float): Float = input * input * (3 - 2 * input)
}

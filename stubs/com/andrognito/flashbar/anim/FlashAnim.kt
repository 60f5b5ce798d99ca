// Stand-in for Flashbar's FlashAnim (Flashbar is not served here): builds the bar's enter/exit animation settings.
package com.andrognito.flashbar.anim

import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator

class FlashAnim private constructor(private val context: Context) {

    fun animateBar() = FlashAnimBarBuilder(context)

    companion object {
        @JvmStatic
        fun with(context: Context) = FlashAnim(context)
    }
}

/** Slides the bar in from (or out to) its edge, fading too when [alpha] is asked for. */
class FlashAnimBarBuilder(val context: Context) {
    var duration: Long = 500
        private set
    var fade = false
        private set
    var interpolator: Interpolator = AccelerateDecelerateInterpolator()
        private set

    fun duration(millis: Long) = apply { duration = millis }

    fun alpha() = apply { fade = true }

    fun overshoot() = apply { interpolator = OvershootInterpolator() }

    fun accelerateDecelerate() = apply { interpolator = AccelerateDecelerateInterpolator() }
}

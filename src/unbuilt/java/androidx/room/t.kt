/*
 * Ignores c and checks the welcome activity's current page before changing its overlay.
 */
package androidx.room

import android.view.View
import android.view.animation.AlphaAnimation
import walkie.talkie.talk.WelcomeActivityAnim

/**
 * Fades in the overlay of the welcome screen (d) on its last page.
 */
class t(@JvmField val d: Any, @JvmField val c: Int) : Runnable {
    override fun run() {
        when(c){
            else -> {
                val activity = d as WelcomeActivityAnim
                // Pages are numbered from zero, so with pageCount 4 only currentPage 3 passes. On
                // any other page nothing changes, firstOpen included.
                if (activity.currentPage == activity.pageCount - 1) {
                    val binding = activity.binding
                    binding.fadeInView.visibility = View.VISIBLE
                    // The overlay only reaches 0.4 alpha, so the page beneath stays visible during
                    // the 500 ms animation.
                    val alphaAnimation = AlphaAnimation(0.0f, 0.4f)
                    alphaAnimation.duration = 500
                    binding.fadeInView.startAnimation(alphaAnimation)
                    activity.firstOpen = true
                }
            }
        }
    }

}

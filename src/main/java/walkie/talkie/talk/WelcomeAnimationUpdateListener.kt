/*
 * Copies each animated float onto the welcome animation view's progress and unlocks paging when
 * that progress reaches startProgress.
 */
package walkie.talkie.talk

import android.animation.ValueAnimator
import walkie.talkie.talk.databinding.ActivityIapWelcomeAnimBinding
import java.util.Objects

class WelcomeAnimationUpdateListener(
    private val activity: WelcomeActivityAnim,
    private val startProgress: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        animation.isRunning
        (activity.binding as ActivityIapWelcomeAnimBinding).animationView.speed
        Objects.toString(animation.getAnimatedValue())
        val value = animation.getAnimatedValue()
        // The animator must produce Float values, because any other type makes this cast throw.
        val progressValue = value as Float
        (activity.binding as ActivityIapWelcomeAnimBinding).animationView.setProgress(progressValue)
        // This is an exact float comparison, so the page flip runs only on a frame where progress
        // equals startProgress. Clearing animating first keeps advancePage to one call per pass.
        if ((activity.binding as ActivityIapWelcomeAnimBinding).animationView.progress == startProgress) {
            val viewPager = (activity.binding as ActivityIapWelcomeAnimBinding).viewPager
            viewPager?.setScroll(true)
            if (activity.animating) {
                activity.animating = false
                activity.advancePage()
            }
        }
        if (animation.isRunning) {
            val runningValue = animation.getAnimatedValue() as Float
            // progressOffset keeps the highest value seen while running: values 0.2, 0.6 and 0.4
            // leave it at 0.6.
            if (runningValue > activity.progressOffset) {
                activity.progressOffset = animation.getAnimatedValue() as Float
            }
        }
    }
}

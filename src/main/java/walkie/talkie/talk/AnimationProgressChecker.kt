/*
 * Decides whether the welcome animation keeps playing or moves on to the next page.
 */
package walkie.talkie.talk

import android.widget.LinearLayout

class AnimationProgressChecker(private val anim: WelcomeActivityAnim) : Function1<LinearLayout, Unit> {

    override fun invoke(it: LinearLayout) {
        // Animation continues while the next page's stop lies above the animator's current value;
        // once the value reaches that stop, the page advances.
        if (anim.progressStops[anim.currentPage + 1] > anim.progressAnimator?.animatedValue as Float) {
            anim.animating = true
        } else {
            anim.advancePage()
        }
    }
}

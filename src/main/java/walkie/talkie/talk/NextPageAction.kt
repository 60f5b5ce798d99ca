/*
 * Moves the welcome pager forward one page, clamped to the last index: with currentPage 3 and
 * pageCount 4 it stays at 3.
 */
package walkie.talkie.talk

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.min

class NextPageAction(private val activity: WelcomeActivityPSNew) : Function1<ConstraintLayout, Unit> {

    override fun invoke(view: ConstraintLayout) {
        activity.binding.pager?.setCurrentItem(
            min(activity.currentPage + 1, activity.pageCount - 1)
        )
    }
}

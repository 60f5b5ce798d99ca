/*
 * Records each touch's x position in the activity's dragOffset and swallows leftward drags on the
 * second-to-last page, when there are at least five pages, until ageSubmitted is set.
 */
package walkie.talkie.talk

import android.view.MotionEvent
import android.view.View

@Suppress("ClassName", "MemberVisibilityCanBePrivate")
class WelcomeSwipeTouchListener(private val activity: WelcomeActivityPSNew) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> activity.dragOffset = event.x
            MotionEvent.ACTION_MOVE -> {
                val d = event.x - activity.dragOffset
                // Blocks a forward swipe on the second-to-last page until ageSubmitted is set
                if ((d < 0) && activity.pageCount >= 5 && activity.currentPage == activity.pageCount - 2 && !activity.ageSubmitted) return true
                activity.dragOffset = event.x
            }
        }
        // Returning false otherwise lets the pager handle the touch itself.
        return false
    }
}

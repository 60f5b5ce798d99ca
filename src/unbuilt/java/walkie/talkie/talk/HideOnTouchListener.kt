/*
 * Hides the message list on any touch and returns false, so the event still reaches the other
 * handlers.
 */
package walkie.talkie.talk

import android.view.MotionEvent
import android.view.View

class HideOnTouchListener(private val activity: MainActivity) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        activity.binding.messageList.visibility = View.GONE
        return false
    }
}

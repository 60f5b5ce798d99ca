/*
 * Closes the push settings screen when the view it is attached to is clicked.
 */
package walkie.talkie.talk

import android.view.View

class PushSettingsCloseListener(private val activity: PushSettingsActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val defaultIndex = PushSettingsActivity.DEFAULT_INDEX
        activity.finish()
    }
}

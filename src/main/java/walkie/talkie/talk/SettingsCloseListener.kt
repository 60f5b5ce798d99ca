/*
 * Closes the settings screen when the view it is attached to is clicked.
 */
package walkie.talkie.talk

import android.view.View

class SettingsCloseListener(private val activity: SettingsActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val default = SettingsActivity.DEFAULT_INDEX
        activity.finish()
    }
}

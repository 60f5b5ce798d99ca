/*
 * Hands each dialog dismissal to the main activity's maybeShowAppRate check.
 */
package walkie.talkie.talk

import android.content.DialogInterface

class MainDismissListener(private val activity: MainActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.maybeShowAppRate()
    }
}

/*
 * Shows the microphone permission denied message in a toast on the view's context.
 */
package walkie.talkie.talk.user

import android.view.View
import android.widget.Toast
import walkie.talkie.talk.R

class ShowFourthToastAction(val view: View) : () -> Unit {
    override fun invoke() {
        // Duration 1 is the value of Toast.LENGTH_LONG.
        Toast.makeText(view.context, view.context.getString(R.string.call_permission_denied_microphone), 1).show()
    }
}

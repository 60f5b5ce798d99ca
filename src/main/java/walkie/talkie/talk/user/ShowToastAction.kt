/*
 * Shows the camera permission denied message in a long toast on the view's context.
 */
package walkie.talkie.talk.user

import android.view.View
import android.widget.Toast
import walkie.talkie.talk.R

class ShowToastAction(val view: View) : () -> Unit {
    override fun invoke() {
        // Uses the same duration value as the sibling actions that pass literal 1.
        Toast.makeText(view.context, view.context.getString(R.string.call_permission_denied_camera), Toast.LENGTH_LONG).show()
    }
}

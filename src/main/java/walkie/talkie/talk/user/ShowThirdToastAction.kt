/*
 * Shows the reconnecting status message in a toast on the view's context.
 */
package walkie.talkie.talk.user

import android.view.View
import android.widget.Toast
import walkie.talkie.talk.R

class ShowThirdToastAction(val view: View) : () -> Unit {
    override fun invoke() {
        // The duration literal 1 matches Toast.LENGTH_LONG.
        Toast.makeText(view.context, view.context.getString(R.string.auth_status_reconnecting), 1).show()
    }
}

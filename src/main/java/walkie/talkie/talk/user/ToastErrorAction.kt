/*
 * When invoked, shows the app's error string as a long toast, using the context of the given view.
 */
package walkie.talkie.talk.user

import android.view.View
import android.widget.Toast
import walkie.talkie.talk.R

class ToastErrorAction(
    private val view: View
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(view.context, view.context.getString(R.string.error), Toast.LENGTH_LONG).show()
    }
}

/*
 * Shows the sample_code string in a toast on the view's context.
 */
package walkie.talkie.talk.user

import android.view.View
import android.widget.Toast
import walkie.talkie.talk.R

class ShowFifthToastAction(val view: View) : () -> Unit {
    override fun invoke() {
        // The duration literal 1 equals Toast.LENGTH_LONG.
        Toast.makeText(view.context, view.context.getString(R.string.sample_code), 1).show()
    }
}

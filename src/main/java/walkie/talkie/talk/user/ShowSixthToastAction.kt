/*
 * Shows the string_follow_lower text in a long toast on the view's context.
 */
package walkie.talkie.talk.user

import android.view.View
import android.widget.Toast
import walkie.talkie.talk.R

class ShowSixthToastAction(val view: View) : () -> Unit {
    override fun invoke() {
        // Same text as ShowSecondToastAction, with the duration written as the constant.
        Toast.makeText(view.context, view.context.getString(R.string.string_follow_lower), Toast.LENGTH_LONG).show()
    }
}

/*
 * Shows a long following_cant_friend toast; the toast uses the text view's context, while the
 * string comes from the other view's.
 */
package walkie.talkie.talk.user

import android.view.View
import android.widget.TextView
import android.widget.Toast
import walkie.talkie.talk.R

class ShowTextToastAction(private val textView: TextView, private val view: View) : Function0<Unit> {
	override fun invoke() {
		Toast.makeText(textView.context, view.context.getString(R.string.following_cant_friend), Toast.LENGTH_LONG).show()
	}
}

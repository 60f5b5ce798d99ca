/*
 * Shows a long toast with the following_cant_friend string, using the image view's context.
 */
package walkie.talkie.talk.user

import android.widget.ImageView
import android.widget.Toast
import walkie.talkie.talk.R

class ShowImageToastAction(private val view: ImageView) : Function0<Unit> {
	override fun invoke() {
		Toast.makeText(view.context, view.context.getString(R.string.following_cant_friend), Toast.LENGTH_LONG).show()
	}
}

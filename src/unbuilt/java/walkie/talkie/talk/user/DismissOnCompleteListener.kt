/*
 * Closes the profile edit popup once a Firestore write task finishes, whether it succeeded or
 * failed.
 */
package walkie.talkie.talk.user

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class DismissOnCompleteListener(private val popup: ProfileEditPopup) : OnCompleteListener<Void> {
	override fun onComplete(task: Task<Void>) {
		popup.dismiss()
	}
}

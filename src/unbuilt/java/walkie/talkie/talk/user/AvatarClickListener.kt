/*
 * On click, randomizes the popup's avatar, but only when the current Firestore user has a profile.
 */
package walkie.talkie.talk.user

import android.view.View
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

class AvatarClickListener(private val popup: ProfileEditPopup) : View.OnClickListener {
	override fun onClick(v: View?) {
		if (FirestoreUserQueries.currentUser?.profile != null) {
				popup.randomizeAvatar()
					}
	}
}

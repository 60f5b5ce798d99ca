/*
 * On click, asks the profile edit activity to randomize its avatar.
 */
package walkie.talkie.talk.user

import android.view.View

class ProfileEditCancelClickListener(private val activity: ProfileEditActivity) : View.OnClickListener {
	override fun onClick(v: View?) {
		activity.randomizeAvatar()
	}
}

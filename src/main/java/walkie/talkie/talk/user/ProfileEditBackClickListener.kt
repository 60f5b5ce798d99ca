/*
 * Any click asks the profile edit activity to pick a random avatar.
 */
package walkie.talkie.talk.user

import android.view.View

class ProfileEditBackClickListener(private val activity: ProfileEditActivity) : View.OnClickListener {
	override fun onClick(v: View?) {
		activity.randomizeAvatar()
	}
}

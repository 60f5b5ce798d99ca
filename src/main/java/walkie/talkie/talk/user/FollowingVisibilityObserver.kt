/*
 * Reacts to a following list: null or empty loads the banner ad; otherwise the avatar frame is
 * hidden.
 */
package walkie.talkie.talk.user

import android.view.View
import androidx.lifecycle.Observer

class FollowingVisibilityObserver(private val activity: ProfileActivity) : Observer<Any?> {
	override fun onChanged(value: Any?) {
		val followingList = value as List<*>?
			if (followingList.isNullOrEmpty()) {
					activity.loadBannerAd()
						} else {
						activity.binding.avatarFrame.visibility = View.GONE
							}
	}
}

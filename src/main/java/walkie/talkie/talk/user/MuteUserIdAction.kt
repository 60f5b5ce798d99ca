/*
 * Sets the given user id's playback volume to 0 in the app's rtcEngine, which must be non-null.
 */
package walkie.talkie.talk.user

import walkie.talkie.talk.base.AppContextHolder
import walkie.talkie.talk.base.WalkieApplication

class MuteUserIdAction(private val userId: Int) : Function0<Unit> {
	override fun invoke() {
		(AppContextHolder.appContext as WalkieApplication).rtcEngine!!.adjustUserPlaybackSignalVolume(userId, 0)
	}
}

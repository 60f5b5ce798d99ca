/*
 * Sets the popup's uidInt user's playback volume to 0 in the app's rtcEngine, then dismisses the
 * popup; both must be non-null.
 */
package walkie.talkie.talk.user

import walkie.talkie.talk.base.AppContextHolder
import walkie.talkie.talk.base.WalkieApplication

class MuteUserAction(private val popup: MuteUserPopup) : Function0<Unit> {
	override fun invoke() {
		(AppContextHolder.appContext as WalkieApplication).rtcEngine!!.adjustUserPlaybackSignalVolume(popup.uidInt!!, 0)
		popup.dismiss()
	}
}

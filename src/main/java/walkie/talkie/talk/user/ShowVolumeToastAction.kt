/*
 * Shows a toast, then sets the playback signal volume of the remote user remoteUid to 100 on the
 * application's rtcEngine.
 */
package walkie.talkie.talk.user

import android.view.View
import android.widget.Toast
import walkie.talkie.talk.R
import walkie.talkie.talk.base.AppContextHolder
import walkie.talkie.talk.base.WalkieApplication

class ShowVolumeToastAction(val view: View, val remoteUid: Int) : () -> Unit {
    override fun invoke() {
        // The app context must be a WalkieApplication whose rtcEngine is set, or the cast or !!
        // throws after the toast shows.
        Toast.makeText(view.context, view.context.getString(R.string.remote_mic_on_key), 1).show()
        (AppContextHolder.appContext as WalkieApplication).rtcEngine!!.adjustUserPlaybackSignalVolume(remoteUid, 100)
    }
}

/*
 * Maps changes in connection status to the activity's play state and applies each update through
 * runOnUiThread.
 */
package walkie.talkie.talk

import android.media.AudioManager
import android.util.Log
import androidx.lifecycle.Observer
import walkie.talkie.talk.viewmodels.ConnectionStatus
import walkie.talkie.talk.viewmodels.PlayState

class ConnectionStatusObserver(private val activity: MainActivity) : Observer<ConnectionStatus> {
    override fun onChanged(connectionStatus: ConnectionStatus) {
        Log.e("MainActivity", "connectionStatus: $connectionStatus")
        // Statuses other than the four handled here are ignored.
        when(connectionStatus) {
            ConnectionStatus.CONNECTING,
            ConnectionStatus.RECONNECTING -> activity.runOnUiThread { activity.updateState(PlayState.CONNECTING) }
            ConnectionStatus.DISCONNECTED -> activity.runOnUiThread { activity.updateState(PlayState.DISCONNECTED) }
            ConnectionStatus.RECONNECTED -> activity.runOnUiThread {
                // After a reconnect, a null mediaPlayer yields USER_LEAVE and otherwise PLAYING;
                // the voice call stream is then unmuted without showing any UI.
                activity.updateState(if (activity.mediaPlayer == null) PlayState.USER_LEAVE else PlayState.PLAYING)
                activity.audioManager?.adjustStreamVolume(
                    AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_UNMUTE, 0)
            }
            else -> {}
        }
    }
}

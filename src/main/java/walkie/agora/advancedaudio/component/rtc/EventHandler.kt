package walkie.agora.advancedaudio.component.rtc

import io.agora.rtc.IRtcEngineEventHandler

/**
 * The RTC callbacks the app's screens take from [RtcEventHandler]; each defaults to doing nothing.
 */
interface EventHandler {
    /**
     * Gets the channel name only; the engine's uid and elapsed time are dropped.
     */
    fun onJoinChannelSuccess(channel: String) {}
    fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats) {}
    fun onClientRoleChanged(oldRole: Int, newRole: Int) {}
    /**
     * Speak start and stop come from RtcEventHandler's volume tracking, not from an engine
     * callback.
     */
    fun onRemoteSpeakStart(uid: Int) {}
    fun onRemoteSpeakStop(uid: Int) {}
    fun onConnectionStateChanged(oldState: Int, newState: Int) {}
    fun onConnectionLost() {}
    fun onConnectionInterrupted() {}
    fun onError(err: Int) {}
    fun onUserOffline(uid: Int) {}
}

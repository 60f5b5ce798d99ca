package walkie.agora.advancedaudio.component.rtc

import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The one engine handler given to RtcEngine.create: passes every callback on to each registered
 * [EventHandler]. A handler may add or remove itself from inside a callback.
 */
class RtcEventHandler : IRtcEngineEventHandler() {

    /**
     * Iterating a copy-on-write set walks a snapshot, so a handler can add or remove itself during
     * dispatch without ConcurrentModificationException.
     */
    val handlers = CopyOnWriteArraySet<EventHandler>()

    /** The engine reports only the new state; handlers get the previous one too. */
    @Volatile private var lastState = Constants.CONNECTION_STATE_DISCONNECTED

    /** Remote users heard in the last volume indication. */
    private val speaking = HashSet<Int>()

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        handlers.forEach { it.onJoinChannelSuccess(channel) }
    }

    override fun onLeaveChannel(stats: RtcStats) {
        // Cleared on leave, so the users of the old channel never get stop events.
        synchronized(speaking) { speaking.clear() }
        handlers.forEach { it.onLeaveChannel(stats) }
    }

    override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        handlers.forEach { it.onClientRoleChanged(oldRole, newRole) }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        // The previous state is read before it is replaced, so handlers get (previous, new). The
        // first report is paired with DISCONNECTED.
        val old = lastState
        lastState = state
        handlers.forEach { it.onConnectionStateChanged(old, state) }
    }

    override fun onConnectionLost() {
        handlers.forEach { it.onConnectionLost() }
    }

    override fun onConnectionInterrupted() {
        handlers.forEach { it.onConnectionInterrupted() }
    }

    override fun onError(err: Int) {
        handlers.forEach { it.onError(err) }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        // A user who leaves while speaking first gets a stop, so every start is matched by a stop.
        val wasSpeaking = synchronized(speaking) { speaking.remove(uid) }
        if (wasSpeaking) handlers.forEach { it.onRemoteSpeakStop(uid) }
        handlers.forEach { it.onUserOffline(uid) }
    }

    /**
     * A remote user (uid 0 is the local one) starts speaking when first reported with a volume
     * above 0 and stops when no longer so reported.
     */
    override fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo>?, totalVolume: Int) {
        val now = speakers.orEmpty().filter { it.uid != 0 && it.volume > 0 }.map { it.uid }.toSet()
        val started: List<Int>
        val stopped: List<Int>
        // The difference is computed under the lock, and the callbacks fire after the lock is
        // released. For example, speaking {1,2} and now {2,3} starts 3 and stops 1.
        synchronized(speaking) {
            started = now.filter { it !in speaking }
            stopped = speaking.filter { it !in now }
            speaking.clear()
            speaking.addAll(now)
        }
        started.forEach { uid -> handlers.forEach { it.onRemoteSpeakStart(uid) } }
        stopped.forEach { uid -> handlers.forEach { it.onRemoteSpeakStop(uid) } }
    }
}

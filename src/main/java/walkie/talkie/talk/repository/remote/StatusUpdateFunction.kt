package walkie.talkie.talk.repository.remote

import com.applovin.exoplayer2.h.n0

object StatusUpdateFunction : (Any?) -> Unit {
    /**
     * Each tick writes "status" with currentChannel through update() on the user document. The tick
     * value is only cast; a non-Long throws.
     */
    override fun invoke(p1: Any?) {
        (p1 as Long)
        val callback = UnitFunction
        val map = FirestoreUserQueries
            .buildHeartbeatFields(FirestoreUserQueries.currentChannel, true).run {
                mutableMapOf("status" to this)
            }
        FirestoreUserQueries.getUserDocument()?.update(map as Map<String, Any>)
            ?.addOnFailureListener(
                n0(callback, 5)
            )
    }
}

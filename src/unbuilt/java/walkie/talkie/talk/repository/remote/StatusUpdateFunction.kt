package walkie.talkie.talk.repository.remote

import com.applovin.exoplayer2.h.n0

object StatusUpdateFunction : (Any?) -> Unit {
    /**
     * Each tick writes "status" with lastChannelId through h() on the user document. The tick
     * value is only cast; a non-Long throws.
     */
    override fun invoke(p1: Any?) {
        (p1 as Long)
        val callback = UnitFunction
        val map = FirestoreUserQueries
            .buildHeartbeatFields(FirestoreUserQueries.lastChannelId, true).run {
                mutableMapOf("status" to this)
            }
        FirestoreUserQueries.getUserDocument()?.h(map)
            ?.addOnCompleteListener(androidx.compose.foundation.b())?.addOnFailureListener(
                n0(callback, 5)
            )
    }
}

/*
 * Stores what b returns for "interval_android" as open_ads_interval, or 1 when b gives null; a
 * null result stores nothing.
 */
package walkie.talkie.talk

import com.google.firebase.firestore.g
import walkie.talkie.talk.repository.local.LocalPreferences

object AdsIntervalConfigHandler : Function1<g?, Unit> {
    override fun invoke(result: g?) {
        when(result) {
            null -> return
            else -> LocalPreferences.put("open_ads_interval", (result.b("interval_android") ?: 1L) as Long)
        }
    }
}

// Stand-in for the hand-off between the app's backend and Firebase Auth (neither can be had here):
// the backend replacement issues a custom token for a user id; the Auth stand-in signs that user in.
package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object IssuedTokens {
    private val uids = ConcurrentHashMap<String, String>()

    fun issue(uid: String): String = UUID.randomUUID().toString().also { uids[it] = uid }

    fun uidFor(token: String): String? = uids[token]
}

/*
 * Tests RemoteUserRepository and its Firestore message listener with this package's signIn,
 * putUser, doc and idle helpers. The first test runs one heartbeat for a user with no document and
 * expects the document to be rewritten with the profile uid and online true. The second test sets
 * FirestoreUserQueries.followingCount to show a follow refused with a toast at 150 and written at
 * 0. It then sends messages from a and b to rep and listens as rep, who blocks b. The test checks
 * which senders reach RxBus and that both messages are stored with their channel.
 */
package walkie.talkie.talk.repository.remote

import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import walkie.talkie.talk.event.MessageEvent
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.model.UserProfile
import walkie.talkie.talk.user.doc
import walkie.talkie.talk.user.idle
import walkie.talkie.talk.user.putUser
import walkie.talkie.talk.user.signIn
import walkie.talkie.talk.utils.RxBus

@RunWith(RobolectricTestRunner::class)
class RemoteUserRepositoryTest {

    @Test
    fun heartbeatRecreatesAMissingUserDocument() {
        signIn("lost-abc")
        // One heartbeat tick (startHeartbeat runs it every 60 s): the status update fails with
        // NOT_FOUND, and the user document is written again.
        StatusUpdateFunction(0L)
        idle()
        val user = doc("users/lost-abc")
        // profile and status are stored as nested maps, so each is read as a Map before its key.
        assertEquals("lost-abc", (user.get("profile") as Map<*, *>)["uid"])
        assertEquals(true, (user.get("status") as Map<*, *>)["online"])
    }

    @Test
    fun followStopsAtTheLimitAndMessagesArriveOnceUnlessBlocked() {
        signIn("rep")
        putUser("rep", 300, "Rep")
        idle()
        // The count is set directly rather than built from documents.
        FirestoreUserQueries.followingCount = 150
        RemoteUserRepository.followUser("a", {})
        idle()
        assertEquals("Following MAX", ShadowToast.getTextOfLatestToast())
        assertFalse(doc("users/rep/following/a").exists())
        FirestoreUserQueries.followingCount = 0
        RemoteUserRepository.followUser("a", {})
        idle()
        assertTrue(doc("users/rep/following/a").exists())

        // "a" and "b" send to "rep"; rep, who blocks "b", hears a's message once, and b's not at all.
        for (from in listOf("a", "b")) {
            // Switching currentUser makes each message carry that sender's uid.
            FirestoreUserQueries.currentUser = FirestoreUser(profile = UserProfile(uid = from))
            RemoteUserRepository.sendCommonMessage("rep", "channelEntryRequest", "ROOM") {}
        }
        // rep's block list is set before the listener attaches, so it applies to every snapshot.
        FirestoreUserQueries.currentUser = FirestoreUser(profile = UserProfile(uid = "rep"), blockList = listOf("b"))
        val events = ArrayList<MessageEvent>()
        // The subscription is made before the listener attaches, so no event is missed.
        val sub = RxBus.instance.toObservable(MessageEvent::class.java).subscribe { events.add(it) }
        RemoteState.initialized = true
        FirestoreUserQueries.usersRef.document("rep").collection("commonMsgs").addSnapshotListener(ChatMessageListener())
        idle()
        // A message from c written after attaching shows that later writes are also delivered.
        FirestoreUserQueries.usersRef.document("rep").collection("commonMsgs").document("x").set(mapOf("uid" to "c"))
        idle()
        sub.dispose()
        // The first snapshot yields a, b is dropped by the block, and c comes from the later
        // write.
        assertEquals(listOf("a", "c"), events.map { it.message?.uid })
        val msgs = FirebaseFirestore.getInstance().collection("users").document("rep").collection("commonMsgs").get()
        idle()
        // b's message is still stored; only its delivery is blocked, so two ROOM channels are
        // found.
        assertEquals(listOf("ROOM", "ROOM"), msgs.result.documents.mapNotNull { it.get("channel") })
    }
}

/*
 * Follows the current user's Firestore document. On each valid change it publishes the parsed
 * FirestoreUser through FirestoreUserQueries.currentUser, silences the playback of every muted uid
 * while the RTC engine is connected, and copies the mute and block lists into both of the
 * activity's adapters. Events that carry an error, a null snapshot or a missing document are
 * ignored.
 */
package walkie.talkie.talk.user

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

class ChannelUsersListener(
    private val activity: ChannelUsersActivity
) : EventListener<DocumentSnapshot> {
    override fun onEvent(documentSnapshot: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if (error == null && documentSnapshot != null) {
            if (documentSnapshot.exists()) {
                val currentUser = documentSnapshot.toObject(FirestoreUser::class.java)
                // This is assigned even when deserialization yields null, which clears the shared
                // current user.
                FirestoreUserQueries.currentUser = currentUser
                if (currentUser != null) {
                    // Playback volume is changed only while connected. If the engine is
                    // disconnected, the lists are still copied below, but no volume changes.
                    if (activity.rtcEngine().connectionState == io.agora.rtc.Constants.CONNECTION_STATE_CONNECTED) {
                        val muteList = currentUser.muteList
                        if (muteList != null) {
                            for (l in muteList) {
                                // A volume of 0 silences that remote uid. The element goes through
                                // Long to Int because the engine takes an Int uid.
                                activity.rtcEngine().adjustUserPlaybackSignalVolume(
                                    l.toLong().toInt(),
                                    0
                                )
                            }
                        }
                    }
                    // Each adapter gets its own mutable copy, so the two adapters never share a
                    // list. A null list becomes an empty one.
                    activity.talkingAdapter.uidInts = currentUser.muteList?.toMutableList() ?: mutableListOf()
                    activity.talkingAdapter.mutualUids = currentUser.blockList?.toMutableList() ?: mutableListOf()
                    activity.talkingAdapter.notifyDataSetChanged()
                    activity.listenAdapter.uidInts = currentUser.muteList?.toMutableList() ?: mutableListOf()
                    activity.listenAdapter.mutualUids = currentUser.blockList?.toMutableList() ?: mutableListOf()
                    activity.listenAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}

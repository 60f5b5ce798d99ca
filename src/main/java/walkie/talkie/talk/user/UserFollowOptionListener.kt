/*
 * Handles the first option of a user's options popup by following or unfollowing that user,
 * depending on the following flag. Any other position does nothing. A user whose uid is missing or
 * empty gets an error toast instead. Unfollowing deletes the user's document from the following
 * collection, while following goes through RemoteUserRepository.followUser. Both paths then log a
 * click event.
 */
package walkie.talkie.talk.user

import android.view.View
import android.widget.Toast
import com.google.android.datatransport.runtime.scheduling.persistence.m
import com.lxj.xpopup.interfaces.OnSelectListener
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.repository.remote.RemoteUserRepository
import walkie.talkie.talk.repository.remote.VoidCallbackFunction

class UserFollowOptionListener(
    private val user: FirestoreUser,
    private val following: Boolean,
    private val view: View,
    private val adapter: UserAdapter
) : OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        if (position != 0) {
            return
        }
        // This 0/1 flag is 0 for a null profile, a null uid or an empty uid, and any of these
        // stops the action with a toast.
        var hasUid = 0
        val profile = user.profile
        if (profile != null) {
            val uid = profile.uid
            if (uid != null) {
                hasUid = if (uid.length > 0) 1 else 0
            }
        }
        if (hasUid == 0) {
            if (following) {
                Toast.makeText(view.context, "Unfollow error: can't found uid", Toast.LENGTH_LONG)
                    .show()
            } else {
                Toast.makeText(view.context, "Following error: can't found uid", Toast.LENGTH_LONG)
                    .show()
            }
            return
        }
        // The profile is read again, and the check above ensures it has a non-empty uid.
        val profile1 = user.profile
        if (profile1 != null) {
            val profile1Uid = profile1.uid
            if (profile1Uid != null) {
                if (following) {
                    val onUnfollowed = NoOpCallback.instance
                    val callback = FunctionWrapperAction(onUnfollowed)
                    // If the collection reference is null, nothing is deleted, but the click event
                    // is still logged.
                    val collection = FirestoreUserQueries.getFollowingRef()
                    if (collection != null) {
                        // The followed user's uid is the document id in the following collection.
                        val task = collection.document(profile1Uid).delete()
                        if (task != null) {
                            val successListener = VoidCallbackFunction(callback)
                            val successTask =
                                task.addOnSuccessListener(successListener::invoke)
                            successTask?.addOnFailureListener(m(21))
                        }
                    }
                    // The event is logged when the request is issued, before the delete succeeds
                    // or fails.
                    EventTracker.logEvent("unfollow_clk", null, "0")
                } else {
                    val onFollowed = NoOpCallback.instance
                    RemoteUserRepository.followUser(profile1Uid, CallbackInvoker(callback = onFollowed))
                    EventTracker.logEvent("follow_clk", null, "0")
                }
            }
        }
    }
}

/*
 * Handles a pick from the block/follow attach list for one user row. Position 0 adds or removes
 * the user's uid in the current user's blockList array, and position 1 unfollows or follows the
 * user. The direction of each option comes from popup.blocked and popup.following, which
 * UserMoreClickListener also uses to label the options. Results reach the ChannelDialog actions
 * through the task listeners. Tracking events are logged for block, follow and unfollow, but not
 * for unblock.
 */
package walkie.talkie.talk.user

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.google.android.datatransport.runtime.scheduling.persistence.m
import com.google.android.datatransport.runtime.scheduling.persistence.v
import com.google.firebase.firestore.FieldValue
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.repository.remote.CallbackCompleteListener
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.repository.remote.RemoteUserRepository
import walkie.talkie.talk.repository.remote.StringCallbackCompleteListener
import walkie.talkie.talk.repository.remote.VoidCallbackFunction

class BlockFollowOptionListener(
    private val view: View,
    private val imageView: ImageView,
    private val userId: String?,
    private val popup: ChannelDialog
): com.lxj.xpopup.interfaces.OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        when(position) {
            0 -> {
                // Handle Block option
                if (userId.isNullOrEmpty()) {
                    // A row with a null or empty userId only gets a toast, and no Firestore write
                    // is attempted.
                    Toast.makeText(view.context, "Can't block the old user", Toast.LENGTH_LONG).show()
                } else {
                    if (popup.blocked) {
                        val listener = ChannelDialog.UnblockDoneAction(view, popup)
                        // arrayRemove drops every occurrence of userId from blockList. If
                        // getUserDocument returns null, the safe-call chain is skipped and no
                        // listener runs.
                        FirestoreUserQueries.getUserDocument()?.update("blockList", FieldValue.arrayRemove(userId))
                            ?.addOnCompleteListener(CallbackCompleteListener(userId, listener))
                            ?.addOnFailureListener(v(userId))
                    } else {
                        val listener = ChannelDialog.BlockDoneAction(view, popup)

                        val completeListener = StringCallbackCompleteListener<Void>(userId, listener)
                        val failureListener = v(userId)
                        // arrayUnion adds userId only when it is absent, so blocking twice still
                        // leaves one entry.
                        FirestoreUserQueries.getUserDocument()?.update("blockList", FieldValue.arrayUnion(userId))?.addOnCompleteListener(completeListener)?.addOnFailureListener(failureListener)
                        // 打点统计
                        EventTracker.logEvent("block_clk", "followlist", "1")
                    }
                }
            }
            1 -> {
                // Handle Unfollow and Follow option
                if (userId.isNullOrEmpty()) {
                    Toast.makeText(view.context, "Can't follow the old user", Toast.LENGTH_LONG).show()
                } else {
                    if (popup.following) {
                        val callback = ChannelDialog.HideFriendViewAction(imageView, popup)
                        // Unfollow deletes the document keyed by userId under the following
                        // reference, and HideFriendViewAction runs only on success.
                        FirestoreUserQueries.getFollowingRef()?.document(userId)?.delete()
                            ?.addOnSuccessListener(VoidCallbackFunction(callback))
                            ?.addOnFailureListener(m(21))
                        EventTracker.logEvent("unfollow_clk", "followlist", "1")
                    } else {
                        val callback = ChannelDialog.ShowFriendViewAction(imageView, popup)
                        RemoteUserRepository.followUser(userId, callback)
                        EventTracker.logEvent("follow_clk", "followlist", "1")
                    }
                }
            }
        }
    }
}

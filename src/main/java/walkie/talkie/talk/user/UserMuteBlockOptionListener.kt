/*
 * Carries out the three options of a user's options popup: position 0 follows or unfollows, 1
 * mutes or unmutes, and 2 blocks or unblocks. Any other position does nothing. hadMuted and
 * hadBlocked are shared BooleanRef holders that the caller provides; this listener only reads
 * them, to choose the direction. Unmuting, unblocking, and muting when the preference skips the
 * popup each edit the muteList or blockList array in the current user's document. Muting
 * otherwise, and every block, open a confirmation popup that is stored in adapter.popupView
 * instead of writing anything here.
 */
package walkie.talkie.talk.user

import android.view.View
import android.widget.Toast
import com.google.android.datatransport.runtime.scheduling.persistence.m
import com.google.android.datatransport.runtime.scheduling.persistence.v
import com.google.firebase.firestore.FieldValue
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import kotlin.jvm.internal.Ref
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.R
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.CallbackCompleteListener
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.repository.remote.MuteQueryCompleteListener
import walkie.talkie.talk.repository.remote.RemoteUserRepository
import walkie.talkie.talk.repository.remote.UserCallbackCompleteListener
import walkie.talkie.talk.repository.remote.VoidCallbackFunction

class UserMuteBlockOptionListener(
    private val user: FirestoreUser,
    private val following: Boolean,
    private val view: View,
    private val hadMuted: Ref.BooleanRef,
    private val adapter: UserAdapter,
    private val hadBlocked: Ref.BooleanRef
) : OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        when (position) {
            // This follows the same path as the follow listener, but the missing-uid toast uses a
            // localized string.
            0 -> {
                var hasUid = 0
                val profile = user.profile
                if (profile != null) {
                    val uid = profile.uid
                    if (uid != null) {
                        hasUid = if (uid.length > 0) 1 else 0
                    }
                }
                if (hasUid == 0) {
                    Toast.makeText(view.context, view.context.getString(R.string.can_not_found_uid), Toast.LENGTH_LONG).show()
                } else {
                    if (following) {
                        val uid: String? = user.profile?.uid
                        val unitCallback = NoOpCallback.instance
                        if (uid != null) {
                            // A null following reference skips the delete, but unfollow_clk is
                            // still logged.
                            val collection = FirestoreUserQueries.getFollowingRef()
                            if (collection != null) {
                                val task = collection.document(uid).delete()
                                if (task != null) {
                                    val successListener = VoidCallbackFunction(unitCallback)
                                    val successTask =
                                        task.addOnSuccessListener(successListener::invoke)
                                    successTask?.addOnFailureListener(m(21))
                                }
                            }
                        }
                        EventTracker.logEvent("unfollow_clk", null, "0")
                    } else {
                        // The check above ensures this uid is non-empty, though it is read again
                        // as a nullable value.
                        RemoteUserRepository.followUser(user.profile?.uid, UnitCallback.instance)
                        EventTracker.logEvent("follow_clk", null, "0")
                    }
                }
            }
            // Muting is keyed by the numeric uidInt, not the string uid. A missing profile or
            // uidInt does nothing and shows no toast.
            1 -> {
                val profile = user.profile
                if (profile != null) {
                    val uidInt = profile.uidInt
                    if (uidInt != null) {
                        val intValue = uidInt.toInt()
                        if (hadMuted.element) {
                            // The widening from a non-null Int never yields null, so the null
                            // check below always passes.
                            val uidLong: Long? = intValue.toLong()
                            val onUnmuted = ShowVolumeToastAction(view, intValue)
                            if (uidLong != null) {
                                uidLong.toLong()
                                val document = FirestoreUserQueries.getUserDocument()
                                if (document != null) {
                                    // Mutes are stored as Long values, the same type that
                                    // arrayUnion writes below, so the removal compares equal
                                    // numbers. Firestore's arrayRemove drops every matching
                                    // element and is a no-op if there is none.
                                    val task = document.update("muteList", FieldValue.arrayRemove(uidLong))
                                    if (task != null) {
                                        val completeTask = task.addOnCompleteListener(
                                            UserCallbackCompleteListener(uidLong, onUnmuted)
                                        )
                                        completeTask?.addOnFailureListener(com.applovin.exoplayer2.a.s(uidLong))
                                    }
                                }
                            }
                        } else {
                            val context = view.context
                            // When the user has chosen to skip the confirmation, the uid is added
                            // to muteList directly; otherwise the popup handles it.
                            if (LocalPreferences.shouldSkipMutePopup()) {
                                val uidLong: Long? = intValue.toLong()
                                val toastFunction = MuteUserIdAction(intValue)
                                if (uidLong != null) {
                                    uidLong.toLong()
                                    val document = FirestoreUserQueries.getUserDocument()
                                    if (document != null) {
                                        // Firestore's arrayUnion adds the value only if it is
                                        // absent, so muting twice leaves one entry.
                                        val task = document.update("muteList", FieldValue.arrayUnion(uidLong))
                                        if (task != null) {
                                            val completeTask = task.addOnCompleteListener(
                                                MuteQueryCompleteListener(uidLong, toastFunction)
                                            )
                                            completeTask?.addOnFailureListener(v(uidLong))
                                        }
                                    }
                                }
                            } else {
                                val mutePopup = MuteUserPopup(context)
                                mutePopup.uidInt = intValue
                                val builder = XPopup.Builder(context)
                                builder.asCustom(mutePopup)
                                // The adapter holds a single popup slot, and each new popup
                                // replaces the one held before.
                                adapter.popupView = mutePopup
                                // If the popup is already showing, it is dismissed before show is
                                // called again.
                                if (mutePopup.isShow()) {
                                    val basePopupView = adapter.popupView
                                    if (basePopupView != null) {
                                        basePopupView.dismiss()
                                    }
                                }
                                val basePopupView2 = adapter.popupView
                                if (basePopupView2 != null) {
                                    basePopupView2.show()
                                }
                            }
                            // mute_clk is logged for both the direct write and the popup, but
                            // never when unmuting.
                            EventTracker.logEvent("mute_clk", null, "0")
                        }
                    }
                }
            }
            // Blocking is keyed by the string uid. A missing or empty uid shows the localized
            // toast.
            2 -> {
                var hasUid = 0
                val profile = user.profile
                if (profile != null) {
                    val uid = profile.uid
                    if (uid != null && uid.length > 0) {
                        hasUid = 1
                    }
                }
                if (hasUid == 0) {
                    Toast.makeText(view.context, view.context.getString(R.string.can_not_found_uid), Toast.LENGTH_LONG).show()
                } else {
                    val profile1 = user.profile
                    if (profile1 != null) {
                        val uid = profile1.uid
                        if (uid != null) {
                            // Unblocking writes at once with no confirmation, while blocking only
                            // opens a popup.
                            if (hadBlocked.element) {
                                val onUnblocked = NoOpCallback.instance
                                val document = FirestoreUserQueries.getUserDocument()
                                if (document != null) {
                                    // blockList holds string uids, unlike muteList, which holds
                                    // Long uidInt values.
                                    val task = document.update("blockList", FieldValue.arrayRemove(uid))
                                    if (task != null) {
                                        val completeTask = task.addOnCompleteListener(
                                            CallbackCompleteListener(uid, onUnblocked)
                                        )
                                        completeTask?.addOnFailureListener(v(uid))
                                    }
                                }
                            } else {
                                val context = view.context
                                // The popup receives the uid, and no blockList write happens in
                                // this listener.
                                val blockPopup = UserOptionsPopup(context)
                                blockPopup.uid = uid
                                val builder = XPopup.Builder(context)
                                builder.asCustom(blockPopup)
                                adapter.popupView = blockPopup
                                if (blockPopup.isShow()) {
                                    val basePopupView = adapter.popupView
                                    if (basePopupView != null) {
                                        basePopupView.dismiss()
                                    }
                                }
                                val basePopupView2 = adapter.popupView
                                if (basePopupView2 != null) {
                                    basePopupView2.show()
                                }
                                // block_clk is logged only when the popup is shown, never on
                                // unblock.
                                EventTracker.logEvent("block_clk", null, "0")
                            }
                        }
                    }
                }
            }
        }
    }
}

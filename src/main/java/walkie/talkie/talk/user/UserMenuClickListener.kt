/*
 * Opens an attached popup menu next to the clicked view, choosing the items and the option
 * listener by userType. Follower and following rows get one of two string arrays, picked by
 * friend. Reported rows get the report array. Every other type gets a three-item menu, with labels
 * built from the current user's mute and block lists. The popup is stored in adapter.popupView.
 * hadMuted and hadBlocked are Ref.BooleanRef holders, so the states worked out here are written
 * into objects that UserMuteBlockOptionListener also receives.
 */
package walkie.talkie.talk.user

import android.view.View
import com.lxj.xpopup.XPopup
import kotlin.jvm.internal.Ref
import walkie.talkie.talk.R
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.model.UserType
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

/**
 * profileUser is used only to look up the mute and block lists, while user is the one handed to
 * the option listeners. friend picks the labels and is also passed on.
 */
class UserMenuClickListener( var userType: UserType,  var adapter: UserAdapter,  var friend:Boolean,
    var hadMuted: Ref.BooleanRef, var profileUser: FirestoreUser?,
    var hadBlocked: Ref.BooleanRef,  var user: FirestoreUser) : View.OnClickListener {
    override fun onClick(v: View) {
        when (userType) {
            UserType.FOLLOWER, UserType.FOLLOWING -> {
                        var items: Array<String?>? = null
                        // Friends get user_list_options_3 and others get user_list_options_2.
                        // UserFollowOptionListener receives the same friend flag, the anchor view
                        // and the adapter.
                        items = if (friend) {

                            v.getContext().getResources().getStringArray(R.array.user_list_options_3)
                        } else {

                            v.getContext().getResources().getStringArray(R.array.user_list_options_2)
                        }

                        adapter.popupView = XPopup.Builder(v.getContext()).atView(v)
                            .hasShadowBg(false)
                            .asAttachList(
                                items, null,
                                UserFollowOptionListener(
                                    user,
                                    friend,
                                    v,adapter
                                ), 0, 0
                            )
                        // Both the isShow() check and the dismiss act on the popup just stored in
                        // adapter.popupView.
                        if (adapter.popupView!!.isShow()) adapter.popupView?.dismiss()
                        adapter.popupView?.show()
                    }
            
            UserType.REPORTED -> {
                        val report =
                            v.getContext()
                                .getResources().getStringArray(R.array.user_list_options_8)

                        adapter.popupView = (XPopup.Builder(v.getContext()).atView(v)
                            .hasShadowBg(false)
                            .asAttachList(
                                report, null,
                                com.applovin.exoplayer2.a.o0(3, user, v), 0, 0
                            ))
                        if (adapter.popupView!!.isShow()) adapter.popupView?.dismiss()
                        adapter.popupView?.show()
                    }
            
            else -> {
                        val muteList = FirestoreUserQueries.currentUser?.muteList
                        // The mute list is checked with uidInt converted to Long, so uidInt 42 is
                        // looked up as 42L. A null profile, uid or list gives false.
                        hadMuted.element = muteList?.contains(profileUser?.profile?.uidInt?.toLong()) ?: false
                        // An already muted user gets the un_mute label; otherwise the label reads
                        // mute.
                        val updateMuteText = if (hadMuted.element) R.string.un_mute else R.string.mute
                        val muteText = v.getContext().getString(updateMuteText)

                        // The first item reads "unfollow" for a friend and "follow" otherwise, as the listener acts.
                        val updateBlockText = if (friend) R.string.popup_unfollow else R.string.popup_follow
                        val deleteBlock = v.getContext().getString(updateBlockText)

                        val blockList = FirestoreUserQueries.currentUser?.blockList
                        // The block list is checked with the string uid, not the numeric one used
                        // for muting. The result goes into hadBlocked so the listener sees the
                        // same state the label shows.
                        hadBlocked.element = blockList?.contains(profileUser?.profile?.uid ) ?: false
                        val updateBlockText2 = if (hadBlocked.element) R.string.un_block else R.string.menu_block
                        val blockText = v.getContext().getString(updateBlockText2)
                        // The items appear in the order follow or unfollow, mute, block, so the
                        // positions passed to the listener are 0, 1 and 2.
                        val items = arrayOf<String?>(deleteBlock, muteText, blockText)
                        adapter.popupView = XPopup.Builder(v.getContext()).atView(v)
                            .hasShadowBg(false)
                            .asAttachList(
                                items, null,
                                UserMuteBlockOptionListener(
                                    user,
                                    friend,
                                    v,
                                    hadMuted,adapter,hadBlocked
                                ), 0, 0
                            )
                    

                        // The freshly built three-item popup is the one checked and then shown.
                        if (adapter.popupView!!.isShow()) adapter.popupView?.dismiss()
                        adapter.popupView?.show()
            }
        }
    }
}

/*
 * Opens a ChannelDialog for the clicked user after copying the follow, friend and block flags into
 * it. hadBlocked is a shared Ref.BooleanRef, so its element is read at click time rather than when
 * the listener is built.
 */
package walkie.talkie.talk.user

import android.view.View
import kotlin.jvm.internal.Ref
import walkie.talkie.talk.repository.model.FirestoreUser

/**
 * Show a popup for user info
 */
class UserInfoClickListener(
    private val view: View,
    private val user: FirestoreUser,
    private val following: Boolean,
    private val hadBlocked: Ref.BooleanRef,
    private val friend: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 1. Create the user info popup
        val pop = ChannelDialog(view.context)
        pop.firestoreUser = user
        pop.following = following
        pop.blocked = hadBlocked.element
        pop.friend = friend

        // 2. Show the popup
        val builder = com.lxj.xpopup.XPopup.Builder(view.context)
        builder.asCustom(pop)
        pop.show()

    }
}

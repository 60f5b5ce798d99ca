/*
 * Shows another user's profile in a centered XPopup dialog. onCreate() fills the avatar, the name
 * and a status line from the FirestoreUser. It then decides which of the join, invite and
 * follow-back actions are visible or enabled, based on the friend and following flags, the block
 * lists on both sides and the RTC connection state. Each click goes to a listener object that gets
 * the user's uid and this dialog. The nested () -> Unit classes are callbacks that update a view,
 * show a toast or dismiss the dialog. UserCache is shared state: ChannelDialogCallback writes a
 * join time into it, and onCreate() reads that time to label the join button.
 */
package walkie.talkie.talk.user

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import walkie.talkie.talk.AvatarResources
import walkie.talkie.talk.R
import walkie.talkie.talk.base.AppContextHolder
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.event.NoticeEvent
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.utils.RxBus

/**
 * Profile dialog for another user. onCreate() reads firestoreUser, friend and following when it builds
 * the views, so they must be set before then; later changes do not refresh what is shown.
 */
class ChannelDialog : CenterPopupView {

    /**
     * The user being shown. If it is null, every derived field is null, so the status reads
     * offline and the join button is disabled.
     */
    var firestoreUser: FirestoreUser? = null
    var friend = false
    var following = false
    /**
     * onCreate() always overwrites this from the current user's block list, so a value set before
     * the dialog is created is lost.
     */
    var blocked = false

    companion object {
        val TAG: String = ChannelDialog::class.java.simpleName
    }

    constructor(context: Context) : super(context)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_profile
    }

    /**
     * 85% of the screen height, truncated toward zero: 2000 gives 1700.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
    }

    override fun onCreate() {
        Log.e(TAG, "onCreate")
        val id = firestoreUser?.profile?.uid
        val name = firestoreUser?.profile?.name
        val avatar = firestoreUser?.profile?.avatar
        val channel = firestoreUser?.status?.currentChannel
        val speaking = firestoreUser?.status?.online

        val resId = AvatarResources.getAvatarRes(avatar)

        val avatarView = findViewById<ImageView>(R.id.avatar)
        avatarView?.setImageResource(resId)

        val nameView = findViewById<TextView>(R.id.titleTv)
        nameView?.text = name

        // This is true only when the current user's blockList contains this uid. A null current
        // user or a null list gives false.
        blocked = FirestoreUserQueries.currentUser?.blockList?.contains(id) ?: false

        val statusView = findViewById<TextView>(R.id.statusTv)
        statusView?.let { textView ->
            val context = textView.context
            // Branches are tried in order, so offline wins even when a channel is set. For an
            // online user, no channel gives the online label, and "a_b" gives the random-channel
            // label. "abc" is put into the channel format string.
            val status = when {
                speaking != true -> context.getString(R.string.offline)
                channel.isNullOrEmpty() -> context.getString(R.string.user_online)
                channel.contains("_") -> context.getString(R.string.channels_list_item_random)
                else -> String.format(textView.context.getString(R.string.original_channels_list_item_channel_format), channel)
            }
            textView.text = status
        }
        val friendView = findViewById<View>(R.id.friendLay)
        friendView?.visibility = if (friend) View.VISIBLE else View.GONE

        val followView = findViewById<TextView>(R.id.followTv)
        followView?.let { followTextView ->
            followTextView.visibility = if (following) View.VISIBLE else View.GONE
            // A user can be joined only when online with a non-empty channel. For "_" channels,
            // only friends whose last join is at least five minutes old pass; other channels pass
            // this block whether or not they are friends. The other user must not block us, and we
            // must not block them. Example: a friend in "x_y" joined 2 minutes ago gives
            // shouldJoin true, so the text reads already, isFollow is false and the button is
            // dimmed.
            val canJoin = speaking == true && !channel.isNullOrEmpty() && run {
                var isFollow = true
                if (channel.contains("_")) {
                    // A join within the last five minutes counts as already requested
                    val joinTime = UserCache.userCache[id] ?: 0L
                    // 5 * 60 * 1000 is 300000 ms. A missing cache entry gives 0L, a difference far
                    // past the limit, so the label reads join. Because of abs, a stored time up to
                    // five minutes in the future also counts as recent.
                    val shouldJoin = Math.abs(System.currentTimeMillis() - joinTime) < 5 * 60 * 1000
                    // The button text is only rewritten for "_" channels; other channels keep the
                    // text from the layout.
                    followTextView.text = followTextView.context.getString(if (shouldJoin) R.string.channel_list_item_already else R.string.channel_list_item_join)
                    isFollow = friend && !shouldJoin
                }
                isFollow
            } && (firestoreUser?.blockList?.contains(FirestoreUserQueries.currentUser?.profile?.uid) != true) && !blocked
            followTextView.isEnabled = canJoin
            followTextView.alpha = if (canJoin) 1.0f else 0.5f
            followTextView.setOnClickListener(ChannelJoinListener(id, this, channel, followTextView))
        }

        val inviteView = findViewById<TextView>(R.id.invite)
        inviteView?.let { inviteTextView ->
            val rtcEngine = (AppContextHolder.appContext as WalkieApplication).rtcEngine!!
            val connected = rtcEngine.connectionState == io.agora.rtc.Constants.CONNECTION_STATE_CONNECTED
            // speaking == false needs an explicit offline status; null does not count. Example: a
            // friend who is online while our engine is not connected gets no invite. A friend
            // whose online flag is false gets one whatever the connection state.
            val showInvite = friend && (connected || speaking == false)
            inviteTextView.visibility =
                if (showInvite && (firestoreUser?.blockList?.contains(FirestoreUserQueries.currentUser?.profile?.uid) != true) && !blocked)
                    View.VISIBLE
                else View.GONE
            inviteTextView.setOnClickListener(InviteFollowClickListener(id, this, inviteTextView))
        }

        val followBackView = findViewById<TextView>(R.id.followBack)
        followBackView?.let { followBackTextView ->
            followBackTextView.visibility = if (friend || following) View.GONE else View.VISIBLE
            followBackTextView.setOnClickListener(FollowBackClickListener(id, this))

        }

        val moreView = findViewById<ImageView>(R.id.more)
        moreView?.setOnClickListener(UserMoreClickListener(this,id,moreView))
    }

    override fun onShow() {
        Log.e(TAG, "onShow")
    }



    override fun onDismiss() {
        Log.e(TAG, "onDismiss")
        super.onDismiss()
    }

    /**
     * Runs after a join: storing the time in UserCache makes the five-minute check in onCreate() show
     * "already" the next time this dialog is built.
     */
    class ChannelDialogCallback(
        private val view: TextView,
        private val userId: String?
    ) : () -> Unit {
        override fun invoke() {
            // The current time is stored under this uid so that onCreate() can later compare
            // against it.
            UserCache.userCache[userId] = System.currentTimeMillis()
            view.text = view.context.getString(R.string.channel_list_item_already)
            view.isEnabled = false
            view.alpha = 0.5f
            // Posts a NoticeEvent on the RxBus, where any subscriber to that event type picks it
            // up.
            RxBus.instance.post(NoticeEvent())
        }
    }

    /**
     * A callback with an empty body, for when no follow-up is needed.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() {

        }
    }

    /**
     * Shows a long "Invite Done" toast, then closes the dialog.
     */
    class InviteDoneAction(
        private val textView: TextView,
        private val dialog: ChannelDialog
    ) : () -> Unit {
        override fun invoke() {
            Toast.makeText(textView.context, "Invite Done", Toast.LENGTH_LONG).show()
            dialog.dismiss()
        }

    }

    class HideFriendViewAction(
        private val imageView: ImageView,
        private val dialog: ChannelDialog
    ) : () -> Unit {
        override fun invoke() {
            // Looked up from the root, since friendLay is not inside imageView's own tree.
            imageView.rootView.findViewById<View>(R.id.friendLay)?.visibility = View.GONE
            dialog.dismiss()
        }
    }

    /**
     * Shows a long confirmation toast after a block, then closes the dialog.
     */
    class BlockDoneAction(
        private val view: View,
        private val dialog: ChannelDialog
    ) : () -> Unit {
        override fun invoke() {
            Toast.makeText(view.context, "Block done!", Toast.LENGTH_LONG).show()
            dialog.dismiss()
        }
    }

    class UnblockDoneAction(
        private val view: View,
        private val dialog: ChannelDialog
    ) : () -> Unit {
        override fun invoke() {
            Toast.makeText(view.context, "UnBlock done!", Toast.LENGTH_LONG).show()
            dialog.dismiss()
        }
    }

    /**
     * The counterpart of HideFriendViewAction: it shows friendLay again before dismissing.
     */
    class ShowFriendViewAction(
        private val imageView: ImageView,
        private val dialog: ChannelDialog
    ) : () -> Unit {
        override fun invoke() {
            imageView.rootView.findViewById<View>(R.id.friendLay)?.visibility = View.VISIBLE
            dialog.dismiss()
        }
    }


}

/*
 * Shows a list of users in a RecyclerView, with one row layout picked by the adapter's fixed
 * UserType. Callers fill the public lists (users, followingUids, uidInts, mutualUids,
 * selectedUids) and then call mergeUsers, which rebuilds users and refreshes the whole list.
 * onCreateViewHolder inflates the same row type for every position, so onBindViewHolder can find
 * each child view by casting the holder to the class that matches userType. Binding reads the
 * per-user state from those lists and from the signed-in user in FirestoreUserQueries, then sets
 * texts, icons, visibility and click listeners.
 */
package walkie.talkie.talk.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import io.agora.rtc.Constants
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import walkie.talkie.talk.AvatarResources
import walkie.talkie.talk.R
import walkie.talkie.talk.base.AppContextHolder
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.databinding.ItemUserBlockInChannelBinding
import walkie.talkie.talk.databinding.ItemUserFollowInChannelBinding
import walkie.talkie.talk.databinding.ItemUserFollowerInChannelBinding
import walkie.talkie.talk.databinding.ItemUserFollowingInChannelBinding
import walkie.talkie.talk.databinding.ItemUserInChannelBinding
import walkie.talkie.talk.databinding.ItemUserTalkingInChannelBinding
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.model.UserType
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.repository.remote.RemoteUserRepository

/**
 * userType is fixed for the adapter's lifetime and decides both the row layout and which branches
 * of onBindViewHolder run, so the list never mixes row kinds.
 */
class UserAdapter(val userType: UserType) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var popupView: BasePopupView? = null

    /**
     * Rows in display order; position in onBindViewHolder and getItemCount both index this list.
     */
    var users: MutableList<FirestoreUser> = mutableListOf()

    /**
     * Uids whose rows show the check view; also counted as followed when building menu and info
     * listeners.
     */
    var followingUids: MutableList<String?> = mutableListOf()

    /**
     * Uids whose existing rows survive a mergeUsers call; every other current row is dropped
     * there.
     */
    var selectedUids: MutableList<String?> = mutableListOf()

    /**
     * Numeric ids (as Long) whose rows count as muted in the LISTEN layout and in the menu
     * listener.
     */
    var uidInts: MutableList<Long?> = mutableListOf()

    /**
     * Uids treated as blocked: their invite and contact actions are hidden or disabled.
     */
    var mutualUids: MutableList<String?> = mutableListOf()

    /**
     * Keeps only current rows whose uid is in selectedUids, then puts new users whose uid is not
     * among those kept at the front, in newUsers order. For example, with selected rows [A] and
     * newUsers [B, A, C], the result is [B, C, A]. The check only compares against kept rows, so
     * two entries with the same uid inside newUsers are both added.
     */
    fun mergeUsers(newUsers: List<FirestoreUser>) {
        val mergedList = mutableListOf<FirestoreUser>()
        val resultList = mutableListOf<FirestoreUser>()
        val selected = users.filter { it.profile?.uid in selectedUids }
        selected.forEach {
            mergedList.add(it)
        }
        // users now points at a new list, so code holding the old list reference no longer sees
        // adapter changes.
        users = mergedList
        newUsers.forEach(action = {
            val index = users.indexOfFirst { user ->
                user.profile?.uid == it.profile?.uid
            }
            if (index < 0) {
                resultList.add(it)
            }
        })
        if (resultList.isNotEmpty()) {
            users.addAll(0, resultList)
        }
        // A full refresh, because rows can be removed, kept and inserted in one call.
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored: the layout depends only on userType. INVITE, TALKING and any other type
     * get the generic in-channel row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (userType) {
            UserType.LISTEN -> {
                val binding = ItemUserTalkingInChannelBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemUserTalkingInChannelViewHolder(binding)
            }

            UserType.FOLLOWED -> {
                val binding = ItemUserFollowInChannelBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemUserFollowInChannelViewHolder(binding)
            }

            UserType.FOLLOWING -> {
                val binding = ItemUserFollowingInChannelBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemUserFollowingInChannelViewHolder(binding)
            }

            UserType.FOLLOWER -> {
                val binding = ItemUserFollowerInChannelBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemUserFollowerInChannelViewHolder(binding)
            }

            UserType.BLOCKED -> {
                val binding = ItemUserBlockInChannelBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemUserBlockInChannelViewHolder(binding)
            }

            else -> {
                val binding = ItemUserInChannelBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemUserInChannelViewHolder(binding)
            }
        }
    }

    /**
     * Every view below is looked up with a safe cast, so it is null when the layout lacks that
     * view (for example no check view in the BLOCKED row). All later writes use ?. and are skipped
     * for that layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val labelView = when (userType) {

            UserType.INVITE, UserType.TALKING -> {
                (holder as? ItemUserInChannelViewHolder)?.binding?.labelText
            }

            UserType.LISTEN -> {
                (holder as? ItemUserTalkingInChannelViewHolder)?.binding?.labelText
            }

            UserType.FOLLOWED -> {
                (holder as? ItemUserFollowInChannelViewHolder)?.binding?.labelText
            }

            UserType.FOLLOWING -> {
                (holder as? ItemUserFollowingInChannelViewHolder)?.binding?.labelText
            }

            UserType.FOLLOWER -> {
                (holder as? ItemUserFollowerInChannelViewHolder)?.binding?.labelText
            }

            UserType.BLOCKED -> {
                (holder as? ItemUserBlockInChannelViewHolder)?.binding?.labelText
            }

            else -> null
        }


        val avatarView = when (userType) {

            UserType.INVITE, UserType.TALKING -> {
                (holder as? ItemUserInChannelViewHolder)?.binding?.avatarImage
            }

            UserType.LISTEN -> {
                (holder as? ItemUserTalkingInChannelViewHolder)?.binding?.avatarImage
            }

            UserType.FOLLOWED -> {
                (holder as? ItemUserFollowInChannelViewHolder)?.binding?.avatarImage
            }

            UserType.FOLLOWING -> {
                (holder as? ItemUserFollowingInChannelViewHolder)?.binding?.avatarImage
            }

            UserType.FOLLOWER -> {
                (holder as? ItemUserFollowerInChannelViewHolder)?.binding?.avatarImage
            }

            UserType.BLOCKED -> {
                (holder as? ItemUserBlockInChannelViewHolder)?.binding?.avatarImage
            }

            else -> null
        }


        val nameView = when (userType) {

            UserType.INVITE, UserType.TALKING -> {
                (holder as? ItemUserInChannelViewHolder)?.binding?.nameText
            }

            UserType.LISTEN -> {
                (holder as? ItemUserTalkingInChannelViewHolder)?.binding?.nameText
            }

            UserType.FOLLOWED -> {
                (holder as? ItemUserFollowInChannelViewHolder)?.binding?.nameText
            }

            UserType.FOLLOWING -> {
                (holder as? ItemUserFollowingInChannelViewHolder)?.binding?.nameText
            }

            UserType.FOLLOWER -> {
                (holder as? ItemUserFollowerInChannelViewHolder)?.binding?.nameText
            }

            UserType.BLOCKED -> {
                (holder as? ItemUserBlockInChannelViewHolder)?.binding?.nameText
            }

            else -> null
        }


        // BLOCKED and other types reach the else branch, which only yields a view when the holder
        // is the generic in-channel row.
        val contentStatusView = when (userType) {

            UserType.INVITE, UserType.TALKING -> {
                (holder as? ItemUserInChannelViewHolder)?.binding?.statusText
            }

            UserType.LISTEN -> {
                (holder as? ItemUserTalkingInChannelViewHolder)?.binding?.statusText
            }

            UserType.FOLLOWED -> {
                (holder as? ItemUserFollowInChannelViewHolder)?.binding?.statusText
            }

            UserType.FOLLOWING -> {
                (holder as? ItemUserFollowingInChannelViewHolder)?.binding?.statusText
            }

            UserType.FOLLOWER -> {
                (holder as? ItemUserFollowerInChannelViewHolder)?.binding?.statusText
            }

            else -> {
                (holder as? ItemUserInChannelViewHolder)?.binding?.statusText
            }
        }

        // The label is hidden on every bind because recycled rows may have shown it before.
        labelView?.visibility = View.GONE


        val user = users[position]

        val stateView = when (userType) {
            UserType.FOLLOWED -> {
                (holder as? ItemUserFollowInChannelViewHolder)?.binding?.checkView
            }

            UserType.FOLLOWING -> {
                (holder as? ItemUserFollowingInChannelViewHolder)?.binding?.checkView
            }

            UserType.FOLLOWER -> {
                (holder as? ItemUserFollowerInChannelViewHolder)?.binding?.checkView
            }

            else -> null
        }


        val moreView = when (userType) {

            UserType.INVITE, UserType.TALKING -> {
                (holder as? ItemUserInChannelViewHolder)?.binding?.moreIcon
            }

            UserType.LISTEN -> {
                (holder as? ItemUserTalkingInChannelViewHolder)?.binding?.moreIcon
            }

            UserType.FOLLOWER -> {
                (holder as? ItemUserFollowerInChannelViewHolder)?.binding?.moreIcon
            }

            UserType.BLOCKED -> {
                (holder as? ItemUserBlockInChannelViewHolder)?.binding?.moreIcon
            }

            else -> null
        }


        // In the FOLLOWING list every row counts as followed, whatever followingUids holds.
        val isMyFollowing =
            userType == UserType.FOLLOWING || user.profile?.uid in followingUids

        // Shared with the click listeners, which see later changes
        val hasMuted = Ref.BooleanRef()
        hasMuted.element = user.profile?.uidInt?.toLong() in uidInts
        val isBlock = Ref.BooleanRef()
        isBlock.element = user.profile?.uid in mutualUids

        when (userType) {

            // Status text and icon swap together: a muted user shows the mute text with the
            // un-mute icon, and the reverse.
            UserType.LISTEN -> {
                (holder as? ItemUserTalkingInChannelViewHolder)?.binding?.statusText?.text =
                    if (hasMuted.element) {
                        holder.itemView.context.getString(R.string.user_mute)
                    } else {
                        holder.itemView.context.getString(R.string.user_speak)
                    }

                val iconView: ImageView? =
                    (holder as? ItemUserTalkingInChannelViewHolder)?.binding?.iconView
                iconView?.setImageResource(
                    if (hasMuted.element) R.drawable.ico_user_un_mute else R.drawable.ico_user_mute
                )
            }

            UserType.FOLLOWED, UserType.FOLLOWING, UserType.FOLLOWER -> {
                // selected means the signed-in user follows this row's user, per followingUids. It
                // drives the check view, the follower's follow-back button and the online check
                // below.
                val selected = user.profile?.uid in followingUids
                stateView?.visibility = if (selected) {
                    View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the row's layout width steady whether or
                    // not the check shows.
                    View.INVISIBLE
                }
                if (userType == UserType.FOLLOWER || userType == UserType.FOLLOWING) {
                    holder.itemView.setOnClickListener(
                        UserInfoClickListener(
                            holder.itemView,
                            user,
                            isMyFollowing,
                            isBlock,
                            selected
                        )
                    )
                }

                // The follow-back button shows only for followers not yet in followingUids.
                if (userType == UserType.FOLLOWER) {
                    (holder as? ItemUserFollowerInChannelViewHolder)?.apply {
                        binding.dismissView.visibility = if (selected) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        // Follows this follower back.
                        binding.dismissView.setOnClickListener { RemoteUserRepository.followUser(user.profile?.uid, NoOpCallback.instance) }
                    }
                } else if (userType == UserType.FOLLOWING) {
                    (holder as? ItemUserFollowingInChannelViewHolder)?.binding?.blockIcon?.let { iconView ->
                        val rtcEngine =
                            (AppContextHolder.appContext as WalkieApplication).rtcEngine!!
                        val rtcConnected =
                            rtcEngine.connectionState == Constants.CONNECTION_STATE_CONNECTED
                        // Not followed gives false. Followed while the RTC engine is connected
                        // gives true. Followed while not connected gives true only when
                        // status.online is exactly false; a null status or null online gives
                        // false.
                        val rtcOnline = if (selected) {
                            if (!rtcConnected) user.status?.online == false else true
                        } else {
                            false
                        }
                        val isShow = rtcOnline
                        // The invite icon also needs the row's user not to block the signed-in
                        // user and not to be in mutualUids.
                        iconView.visibility =
                            if (isShow && !isUserBlock(user) && !isBlock.element) View.VISIBLE else View.GONE
                        iconView.setOnClickListener(
                            InviteUserClickListener(
                                user,
                                iconView
                            )
                        )
                    }

                    (holder as? ItemUserFollowingInChannelViewHolder)?.binding?.actionText?.let { view ->
                        view.text = view.context.getString(R.string.user_in_contact)
                        val statusCurrentChannel = user.status?.currentChannel
                        val statusOnline = user.status?.online ?: false
                        // The contact action starts enabled only when the user is online and has a
                        // non-empty current channel.
                        var isShow =
                            statusOnline && !statusCurrentChannel.isNullOrEmpty()
                        // A channel name containing "_" instead enables the action only when this
                        // user was called in the last five minutes and is followed. In that case
                        // the label switches to the phone text.
                        if (isShow && statusCurrentChannel != null && statusCurrentChannel.contains("_")) {
                            // Whether this user was called within the last five minutes
                            val time =
                                (UserCache.userCache[user.profile?.uid!!] ?: 0L)
                                .run {
                                val currentTime = System.currentTimeMillis()
                                val duration = currentTime - this
                                // 5 * 60 * 1000 = 300000 ms. abs lets a cached time up to five
                                // minutes in the future pass too, e.g. now = 1,000,000 and cached
                                // = 1,200,000 gives |-200000| < 300000, which is true.
                                abs(duration) < (5 * 60 * 1000)
                            }
                            view.text = if (time) {
                                view.context.getString(R.string.user_phone)
                            } else {
                                view.context.getString(R.string.user_in_contact)
                            }
                            isShow = time && selected
                        }
                        // A disabled action stays visible but is dimmed to half alpha, so the user
                        // can see why it cannot be tapped.
                        view.isEnabled = isShow && !isUserBlock(user) && !isBlock.element
                        view.alpha = if (isShow && !isUserBlock(user) && !isBlock.element) {
                            1.0f
                        } else {
                            0.5f
                        }
                        // Asks to enter their channel; the call time is recorded for the check above.
                        view.setOnClickListener {
                            // The channel captured here is the one read at bind time, not at click
                            // time. UpdateFollowingItemAction receives the holder, presumably to
                            // refresh this row when the request completes.
                            RemoteUserRepository.sendCommonMessage(user.profile?.uid, "channelEntryRequest", statusCurrentChannel, UpdateFollowingItemAction(user, holder))
                        }
                    }
                } else if (userType == UserType.FOLLOWED) {
                    (holder as? ItemUserFollowInChannelViewHolder)?.binding?.actionText?.let { view ->
                        val isShow = !isUserBlock(user) && !isBlock.element
                        view.visibility = if (isShow) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        view.setOnClickListener(
                            InviteClickListener(
                                user,
                                view
                            )
                        )
                    }
                }

                (holder as? ItemUserFollowInChannelViewHolder)?.binding?.statusText?.let { view ->
                    val isBlocked = isUserBlock(user)
                    // Offline shows offline text. Online with no channel shows the in-building
                    // text. A channel containing "_" shows generic in-channel text. Any other
                    // channel shows its name in the format string, unless this user blocks the
                    // signed-in user, in which case the name is hidden behind the generic text.
                    val text = if (user.status?.online == true) {
                        val channel = user.status?.currentChannel.orEmpty()
                        if (channel.isNotEmpty()) {
                            if (channel.contains("_")) {
                                holder.itemView.context.getString(R.string.user_in_channel)
                            } else {
                                if (isBlocked) {
                                    holder.itemView.context.getString(R.string.user_in_channel)
                                } else {
                                    String.format(
                                        holder.itemView.context.getString(
                                            R.string.user_in_channel_format
                                        ),
                                        channel
                                    )
                                }
                            }
                        } else {
                            holder.itemView.context.getString(R.string.user_in_building)
                        }
                    } else {
                        holder.itemView.context.getString(R.string.user_offline)
                    }
                    view.text = text
                }
            }

            else -> {}
        }

        // The signed-in user's profile, read on every bind, so changes show on the next rebind.
        val currentUser = FirestoreUserQueries.currentUser?.profile

        // Hidden for the signed-in user's own row and for followers
        moreView?.visibility = if (
            (currentUser != null &&
                user.profile?.uidInt == currentUser.uidInt && currentUser.uidInt != 0) ||
            userType == UserType.FOLLOWER
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The listener is set even when the icon is GONE; it receives the shared Ref holders, so
        // mute and block changes made in the menu are seen by this row's other listeners.
        moreView?.setOnClickListener(
            UserMenuClickListener(
                userType,
                this, isMyFollowing, hasMuted, user, isBlock, user
            )
        )

        // An empty or missing avatar key falls back to abs(uidInt) % 4 as a string, e.g. uidInt -7
        // gives "3". A missing uidInt gives "0". The key is then turned into a drawable by
        // AvatarResources.
        val avatar = user.profile?.avatar
            ?.ifEmpty {
                val uidInt = user.profile?.uidInt ?: 0
                (abs(uidInt) % 4).toString()
            } ?: run {
            val uidInt = user.profile?.uidInt ?: 0
            (abs(uidInt) % 4).toString()
        }
        avatarView?.setImageResource(AvatarResources.getAvatarRes(avatar))

        // Set name

        fun name(): String? {
            return if (user.profile?.name.isNullOrEmpty()) {
                val uid = user.profile?.uid
                if (!uid.isNullOrEmpty() && uid.contains("-")) {
                    uid.substringAfter("-", uid)
                } else {
                    ""
                }
            } else {
                user.profile?.name
            }
        }

        val backupUid = user.profile?.uidInt
        val nameString = name()

        // Falls back to "***" plus the first two characters of uidInt, e.g. 98765 gives "***98"
        // and 7 gives "***7". With no uidInt either, the name view keeps its old text.
        if (!nameString.isNullOrEmpty()) {
            nameView?.text = nameString
        } else {
            if (backupUid != null) {
                // Fall back to a masked prefix of the numeric uid
                val length = backupUid.toString().length
                val string =
                    if (length > 2) backupUid.toString().subSequence(0, 2).toString() else backupUid.toString()
                nameView?.text = "***$string"
            }
        }

        // This switch uses the row user's own userType, not the adapter's. For LISTEN users it
        // overwrites the status from the signed-in user's muteList whenever that list exists,
        // replacing the uidInts-based text set earlier; the !! throws on a null profile.
        when (user.userType) {
            UserType.LISTEN -> {
                FirestoreUserQueries.currentUser?.muteList?.let { muteList ->
                    if (muteList.contains(user.profile!!.uidInt?.toLong())) {
                        contentStatusView?.text = holder.itemView.context.getString(R.string.user_mute)
                    } else {
                        contentStatusView?.text = holder.itemView.context.getString(R.string.user_speak)
                    }
                }
            }

            else -> {
                // Do nothing
            }
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }

    /**
     * True when this row's user has the signed-in user's uid in their blockList. A null blockList
     * gives false; with no signed-in user the lookup is for a null uid.
     */
    private fun isUserBlock(user: FirestoreUser): Boolean =
        user.blockList?.contains(FirestoreUserQueries.currentUser?.profile?.uid) ?: false

    /**
     * Each holder keeps its generated binding so bind code can reach child views, and uses the
     * binding's rootLayout as the item view.
     */
    inner class ItemUserInChannelViewHolder(val binding: ItemUserInChannelBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    inner class ItemUserTalkingInChannelViewHolder(val binding: ItemUserTalkingInChannelBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    inner class ItemUserFollowInChannelViewHolder(val binding: ItemUserFollowInChannelBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    inner class ItemUserFollowingInChannelViewHolder(val binding: ItemUserFollowingInChannelBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    inner class ItemUserFollowerInChannelViewHolder(val binding: ItemUserFollowerInChannelBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    inner class ItemUserBlockInChannelViewHolder(val binding: ItemUserBlockInChannelBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)
}

/*
 * Shows the people in a voice channel (talking, listening and followed) and offers buttons that
 * share an invitation to the channel. onCreate reads the channel name and talking uids from the
 * intent and closes the screen unless the RTC engine reports a connection. While connected, it
 * registers Firestore snapshot listeners and keeps their registrations so onDestroy can remove
 * them. The activity also joins the application's RTC handler list, so onRemoteSpeakStart and
 * onUserOffline keep the talking-uid list current. A share click sets shareType and hands
 * ShareHelper a callback that sends the content and hides the spinners, then shows the spinner for
 * that type; a banner ad is attached in onStart and detached in onStop.
 */
package walkie.talkie.talk.user

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import com.applovin.sdk.AppLovinSdk
import com.bytedance.sdk.open.aweme.base.ImageObject
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory
import com.bytedance.sdk.open.tiktok.api.TiktokOpenApi
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.firestore.ListenerRegistration
import com.jaeger.library.StatusBarUtil
import com.snapchat.kit.sdk.SnapCreative
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory
import com.snapchat.kit.sdk.creative.media.SnapSticker
import com.snapchat.kit.sdk.creative.models.SnapContent
import com.snapchat.kit.sdk.creative.models.SnapLiveCameraContent
import timber.log.Timber
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.R
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.databinding.ActivityChannelUsersBinding
import walkie.talkie.talk.event.PlaceholderEvent
import walkie.talkie.talk.kotlinEx.ActivityExt
import walkie.talkie.talk.utils.AppUtils
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.model.UserType
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.utils.BannerAdViewModel
import walkie.talkie.talk.utils.RxBus
import walkie.talkie.talk.utils.ShareHelper
import walkie.talkie.talk.utils.ShareHelper.ResultCallback
import walkie.talkie.talk.utils.ShareHelper.ShareChannel
import walkie.talkie.talk.utils.UriUtils
import walkie.talkie.talk.viewmodels.MainViewModel
import walkie.talkie.talk.views.WrapLinearLayoutManager
import java.io.File

class ChannelUsersActivity : BaseActivity<ActivityChannelUsersBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Sets all five spinners to INVISIBLE, which keeps their layout space, so no spinner stays
         * showing once a share result has been handled; each share callback calls this.
         */
        private fun hideShareButtons(activity: ChannelUsersActivity) {
            activity.binding.spinnerBottom.isInvisible = true
            activity.binding.spinnerCenter.isInvisible = true
            activity.binding.spinnerLeft.isInvisible = true
            activity.binding.spinnerRight.isInvisible = true
            activity.binding.spinnerTop.isInvisible = true

        }

        /**
         * Rebuilds the listen list as the followers whose profile uid is not among the guests'
         * profile uids. Example: guest uids 1 and 2, and followers with uid 2, uid 3 and no
         * profile, give the uid 3 follower and the one without a profile. A null profile is
         * dropped only if some guest also has a null profile. The adapter's whole list is replaced
         * and redrawn, so this must run on the UI thread, which ListenUsersListener arranges.
         */
        fun updateListenUsers(
            guestUsers: List<FirestoreUser>,
            followers: List<FirestoreUser>,
            activity: ChannelUsersActivity
        ) {

            val listenUsers = followers.filter { follower ->
                !guestUsers.map { it.profile?.uidInt }.contains(follower.profile?.uidInt)
            }

            activity.listenAdapter.apply {
                users = listenUsers.toMutableList()
                notifyDataSetChanged()
            }
        }

    }



    val TAG = ChannelUsersActivity::class.java.name

    /**
     * Set from the intent in onCreate and empty when the extra is missing; the lazies below that
     * read it throw if touched before then.
     */
    lateinit var channel: String

    var subscription: io.reactivex.disposables.Disposable? = null

    /**
     * Talking users show in guestList, listen users in memberList and followed users in adminList,
     * which onCreate hides when connected.
     */
    val talkingAdapter = UserAdapter(UserType.TALKING)
    val listenAdapter = UserAdapter(UserType.LISTEN)
    val followedAdapter = UserAdapter(UserType.FOLLOWED)

    /**
     * RTC uids of the users now talking: seeded from the talking_users extra, grown by
     * onRemoteSpeakStart and shrunk by onUserOffline; the whole list is sent with each user query.
     */
    private val talkingUserIds = arrayListOf<Int>()
    /**
     * Every Firestore listener registered in onCreate, so onDestroy can remove them all and no
     * snapshot reaches the destroyed activity.
     */
    private val listenerRegistrations = arrayListOf<ListenerRegistration>()
    /**
     * Starts empty; ListenUsersListener reads it as the guest list that listen users are filtered
     * against.
     */
    var users: List<FirestoreUser> = arrayListOf()


    private val tiktokApi: TiktokOpenApi by lazy { TikTokOpenApiFactory.create(this) }

    private val snapKitApi: SnapCreativeKitApi by lazy {
        SnapCreative.getApi(this)
    }

    private val snapMediaFactory: SnapMediaFactory by lazy {
        SnapCreative.getMediaFactory(this)
    }

    /**
     * Sticker image for Snap shares, written from shareCard into the app cache directory on each
     * share.
     */
    private val stickerFile: File by lazy {
        File(this.cacheDir, "sticker.png")
    }

    /**
     * The two TikTok images live in the external cache directory, and their file paths, not the
     * files, are handed to the TikTok SDK.
     */
    private val tiktokOneFile: File by lazy {
        File(this.externalCacheDir, "tiktok_one.png")
    }

    private val tiktokTwoFile: File by lazy {
        File(this.externalCacheDir, "tiktok_two.png")
    }

    /** The share text, laid out at its own size, that the sticker and TikTok images are drawn from. */
    private val shareCard: TextView by lazy {
        TextView(this).apply {
            text = ShareHelper.shareText(context, channel, "")
            // A zero spec is MeasureSpec.UNSPECIFIED, so the view takes the natural size of its
            // text; layout then gives it bounds so it can be drawn into an image.
            measure(0, 0)
            layout(0, 0, measuredWidth, measuredHeight)
        }
    }

    /**
     * True only when the channel name begins with an underscore, as in "_abc".
     */
    private val channelHasUnderscore: Boolean by lazy {
        if (channel.startsWith("_")) {
            true
        } else {
            false
        }
    }

    /**
     * Examples: "_abc_1" gives "abc_1" because only the leading underscore is dropped, "abc_1"
     * gives "abc", and "abc" stays "abc". Snap shares use this name.
     */
    private val channelBaseName: String by lazy {
        if (channelHasUnderscore) {
            channel.removePrefix("_")
        } else {
            // A leading underscore was handled above, so any underscore here sits past position
            // zero; when there is none, indexOf gives -1 and the name is kept whole.
            if (channel.indexOf("_") > 0) {
                channel.substring(0, channel.indexOf("_"))
            } else {
                channel
            }
        }
    }

    /**
     * Set by onClick before each share and read by the share callbacks and the spinner block;
     * OTHER shows no spinner.
     */
    private var shareType = ShareChannel.OTHER

    /**
     * The store comes from this activity, so the view model lives as long as it does.
     */
    private val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        ViewModelStoreProvider(this),
        { ActivityExt.viewModelFactory(this) }
    )

    override fun createBinding(): ActivityChannelUsersBinding {
        return ActivityChannelUsersBinding.inflate(layoutInflater)
    }

    override fun getBackgroundView(): View? {
        return binding.listContainer
    }

    /**
     * The channel and talking uids are read from the intent before any listener or query uses
     * them, and the connection check decides whether the screen stays open.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(CloseClickListener(this))
        
        val app = application as WalkieApplication
        // Registers this activity for RTC callbacks; onDestroy removes it again.
        app.rtcEventHandler.handlers.add(this)

        binding.kickIcon.setOnClickListener(this)
        // Each share frame is shown only when the package checked for it is installed, and the
        // third frame accepts either of two package names.
        binding.blockFrame.isVisible = AppUtils.isPackageInstalled(
            this,
            "com.whatsapp"
        )
        binding.inviteIcon.setOnClickListener(this)
        binding.actionFrame.isVisible = AppUtils.isPackageInstalled(
            this,
            "com.snapchat.android"
        )
        binding.actionIcon.setOnClickListener(this)
        binding.inviteFrame.isVisible = AppUtils.isPackageInstalled(
            this,
            "com.zhiliaoapp.musically"
        ) || AppUtils.isPackageInstalled(
            this,
            "com.ss.android.ugc.trill"
        )
        binding.inviteTiktok.setOnClickListener(this)
        binding.blockIcon.setOnClickListener(this)
        channel = intent.getStringExtra("channel") ?: ""

        // A missing extra yields an empty list, so no guest query is sent.
        val users = intent.getIntegerArrayListExtra("talking_users") ?: listOf<Int>()
        talkingUserIds.addAll(users)

        binding.guestList.layoutManager = WrapLinearLayoutManager(this)
        binding.guestList.adapter = talkingAdapter
        binding.memberList.layoutManager = WrapLinearLayoutManager(this)
        binding.memberList.adapter = listenAdapter
        binding.adminList.layoutManager = WrapLinearLayoutManager(this)
        binding.adminList.adapter = followedAdapter

        val state = rtcEngine().connectionState

        // Without a live connection the screen finishes at once; a connected screen with an empty
        // channel stays open but registers no listeners.
        if (state == io.agora.rtc.Constants.CONNECTION_STATE_CONNECTED) {
            if (channel.isNotEmpty()) {
                val callback = ChannelUsersUpdater(this)

                // A name that starts with an underscore is looked up in the secrets collection,
                // and any other name in the channels collection.
                val channelRef =
                    if (channel.startsWith("_")) FirestoreUserQueries.secretsRef.document(channel)
                    else FirestoreUserQueries.channelsRef.document(channel)

                listenerRegistrations.add(channelRef.addSnapshotListener(UserListSnapshotListener(this)))

                if (talkingUserIds.isNotEmpty()) {
                    FirestoreUserQueries.queryUsersByIntUids(talkingUserIds.toList(), callback)
                }

                val usersRef = FirestoreUserQueries.getUserDocument()
                // The user document and the follower and following refs may be null, in which case
                // no listener is added or recorded.
                usersRef?.addSnapshotListener(ChannelUsersListener(this))?.let { listenerRegistrations.add(it) }


                binding.emptyText.isVisible = false

                binding.adminList.isVisible = false
                val followersRef = FirestoreUserQueries.getFollowersRef()
                followersRef?.addSnapshotListener(ChannelFollowersListener(this))?.let { listenerRegistrations.add(it) }
                val followingRef = FirestoreUserQueries.getFollowingRef()
                followingRef?.addSnapshotListener(UserListListener(this))?.let { listenerRegistrations.add(it) }

                RxBus.instance.post(PlaceholderEvent())
            }
        } else {
            // finish does not stop this method, so the purchases observer below is still attached.
            finish()
        }
        mainViewModel.purchases.observe(this, UserListObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()

        val app = application as WalkieApplication
        app.rtcEventHandler.handlers.remove(this)

        // Stops every snapshot listener started in onCreate; clearing the list means a later pass
        // cannot remove them twice.
        listenerRegistrations.forEach { it.remove() }
        listenerRegistrations.clear()
    }

    /**
     * The banner is attached on each start and detached on each stop, so it is bound only while
     * the screen is visible.
     */
    override fun onStart() {
        super.onStart()
        loadBannerAd()
    }

    override fun onStop() {
        super.onStop()
        BannerAdViewModel.instance.detachBannerAd(binding.bannerMopubview)
    }

    private fun loadBannerAd() {

        // id holds whether the AppLovin SDK has finished initialising, not an identifier.
        val id = AppLovinSdk.getInstance(applicationContext).isInitialized

        // The banner shows only when the SDK is ready and purchases is null or empty; any purchase
        // hides it.
        if (id && mainViewModel.purchases.value.isNullOrEmpty()) {
            binding.bannerMopubview.isVisible = true
            BannerAdViewModel.instance.attachBannerAd(binding.bannerMopubview)
            BannerAdViewModel.instance.showBannerAd()

            EventTracker.logEvent("ads_load")
        } else {
            binding.bannerMopubview.isVisible = false
        }

    }


    /**
     * A user who starts talking is added once. The query is then sent again with the full id list,
     * not just the new id.
     */
    override fun onRemoteSpeakStart(uid: Int) {
        if (!talkingUserIds.contains(uid)) {
            talkingUserIds.add(uid)

            val callback = ChannelUsersUpdater(this)
            if (talkingUserIds.isNotEmpty()) {
                FirestoreUserQueries.queryUsersByIntUids(talkingUserIds.toList(), callback)
            }
        }
    }

    /**
     * Removes the uid by value and does nothing if it is absent; the UI update is posted to the
     * main thread with runOnUiThread.
     */
    override fun onUserOffline(uid: Int) {
        talkingUserIds.remove(uid)
        runOnUiThread(RemoveUserRunnable(this, uid))
    }

    /**
     * Each share icon sets shareType, starts ShareHelper.share with a callback that sends the
     * result and hides the spinners, and logs a share event; the block after the when then shows
     * the spinner for that type.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.kick_icon -> {
                shareType = ShareChannel.SMS
                ShareHelper.share(
                    this,
                    channel,
                    shareType,
                    object : ResultCallback {
                        override fun onResult(result: String) {
                            ShareHelper.shareToChannel(
                                this@ChannelUsersActivity,
                                channel,
                                result,
                                shareType
                            )
                            hideShareButtons(this@ChannelUsersActivity)
                        }
                    })

                EventTracker.logEvent(
                    "share",
                    "message",
                    "2"
                )
            }
            R.id.action_icon -> {
                shareType = ShareChannel.SNAPCHAT

                //#Snapchat LiveCameraContent

                try {
                    // Snap shares pass channelBaseName rather than the raw channel name.
                    ShareHelper.share(
                        this,
                        channelBaseName,
                        shareType,
                        object : ResultCallback {
                            override fun onResult(result: String) {
                                // This is a live camera share: the attachment link is the share
                                // result, and the sticker is shareCard saved as a 300 by 300 PNG.
                                val snapContent: SnapContent = SnapLiveCameraContent()

                                snapContent.setAttachmentUrl(result)
                                val snapStickerFromFile: SnapSticker =
                                    snapMediaFactory.getSnapStickerFromFile(ShareHelper.writePng(shareCard, stickerFile))
                                snapStickerFromFile.height = 300f
                                snapStickerFromFile.width = 300f
                                snapStickerFromFile.setPosX(0.8f)
                                snapStickerFromFile.setPosY(0.6f)
                                snapStickerFromFile.setRotationDegreesClockwise(0.0f)


                                snapContent.snapSticker = snapStickerFromFile
                                snapKitApi.send(snapContent)
                                hideShareButtons(this@ChannelUsersActivity)
                            }
                        })
                } catch (e: Exception) {
                    // An exception thrown by the share call is printed and dropped, and the share
                    // event below is still logged.
                    e.printStackTrace()
                }

                EventTracker.logEvent(
                    "share",
                    "snapchat",
                    "2"
                )
            }
            R.id.invite_icon -> {
                shareType = ShareChannel.WHATAPP
                ShareHelper.share(
                    this,
                    channel,
                    shareType,
                    object : ResultCallback {
                        override fun onResult(result: String) {
                            ShareHelper.shareToChannel(
                                this@ChannelUsersActivity,
                                channel,
                                result,
                                shareType
                            )
                            hideShareButtons(this@ChannelUsersActivity)
                        }
                    })
                EventTracker.logEvent(
                    "share",
                    "whatapp",
                    "2"
                )
            }
            R.id.block_icon -> {
                shareType = ShareChannel.MORE
                ShareHelper.share(
                    this,
                    channel,
                    shareType,
                    object : ResultCallback {
                        override fun onResult(result: String) {
                            ShareHelper.shareToChannel(
                                this@ChannelUsersActivity,
                                channel,
                                result,
                                shareType
                            )
                            hideShareButtons(this@ChannelUsersActivity)
                        }
                    })
                EventTracker.logEvent("share", "more", "2")
            }
            R.id.invite_tiktok -> {

                // TikTok has no callback: the request is built and sent at once, and no spinner is
                // shown for it.
                shareType = ShareChannel.TIKTOK

                // Both images are drawn from the share text into the external cache directory.
                val files = arrayListOf(
                    UriUtils.getPathFromUri(this, ShareHelper.writePng(shareCard, tiktokOneFile).toUri()),
                    UriUtils.getPathFromUri(this, ShareHelper.writePng(shareCard, tiktokTwoFile).toUri())
                )


                // Create share request instance.
                val req = Share.Request()
                val imageObject = ImageObject()
                val mediaContent = MediaContent()
                // Both paths point to copies of the same shareCard image.
                imageObject.mImagePaths = files

                mediaContent.mMediaObject = imageObject

                req.mMediaContent = mediaContent

                // Names the activity that the TikTok SDK returns its share result to.
                req.callerLocalEntry = "walkie.talkie.talk.MainActivity"

                Timber.d("Share uris: $files")

                // Send share request to TikTok.
                tiktokApi.share(req)
                EventTracker.logEvent("share", "tiktok", "2")
            }
            else -> shareType = ShareChannel.OTHER

        }

        // Spinners appear only when Google Play services reports SUCCESS; otherwise no spinner is
        // shown, whatever was clicked.
        val checked =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
        if (checked) {
            when (shareType) {
                // SMS uses the bottom spinner, WHATAPP the center, SNAPCHAT the left and MORE the
                // top; TIKTOK and OTHER show none.
                ShareChannel.SMS -> {
                    binding.spinnerBottom.isVisible = true
                    binding.spinnerCenter.isInvisible = true
                    binding.spinnerLeft.isInvisible = true
                    binding.spinnerRight.isInvisible = true
                    binding.spinnerTop.isInvisible = true
                }
                ShareChannel.WHATAPP -> {
                    binding.spinnerBottom.isInvisible = true
                    binding.spinnerCenter.isVisible = true
                    binding.spinnerLeft.isInvisible = true
                    binding.spinnerRight.isInvisible = true
                    binding.spinnerTop.isInvisible = true
                }
                ShareChannel.SNAPCHAT -> {
                    binding.spinnerBottom.isInvisible = true
                    binding.spinnerCenter.isInvisible = true
                    binding.spinnerLeft.isVisible = true
                    binding.spinnerRight.isInvisible = true
                    binding.spinnerTop.isInvisible = true
                }
                ShareChannel.TIKTOK -> {
                    binding.spinnerBottom.isInvisible = true
                    binding.spinnerCenter.isInvisible = true
                    binding.spinnerLeft.isInvisible = true
                    binding.spinnerRight.isInvisible = true
                    binding.spinnerTop.isInvisible = true
                }
                ShareChannel.MORE -> {
                    binding.spinnerBottom.isInvisible = true
                    binding.spinnerCenter.isInvisible = true
                    binding.spinnerLeft.isInvisible = true
                    binding.spinnerRight.isInvisible = true
                    binding.spinnerTop.isVisible = true
                }
                else -> {
                }
            }
        }

    }

}

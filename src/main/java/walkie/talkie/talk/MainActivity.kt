/*
 * Runs the main push-to-talk screen. The user picks or types a channel name, the activity maps it
 * to an engine channel and joins it through the shared rtcEngine, and the engine's callbacks
 * (join, leave, role change, remote speakers, connection state) drive the UI and the Firestore
 * speaker and status writes. Channel names and user counts come from Firestore queries and
 * listeners and are kept in channelList and channelUserCounts, which ChannelAdapter and the count
 * label read. Names starting with '_' are secret and shown masked, while global names carry a
 * language suffix. Deep links, dynamic links, push intents and RxBus events all lead into
 * joinChannel or a channel switch. Banner, interstitial and rewarded ads are set up in onCreate
 * and released in onDestroy.
 */
package walkie.talkie.talk

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory
import com.bytedance.sdk.open.tiktok.TikTokOpenConfig
import com.bytedance.sdk.open.tiktok.api.TiktokOpenApi
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.GdprHelper
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import walkie.talkie.talk.base.AppContextHolder
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.databinding.ActivityAudioRoomBinding
import walkie.talkie.talk.databinding.ItemChannelBinding
import walkie.talkie.talk.databinding.ItemUserAvatarBinding
import walkie.talkie.talk.event.ChannelEvent
import walkie.talkie.talk.event.ProfileUpdatedEvent
import walkie.talkie.talk.event.ShowInterstitialEvent
import walkie.talkie.talk.kotlinEx.getViewModelFactory
import walkie.talkie.talk.kotlinEx.setOnSingleClickListener
import walkie.talkie.talk.push.PushReporter
import walkie.talkie.talk.rate.AppRateHelper
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.model.PermissionItem
import walkie.talkie.talk.repository.remote.FireAndForgetCallback
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.repository.remote.RemoteApiFactory
import walkie.talkie.talk.user.ChannelUsersActivity
import walkie.talkie.talk.user.FollowsActivity
import walkie.talkie.talk.user.UserCallback
import walkie.talkie.talk.user.UserPopup
import walkie.talkie.talk.utils.BannerAdViewModel
import walkie.talkie.talk.utils.RxBus
import guru.ads.applovin.max.AdActivityHolder
import guru.ads.applovin.max.AmazonBidCallback
import guru.ads.applovin.max.InterstitialBidCallback
import guru.ads.applovin.max.MaxInterstitialManager
import guru.ads.applovin.max.RewardedAdManager
import guru.ads.applovin.max.RewardedBidCallback
import guru.ads.applovin.max.SdkInitMuteListener
import walkie.talkie.talk.utils.SecretChannelStore
import walkie.talkie.talk.utils.TopicSubscriber
import walkie.talkie.talk.viewmodels.BillingViewModel
import walkie.talkie.talk.viewmodels.ConnectionState
import walkie.talkie.talk.viewmodels.MainViewModel
import walkie.talkie.talk.views.ScreenUtils
import walkie.talkie.talk.views.ShareDialog
import walkie.talkie.talk.views.WrapLinearLayoutManager

/**
 * The engine callbacks overridden below reach this activity after joinChannel adds it to the
 * application's rtcEventHandler.handlers. onLeaveChannel removes it again unless a switch is under
 * way. onReq, onResp and onErrorIntent are the share SDK's IApiEventHandler callbacks, which
 * tiktokApi.handleIntent feeds in onCreate.
 */
class MainActivity : BaseActivity<ActivityAudioRoomBinding>(), IApiEventHandler {
    private var tiktokApi: TiktokOpenApi? = null
    /**
     * Set by loadInterstitialAd once a manager exists and cleared by onAdLoaded or onLoadFailed.
     * While it is set, further load calls return at once, so loads never overlap.
     */
    @Volatile private var adLoading = false
    /**
     * Stays null until the ad setup assigns it. loadInterstitialAd and showAdIfReady do nothing
     * with a null value, and onDestroy releases it only when it is set.
     */
    internal var interstitialAd: MaxInterstitialManager? = null
    // Rejoin flag for returning to app while speaking
    @Volatile private var rejoinPending = false
    // Channel switching flag to prevent premature logout
    @Volatile private var switchingChannel = false
    @Volatile private var interstitialShown = false
    /**
     * Guards loadRewardedAd against a second request. rewardedListener clears it on both success
     * and failure.
     */
    @Volatile private var rewardedLoading = false
    /**
     * onPause sets it and onResume clears it. The periodic channel refresh in onCreate keeps
     * ticking but skips its work while it is true.
     */
    @Volatile private var paused = false

    /**
     * Anchor view for the share dialog that onJoinChannelSuccess opens on its own. onCreate points
     * it at the share button, and setShareView can replace it.
     */
    private var shareView: View? = null

    private var userCallback: UserCallback? = null

    @Volatile private var inChannel = false

    /**
     * Snapshot listener on the joined channel's Firestore document. Each successful join replaces
     * it and each leave removes it, so at most one stays registered.
     */
    private var channelListener: ListenerRegistration? = null

    /**
     * Marks a role change as a push-to-talk press. onClientRoleChanged reacts only while this is
     * true. onCallClicked clears it so the short broadcast of the call chime plays no begin or end
     * sounds.
     */
    @Volatile private var callMode = false
    /**
     * True from the audience-to-broadcaster change until the next role change. The delayed white
     * recolor of the talking indicator applies only while it still holds.
     */
    @Volatile private var speaking = false
    /**
     * Non-null only while a dialog opened by onShareClicked is up. Its dismiss listener clears the
     * field, so at most one share dialog shows at a time.
     */
    @Volatile private var shareDialog: ShareDialog? = null
    /**
     * Timer that opens the share dialog some seconds after a join. A new join disposes of the
     * previous timer, and onDestroy disposes of it too.
     */
    @Volatile private var delayedShareSub: Disposable? = null
    /**
     * Created in onJoinChannelSuccess to start the recorder service. leaveChannel uses it to stop
     * that same service.
     */
    private var recorderIntent: Intent? = null
    /**
     * Set when the timed share dialog fires. After that, later joins schedule no more timed
     * dialogs.
     */
    @Volatile private var shareShown = false
    /**
     * A single Toast is kept so each showToast call cancels and replaces the message already on
     * screen.
     */
    private var toast: Toast? = null
    /**
     * Set in onCreate to the view model's connectionState. Posts made through the safe call before
     * then are dropped.
     */
    private var connectionState: MutableLiveData<ConnectionState>? = null
    private var vibrator: Vibrator? = null
    /**
     * The rewarded-ad callbacks are forwarded to this sheet whenever it implements
     * RewardedAdManager.Listener.
     */
    internal var privateChannelSheet: CustomBottomPrivateChannel? = null
    private var privateChannelPopup: CustomBottomPrivateChannel? = null
    private var channelPopup: ShareSecretChannelPopup? = null
    private var backPopup: BasePopupView? = null
    private var userSheet: UserPopup? = null
    private var followSheet: UserPopup? = null
    private var configSub: Disposable? = null
    /**
     * checkChannelAndJoin looks for a matching secret channel only while this is true.
     * moveToChannel clears it.
     */
    @Volatile private var autoJoin = false

    private val viewModel: MainViewModel by viewModels { getViewModelFactory() }

    /**
     * The name on display. Secret names keep their leading '_'. After a global join,
     * onJoinChannelSuccess reduces it to the base name without the language suffix.
     */
    @Volatile private var currentChannel = ""
    /**
     * The name that the Done key and the talk button try to join. The text watcher keeps it upper
     * case and leaves it untouched while the field shows a masked secret name.
     */
    @Volatile private var inputChannel = ""
    /**
     * Default channels first, then Firestore channel names by descending user count, with known
     * secret channels put in front. moveToChannel walks this order.
     */
    @Volatile private var channelList = ArrayList<String>()
    /**
     * User counts keyed by the Firestore `name` value, which is the engine channel name. The
     * Firestore query callbacks and the joined channel's listener write it, and the count label,
     * checkChannelFull and the adapter rows read it.
     */
    @Volatile private var channelUserCounts = HashMap<String, Long>()

    private val channelAdapter = ChannelAdapter()
    private val casterAdapter = LiveCasterAdapter()
    /**
     * configSub in onCreate reloads the banner for each true value. rewardedListener posts false
     * after a failed rewarded load.
     */
    private var adLoadedSubject = PublishSubject.create<Boolean>()
    @Volatile private var leftChannel = ""
    /**
     * Read once when the activity is built. While it is true, banners, interstitials and the
     * rewarded preload are all skipped.
     */
    internal var premiumUser = LocalPreferences.isPremium()
    /**
     * Uids currently talking in the joined channel. The engine callbacks write it and the UI reads
     * it, so the list is synchronized. Copies of it are handed to Firestore and to the user-list
     * screen.
     */
    private val currentChannelSpeakers: MutableList<Int> = Collections.synchronizedList(ArrayList<Int>())

    /**
     * Posted by showHintBanner. The visibility check makes it a no-op when the banner was already
     * closed by a tap.
     */
    private val hideHintRunnable = Runnable {
        if (binding.hintLayout.isVisible) {
            binding.hintLayout.visibility = View.GONE
        }
    }

    /**
     * Built on first access with this activity's listener. onDestroy reads value, so the manager
     * is created at the latest then, even if no rewarded ad was ever requested.
     */
    internal val rewardedAdLazy: Lazy<RewardedAdManager> = lazy {
        RewardedAdManager(WeakReference(this), "YOUR_MAX_REWARDED_AD_UNIT_ID", rewardedListener, null)
    }

    /**
     * Closing an ad preloads the next one right away. A failed load feeds retrySubject with a
     * growing delay, and a successful load resets the backoff.
     */
    internal val interstitialListener = object : MaxInterstitialManager.Listener {
        override fun onAdHidden3() {
            EventTracker.logEvent("iads_close")
            interstitialShown = false
            loadInterstitialAd(applicationContext)
        }

        override fun onLoadFailed(adUnitId: String?) {
            // Example of the backoff: the first to fifth failures raise retryCount to 1 through 5
            // and wait 5, 10, 15, 20 and 20 seconds, since 25 s is capped at 20. A sixth failure
            // finds the count at 5 and schedules nothing until a success resets it.
            if (adUnitId != null && retryCount.get() < 5) {
                retryCount.incrementAndGet()
                val delay = Math.min(20000L, 5000L * retryCount.get())
                retrySubject.onNext(Pair(adUnitId, delay))
            }
            // Cleared on every failure, with or without a retry, so the retry's loadInterstitialAd
            // call is not blocked by the guard.
            adLoading = false
            EventTracker.logEvent("iads_failed")
        }

        override fun onAdDisplayed() {
            EventTracker.logEvent("iads_imp")
            interstitialShown = true
        }

        override fun onAdLoaded() {
            retryCount.set(0)
            adLoading = false
            EventTracker.logEvent("iads_loaded")
        }

        override fun onDisplayFailed() {
            EventTracker.logEvent("iads_failed")
        }

        override fun onRevenuePaid() {
        }

        override fun onAdClicked() {
            EventTracker.logEvent("iads_clk")
        }
    }

    /**
     * Each outcome clears rewardedLoading. Loaded, failed, clicked, hidden and started events are
     * logged or passed to privateChannelSheet when that sheet implements this interface, and the
     * other callbacks are empty.
     */
    private val rewardedListener = object : RewardedAdManager.Listener {
        override fun onDisplayFailed() {
        }

        override fun onLoaded(ad: MaxAd?, duration: Long) {
            rewardedLoading = false
            EventTracker.logEvent("rads_loaded")
            (privateChannelSheet as? RewardedAdManager.Listener)?.onLoaded(ad, duration)
        }

        override fun onLoadFailed(adUnitId: String?, duration: Long, error: MaxError?) {
            rewardedLoading = false
            EventTracker.logEvent("rads_failed")
            // A failed load emits false. configSub filters for true, so a failure does not reload
            // the banner.
            adLoadedSubject.onNext(false)
            (privateChannelSheet as? RewardedAdManager.Listener)?.onLoadFailed(adUnitId, duration, error)
        }

        override fun onUserRewarded2() {
        }

        override fun onAdClicked(ad: MaxAd?) {
            EventTracker.logEvent("rads_clk")
            (privateChannelSheet as? RewardedAdManager.Listener)?.onAdClicked(ad)
        }

        override fun onAdDisplayed() {
        }

        override fun onAdHidden(ad: MaxAd?) {
            EventTracker.logEvent("rads_close")
            (privateChannelSheet as? RewardedAdManager.Listener)?.onAdHidden(ad)
        }

        override fun onRewardedVideoCompleted() {
        }

        override fun onRewardedVideoStarted(ad: MaxAd?) {
            (privateChannelSheet as? RewardedAdManager.Listener)?.onRewardedVideoStarted(ad)
        }

        override fun onRevenuePaid() {
        }
    }

    /**
     * Counts consecutive interstitial load failures. onAdLoaded resets it to 0.
     */
    private val retryCount = AtomicInteger(0)

    /**
     * Carries pairs of ad unit id and retry delay in milliseconds from onLoadFailed to the timer
     * set up in init.
     */
    private val retrySubject = PublishSubject.create<Pair<String, Long>>()

    private var disposables = CompositeDisposable()

    /**
     * switchMap drops a waiting timer when a newer failure arrives, so only the latest delay
     * counts. The ad unit id is mapped out but not used: the retry reloads the managed
     * interstitial on the main thread.
     */
    init {
        // Retry loading the interstitial after the delay given with each failure
        disposables.add(
            retrySubject
                .switchMap { retry -> Observable.timer(retry.second, TimeUnit.MILLISECONDS).map { retry } }
                .map { it.first }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadInterstitialAd(applicationContext) }, { Timber.e(it) })
        )
    }

    private var unsetCode = ""

    /**
     * Gaining focus empties the field and opens the channel list. Losing focus either puts the
     * connected channel's name back, or adopts the typed text as the selected channel and checks
     * permissions. In both cases the keyboard is then hidden.
     */
    private val focusListener = View.OnFocusChangeListener { v, hasFocus ->
        val channelInput = v as AppCompatEditText
        if (hasFocus) {
            // Focusing the field wipes its text, including a masked secret name, so the user
            // always types a fresh channel, picked from the channel list shown below it.
            if (binding.talkButton.isActivated) {
                // While connected, the watcher leaves the channel whenever the focused field's
                // text changes. Detaching it around the clear lets the user browse without being
                // disconnected.
                binding.channelInput.removeTextChangedListener(textWatcher)
                channelInput.text?.clear()
                binding.channelInput.addTextChangedListener(textWatcher)
            } else {
                // When not connected, the clear runs through the watcher, which resets
                // inputChannel to an empty string.
                channelInput.text?.clear()
            }
            binding.channelRecycler.visibility = View.VISIBLE
            // The global "normal" look and empty hints apply only when disconnected. A connected
            // channel keeps its online styling while the list is open.
            if (!binding.talkButton.isActivated) {
                binding.channelContainer.setBackgroundResource(R.drawable.background_channel_container_global_normal)
                binding.channelRecycler.setBackgroundResource(R.drawable.background_channel_title_global_normal)
                binding.channelInput.hint = ""
                binding.channelHintText.text = ""
            }
        } else {
            if (binding.talkButton.isActivated) {
                // The field has lost focus here, so the watcher's leave branch does not fire when
                // the name is restored.
                channelInput.setText(currentChannel)
            } else {
                // setChannelName masks a secret name, recomputes currentChannelFull for a global
                // one and redraws the container.
                inputChannel = channelInput.text?.toString() ?: ""
                setChannelName(inputChannel)
                checkAndRequestPermissions(false)
            }

            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * The Done key toggles the connection. When connected it leaves. Otherwise it joins
     * inputChannel if the name has at least two characters. Returning true consumes the action so
     * the keyboard does not handle it again.
     */
    private val editorListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.talkButton.isActivated) {
                leaveChannel()
            } else {
                // The result is not used here because joinChannel checks again and returns early
                // while the microphone is missing.
                checkAndRequestPermissions(false)
                if (inputChannel.length < 2) {
                    showToast(getString(R.string.inval_ck))
                } else {
                    checkChannelAndJoin(inputChannel)
                }
            }
            return@OnEditorActionListener true
        }
        false
    }

    /**
     * Any edit blanks the user-count label. An edit made in the focused field while the engine is
     * connected leaves the channel first.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            binding.userCountText.text = ""
            if (binding.channelInput.isFocused && rtcEngine.connectionState == Constants.CONNECTION_STATE_CONNECTED) {
                leaveChannel()
            }
            var tmp = s?.toString() ?: ""

            // Text containing '*' is the masked display of a secret name. inputChannel then keeps
            // the real name that setChannelName stored.
            if (!tmp.contains("*")) {
                // Rewriting the text re-enters this watcher through setChannelName's setText.
                // Example: typing "room" calls setChannelName("ROOM"). The second pass sees "ROOM"
                // already in upper case, stops rewriting and stores inputChannel = "ROOM".
                if (tmp != tmp.uppercase()) {
                    tmp = tmp.uppercase()
                    setChannelName(tmp)
                    // setText resets the cursor, so it is moved back to the end for further
                    // typing.
                    binding.channelInput.setSelection(binding.channelInput.length())
                }
                inputChannel = tmp.uppercase()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    // Push to talk: broadcast while the button is held
    private val touchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The role is raised only on a live connection. callMode tells onClientRoleChanged
            // that this change is a push-to-talk press, so it plays the start chime and publishes
            // the speaker.
            if (rtcEngine.connectionState == Constants.CONNECTION_STATE_CONNECTED) {
                callMode = true
                rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
            }
            // Consuming DOWN, and UP or CANCEL below, keeps the button's own touch handling,
            // including click dispatch, from running for these events.
            return@OnTouchListener true
        } else if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            // Release lowers the role only after a press has set callMode. callMode itself stays
            // true until onCallClicked clears it.
            if (callMode) {
                rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
            }
            return@OnTouchListener true
        }
        false
    }

    /**
     * The required flag decides whether a denial blocks joining. RECORD_AUDIO is always required.
     * BLUETOOTH_CONNECT is added and required from API 31. POST_NOTIFICATIONS is added from API 33
     * as optional.
     */
    private val permissions: Array<PermissionItem> = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf(
            PermissionItem("android.permission.RECORD_AUDIO", true),
            PermissionItem("android.permission.BLUETOOTH_CONNECT", true),
            PermissionItem("android.permission.POST_NOTIFICATIONS", false)
        )
    } else if (Build.VERSION.SDK_INT >= 31) {
        arrayOf(
            PermissionItem("android.permission.RECORD_AUDIO", true),
            PermissionItem("android.permission.BLUETOOTH_CONNECT", true)
        )
    } else {
        arrayOf(PermissionItem("android.permission.RECORD_AUDIO", true))
    }

    /**
     * Upper-case engine-style name with the language suffix, such as "ROOM_DE". It is the key for
     * the count label and the channel extra sent to the user list.
     */
    @Volatile private var currentChannelFull = ""

    /**
     * Returns whether every required permission was already granted before any dialog appears.
     * Missing required ones are requested, and optional ones too when requestAll is true. Example
     * on API 33 with the microphone and Bluetooth granted but notifications denied: false requests
     * nothing and returns true, while true requests POST_NOTIFICATIONS and still returns true.
     * Request code 16 is the one onRequestPermissionsResult handles.
     */
    private fun checkAndRequestPermissions(requestAll: Boolean): Boolean {
        val notGrantedList = arrayListOf<PermissionItem>()
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(this, it.permission) != PackageManager.PERMISSION_GRANTED) {
                notGrantedList.add(it)
            }
        }
        val micAllowed = notGrantedList.firstOrNull { it.required } == null
        val reqList = notGrantedList.filter { it.required || requestAll }
        val reqPermissions = reqList.map { it.permission }.toTypedArray()

        if (reqPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, reqPermissions, 16)
        }

        return micAllowed
    }

    /**
     * Picks one of four looks from the connection state and whether currentChannel starts with
     * '_'. It reads currentChannel, so setChannelName must update that field before calling it.
     */
    private fun updateConnectionUi() {
        if (rtcEngine.connectionState == Constants.CONNECTION_STATE_CONNECTED) {
            binding.statusText.setText(R.string.connected)
            binding.statusText.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.userCountText.setTextColor(ContextCompat.getColor(this, R.color.text_input_title_color))
            binding.channelInput.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.channelHintText.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.talkingIndicator.visibility = View.VISIBLE
            if (currentChannel.startsWith("_")) {
                binding.globalLabel.visibility = View.INVISIBLE
                binding.lockIcon.visibility = View.VISIBLE
                binding.lockIcon.setColorFilter(ContextCompat.getColor(this, R.color.white))
                binding.channelContainer.setBackgroundResource(R.drawable.background_channel_container_secret_online)
                binding.channelRecycler.setBackgroundResource(R.drawable.background_channel_title_secret_selected)
                binding.talkingIndicator.setColorFilter(ContextCompat.getColor(this, R.color.colorR))
            } else {
                binding.lockIcon.visibility = View.INVISIBLE
                binding.globalLabel.visibility = View.VISIBLE
                binding.globalLabel.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.channelContainer.setBackgroundResource(R.drawable.background_channel_container_global_online)
                binding.channelRecycler.setBackgroundResource(R.drawable.background_channel_title_global_selected)
                binding.talkingIndicator.setColorFilter(ContextCompat.getColor(this, R.color.colorG))
            }
        } else {
            binding.statusText.setText(R.string.disconnected)
            binding.statusText.setTextColor(ContextCompat.getColor(this, R.color.text_unactived_color))
            binding.userCountText.setTextColor(ContextCompat.getColor(this, R.color.text_unactived_color))
            binding.channelInput.setTextColor(ContextCompat.getColor(this, R.color.text_disconnected_title_color))
            binding.channelHintText.setTextColor(ContextCompat.getColor(this, R.color.text_disconnected_title_color))
            binding.talkingIndicator.visibility = View.INVISIBLE
            if (currentChannel.startsWith("_")) {
                binding.channelContainer.setBackgroundResource(R.drawable.background_channel_container_secret_normal)
                binding.channelRecycler.setBackgroundResource(R.drawable.background_channel_title_secret_normal)
                binding.lockIcon.visibility = View.VISIBLE
                binding.globalLabel.visibility = View.INVISIBLE
                binding.lockIcon.setColorFilter(ContextCompat.getColor(this, R.color.text_channel_inactive_color))
            } else {
                binding.channelContainer.setBackgroundResource(R.drawable.background_channel_container_global_normal)
                binding.channelRecycler.setBackgroundResource(R.drawable.background_channel_title_global_normal)
                binding.lockIcon.visibility = View.INVISIBLE
                binding.globalLabel.visibility = View.VISIBLE
                binding.globalLabel.setTextColor(ContextCompat.getColor(this, R.color.text_disconnected_title_color))
            }
        }
    }

    /**
     * The activated talk button is what the focus, editor and leave handlers read as "connected",
     * so this state must be set together with the engine join.
     */
    private fun showConnectedState() {
        updateConnectionUi()
        binding.talkButton.isActivated = true
        binding.talkButton.setBackgroundResource(R.drawable.background_leave_button)
        binding.talkButton.setText(R.string.connect)
        binding.callButton.isActivated = true
        binding.callButton.isEnabled = true
        binding.speakerButton.isActivated = true
        refreshUserCount()
    }

    /**
     * refreshUserCount runs only when the speaker button was still activated, that is, once per
     * switch from connected to disconnected.
     */
    private fun showDisconnectedState() {
        binding.talkButton.isActivated = false
        binding.talkButton.text = ""
        binding.talkButton.setBackgroundResource(R.drawable.background_leave_disable_button)
        binding.callButton.isActivated = false
        binding.callButton.isEnabled = false
        updateConnectionUi()
        if (binding.speakerButton.isActivated) {
            binding.speakerButton.isActivated = false
            refreshUserCount()
        }
    }

    /**
     * Order matters. The name is shown first, so a join that waits on the permission dialog can be
     * resumed from the field by onRequestPermissionsResult. Then the engine name is derived,
     * length and capacity are checked, a live session is left, this handler is registered, audio
     * is set up as audience, the join is issued and CONNECTING is posted.
     */
    internal fun joinChannel(channel: String) {
        if (TextUtils.isEmpty(channel)) return

        setChannelName(channel)

        if (!checkAndRequestPermissions(false)) {
            return
        }

        val realChannel = engineChannel(channel)

        // The length is checked on the name as given, so "A" is rejected while "_A" passes.
        if (channel.length < 2) {
            showToast(getString(R.string.inval_ck))
        } else if (checkChannelFull(realChannel)) {
            binding.statusText.text = getString(R.string.channel_full)
            binding.statusText.postDelayed({ updateConnectionUi() }, 500)
        } else {
            // If already connected, leave current channel first
            if (rtcEngine.connectionState == Constants.CONNECTION_STATE_CONNECTED) {
                // Leaving first avoids overlapping sessions. The leave callback keeps this handler
                // registered only while switchingChannel is set, so it is set here: the join's
                // callbacks arrive after the leave's.
                leaveChannel()
                switchingChannel = true
            }
            (application as WalkieApplication).rtcEventHandler.handlers.add(this)

            // Every join starts as audience with the speakerphone on and volume reports every 200
            // ms. The role turns to broadcaster only while the talk button is held.
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
            rtcEngine.setEnableSpeakerphone(true)
            rtcEngine.adjustRecordingSignalVolume(100)
            rtcEngine.enableAudioVolumeIndication(200, 3, true)

            // Without a stored user the join passes uid 0.
            rtcEngine.joinChannel(null, realChannel, null, LocalPreferences.getUser()?.uidInt ?: 0)

            // The name is recorded as given, not as the engine name. loadChannels later checks
            // these stored names when it picks recent secret channels.
            SecretChannelStore.add(channel)

            connectionState?.postValue(ConnectionState.CONNECTING)

            // Counts started joins in preferences: the stored value, 0 when missing, plus one.
            LocalPreferences.putLong("room_completed", LocalPreferences.getLong("room_completed", 0L) + 1L)
        }
    }

    // Derive the engine channel. Secret names pass through unchanged. A name containing
    // "_EN" is cut at its first '_', so "ROOM_EN" becomes "ROOM". An unsuffixed name gets
    // the app language when it is not English, so "ROOM" with "de" becomes "ROOM_de". The
    // result is upper-cased, giving "ROOM_DE".
    private fun engineChannel(channel: String) = when {
        channel.startsWith("_") -> channel
        channel.uppercase().contains("_EN") -> channel.substring(0, channel.indexOf("_"))
        // indexOf <= 0 covers names with no '_' and names starting with one, and secret names were
        // already taken by the first branch. "ROOM_FR" has its '_' at index 4 and no "_EN", so it
        // passes unchanged.
        channel.indexOf("_") <= 0 && LocalPreferences.getLanguage().lowercase() != "en" ->
            "${channel}_${LocalPreferences.getLanguage().lowercase()}"
        else -> channel
    }.uppercase()

    private fun checkChannelFull(channel: String): Boolean {
        // Looked up by the engine channel name, the key the counts are stored under (Firestore
        // `name`, e.g. "ROOM_DE"). Negative cached counts are clamped to 0. Secret channels allow 50 users by default and
        // global ones 20, unless the stored limits say otherwise.
        val userCount = Math.max(channelUserCounts[channel] ?: 0L, 0L)
        return if (channel.startsWith("_")) {
            userCount >= LocalPreferences.getLong("s_user_limit", 50L)
        } else {
            // Example: a global channel with 20 cached users and no stored limit is full, because
            // 20 >= 20, while 19 users still allow the join.
            userCount >= LocalPreferences.getLong("g_user_limit", 20L)
        }
    }

    /**
     * An eight-character global name typed while autoJoin is set may belong to a secret channel.
     * If "_NAME" exists in Firestore, a dialog asks which channel to use and hands each choice to
     * its lambda. When it does not exist, or the lookup fails, the name is joined as typed.
     */
    private fun checkChannelAndJoin(channel: String?) {
        if (TextUtils.isEmpty(channel)) return
        if (channel!!.length == 8 && autoJoin && !channel.startsWith("_")) {
            val secretChannel = "_${channel}"

            FirestoreUserQueries.secretsRef.document(secretChannel).get()
                .addOnSuccessListener mapper@{ snapshot ->
                    if (snapshot != null && snapshot.exists()) {
                        // The lookup finishes asynchronously, so a closing activity gets no
                        // dialog.
                        if (isFinishing) {
                            return@mapper
                        }

                        MaterialDialog(this).show {
                            title(R.string.ui_pending)
                            message(R.string.existing_secret_channel)

                            positiveButton(R.string.ok, click = MainDialogLambda(secretChannel, this@MainActivity))

                            negativeButton(R.string.cancel, click = MainDialogAltLambda(channel, this@MainActivity))
                        }
                    } else {
                        joinChannel(channel)
                    }
                }
                .addOnFailureListener {
                    joinChannel(channel)
                }
        } else {
            joinChannel(channel)
        }
    }

    /**
     * Caches the signed-in user's Firestore document in FirestoreUserQueries and copies the auth
     * uid into its profile. It shows the user's avatar and hides the profile prompts. The
     * commonMsgs read has an empty completion handler. The user count is refreshed 15 seconds
     * later on the thread that called this method.
     */
    private fun loadUserProfile() {
        val ref = FirestoreUserQueries.getUserDocument()
        ref?.get()?.addOnSuccessListener { snapshot ->
            if (snapshot != null) {
                val user = snapshot.toObject(FirestoreUser::class.java)
                FirestoreUserQueries.currentUser = user

                val profile = user?.profile
                if (profile != null) {
                    profile.uid = FirebaseAuth.getInstance().currentUser?.uid ?: ""
                }
                FirestoreUserQueries.avatar = user?.profile?.avatar ?: ""

                val resId = AvatarResources.getAvatarRes(FirestoreUserQueries.avatar)
                binding.avatarImage.setImageResource(resId)
                binding.profileTipText.visibility = View.GONE
                binding.profileHintText.visibility = View.GONE
            }
        }?.addOnFailureListener { }

        val commonMsgsRef = FirestoreUserQueries.getUserDocument()?.collection("commonMsgs")
        commonMsgsRef?.get()?.addOnCompleteListener { }

        Handler().postDelayed({ refreshUserCount() }, 15000)
    }

    /**
     * Reads channel, passcode and ln from the link. A passcode joins the secret channel
     * "_PASSCODE". Links from inside the app or from a push skip validation, and other links must
     * be alphanumeric and exist in Firestore, although a failed lookup still joins. A plain
     * channel gets its language suffix and waits for fresh counts so checkChannelFull can use
     * them.
     */
    private fun handleDeepLink(uri: Uri?, from: String, intent: Intent?) {
        if (uri == null) return
        val channel = (uri.getQueryParameter("channel") ?: "").uppercase()
        val passcode = (uri.getQueryParameter("passcode") ?: "").uppercase()
        val language = (uri.getQueryParameter("ln") ?: "").lowercase()

        if (passcode.isNotEmpty()) {
            if (from == "internal" || from == "push") {
                joinChannel("_$passcode")
                // Push links with a passcode return here, so the push category logging at the end
                // of this method does not run for them.
                return
            }
            for (c in passcode) {
                if (!Character.isLetterOrDigit(c)) {
                    Toast.makeText(this, "Invalid channel: $passcode", Toast.LENGTH_LONG).show()
                    return
                }
            }
            FirestoreUserQueries.secretsRef.document("_$passcode").get()
                .addOnSuccessListener { snapshot ->
                    if (snapshot != null && snapshot.exists()) {
                        joinChannel("_$passcode")
                    } else {
                        Toast.makeText(this, "Invalid channel: $passcode", Toast.LENGTH_LONG).show()
                    }
                }
                .addOnFailureListener { joinChannel("_$passcode") }
            if (from != "push") {
                EventTracker.logEvent("channel_imp", "deeplink", passcode, 1L)
            }
        } else if (channel.isNotEmpty()) {
            if (from == "internal") {
                joinChannel(channel)
                return
            }
            for (c in channel) {
                if (!Character.isLetterOrDigit(c)) {
                    Toast.makeText(this, "Invalid channel: $channel", Toast.LENGTH_LONG).show()
                    return
                }
            }
            val languages = AppContextHolder.appContext.resources.getStringArray(R.array.supported_languages)
            // Unsupported language codes fall back to "en". An "en" link still adds "_en", which
            // joinChannel strips again, so the app language is not appended.
            val lang = if (languages.contains(language)) language else "en"
            // Example: channel=room&ln=de, with "de" in supported_languages, gives "ROOM_DE".
            // engineChannel leaves that name as is because it has its '_' at index 4 and no "_EN".
            val fullChannel = "${channel}_$lang".uppercase()
            FirestoreUserQueries.channelsRef.orderBy("user_count", Query.Direction.DESCENDING).get()
                .addOnSuccessListener { snapshot ->
                    snapshot?.documents?.forEach { doc ->
                        val name = (doc.get("name") ?: "").toString()
                        // Counts are refreshed before joining. A failed query joins nothing.
                        channelUserCounts[name] = (doc.get("user_count") ?: 0L) as Long
                    }
                    joinChannel(fullChannel)
                }
                .addOnFailureListener { }
            if (from != "push") {
                EventTracker.logEvent("channel_imp", "deeplink", channel, 0L)
            }
        }

        // For push opens, the push category is logged and non-empty serverParams are reported as a
        // device open.
        if (from == "push") {
            when (val category = intent?.getStringExtra("pushCategory")) {
                "invite" -> EventTracker.logEvent("invite_push_clk")
                "hot" -> EventTracker.logEvent("push_open", category, channel)
                "follower" -> EventTracker.logEvent("follow_push_clk")
                "recommend" -> EventTracker.logEvent("push_open", category)
                else -> {}
            }
            if (intent != null) {
                val serverParams = intent.getStringExtra("serverParams") ?: ""
                if (serverParams.isNotEmpty()) {
                    PushReporter.report(this, "DeviceOpen", serverParams)
                }
            }
        }
    }

    /**
     * The "from" and "uri" extras describe push and in-app launches. The intent's data, when
     * present, wins over the uri extra. The "/followers" uri opens the follower tab instead of a
     * channel.
     */
    private fun handleLaunchIntent(intent: Intent?) {
        val from = intent?.extras?.getString("from", "") ?: ""
        val uri = intent?.extras?.getString("uri") ?: ""
        val deepLink = intent?.data ?: Uri.parse(uri)
        if (uri == "/followers") {
            startActivity(Intent(this, FollowsActivity::class.java).apply {
                putExtra("tab", "follower")
            })
            if (from == "push" && intent?.getStringExtra("pushCategory") == "follower") {
                EventTracker.logEvent("follow_push_clk")
            }
        } else {
            handleDeepLink(deepLink, from, intent)
        }
    }

    /**
     * Returns true only when the focused view is an EditText outside the webkit package and the
     * touch falls outside its bounds. The raw screen point is moved into the parent's coordinates.
     * Example: left = 40 while on screen at x = 100, touch at raw x 90 gives x = 30, which is
     * below left, so the touch is outside.
     */
    private fun isOutsideEditText(event: MotionEvent, view: View?): Boolean {
        var outside = false
        if (view != null && view is EditText && !view.javaClass.name.startsWith("android.webkit.")) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val x = event.rawX + view.left - location[0]
            val y = event.rawY + view.top - location[1]
            if (x < view.left || x > view.right || y < view.top || y > view.bottom) {
                outside = true
            }
        }
        return outside
    }

    /**
     * Only asks the engine to leave. The UI, listener and server updates happen later in the
     * onLeaveChannel callback. The recorder service is stopped only if a join had started it.
     */
    private fun leaveChannel() {
        Log.e("MainActivity", "leave")
        recorderIntent?.let { stopService(it) }
        rtcEngine.leaveChannel()
        leftChannel = ""
    }

    /**
     * Called from onStart, from each consent outcome and from configSub. Premium users, or an ad
     * SDK that is not yet initialized, get a hidden banner instead.
     */
    fun loadBannerAd() {
        if (AppLovinSdk.getInstance(applicationContext).isInitialized && !premiumUser) {
            binding.bannerMopubview.visibility = View.VISIBLE
            BannerAdViewModel.instance.attachBannerAd(binding.bannerMopubview)
            BannerAdViewModel.instance.showBannerAd()
            EventTracker.logEvent("ads_load")
        } else {
            binding.bannerMopubview.visibility = View.GONE
        }
    }

    /**
     * A manager's first load, when it has a slot id and the bidding SDK is initialized, goes
     * through a bid request whose callback receives the manager. firstLoad's compareAndSet lets
     * that path run only once per manager, and later loads call loadAd directly. adLoading is set
     * whenever a manager exists.
     */
    fun loadInterstitialAd(context: Context) {
        if (AppLovinSdk.getInstance(context).isInitialized && !adLoading) {
            interstitialAd?.let { ad ->
                if (ad.activityRef.get() != null) {
                    if (AdRegistration.isInitialized()) {
                        val slotId = ad.placement
                        if (slotId != null && !slotId.isBlank() && ad.firstLoad.compareAndSet(true, false)) {
                            val size = DTBAdSize.DTBInterstitialAdSize(ad.placement)
                            val request = DTBAdRequest()
                            request.setSizes(size)
                            request.loadAd(AmazonBidCallback(InterstitialBidCallback(ad)))
                        } else {
                            ad.interstitialAd.loadAd()
                        }
                    } else {
                        ad.interstitialAd.loadAd()
                    }
                }
                adLoading = true
            }
            EventTracker.logEvent("iads_load")
        }
    }

    /**
     * Works the same way as the interstitial load. A first load through a bid request also stamps
     * loadStartTime and asks for a 320 by 480 video slot. Every accepted call sets rewardedLoading
     * until the listener reports an outcome.
     */
    internal fun loadRewardedAd() {
        if (AppLovinSdk.getInstance(applicationContext).isInitialized && !rewardedLoading) {
            val rewarded = rewardedAdLazy.value
            if (AdRegistration.isInitialized()) {
                val slotId = rewarded.placement
                if (slotId != null && !slotId.isBlank() && rewarded.firstLoad.compareAndSet(true, false)) {
                    rewarded.loadStartTime = System.currentTimeMillis()
                    val video = DTBAdSize.DTBVideo(320, 480, rewarded.placement)
                    val request = DTBAdRequest()
                    request.setSizes(video)
                    request.loadAd(AmazonBidCallback(RewardedBidCallback(rewarded)))
                } else {
                    rewarded.rewardedAd.loadAd()
                }
            } else {
                rewarded.rewardedAd.loadAd()
            }
            rewardedLoading = true
            EventTracker.logEvent("rads_load")
        }
    }

    /**
     * The speaker list is copied when the extra is built, so later engine callbacks do not change
     * what the user list receives.
     */
    private fun openUserList() {
        startActivity(Intent(this, ChannelUsersActivity::class.java).apply {
            putExtra("channel", currentChannelFull)
            putIntegerArrayListExtra("talking_users", ArrayList(currentChannelSpeakers))
        })
        EventTracker.logEvent("user_action", "open_user_list", null, null)
    }

    /**
     * The defaults are seeded only while the adapter is empty. The two Firestore queries run
     * concurrently. Channel names are appended in descending user count, skipping ones already
     * present. The LinkedHashSet gives the adapter a copy without duplicates, in the same order.
     * Recent secret channels are put at the front.
     */
    private fun loadChannels() {
        if (channelAdapter.channels.isEmpty()) {
            channelList.clear()
            channelList.addAll(resources.getStringArray(R.array.default_channels).toList())
            channelAdapter.channels = channelList
            channelAdapter.notifyDataSetChanged()
        }

        FirestoreUserQueries.channelsRef.orderBy("user_count", Query.Direction.DESCENDING).get()
            .addOnSuccessListener { snapshot ->
                if (snapshot != null) {
                    for (doc in snapshot.documents) {
                        val name = (doc.get("name") ?: "").toString()
                        val count = (doc.get("user_count") ?: 0L) as Long
                        // Every document's count is cached, including channels already in the
                        // list, so repeated refreshes keep counts current without duplicating
                        // names.
                        channelUserCounts[name] = count
                        if (!channelList.contains(name) && !TextUtils.isEmpty(name)) {
                            channelList.add(name)
                        }
                    }
                    val set = LinkedHashSet<String>()
                    set.addAll(channelList)
                    channelAdapter.channels = set.toMutableList()
                    channelAdapter.notifyDataSetChanged()
                }
            }
            .addOnFailureListener { }

        val recent = SecretChannelStore.getChannelList()
        if (recent.isNotEmpty()) {
            // At most 10 documents (the whereIn limit) are queried: longer lists are cut to
            // indices 0 to 9, and smaller lists pass whole.
            val ids = if (recent.size >= 10) recent.subList(0, 10) else recent
            FirestoreUserQueries.secretsRef.whereIn(FieldPath.documentId(), ids).get()
                .addOnSuccessListener { snapshot ->
                    if (snapshot != null) {
                        val list = ArrayList<String>()
                        for (doc in snapshot.documents) {
                            val name = (doc.get("name") ?: "").toString()
                            if (!channelList.contains(name) && !TextUtils.isEmpty(name)) {
                                // Only secret documents whose names are still in
                                // SecretChannelStore are shown, and only their counts are cached.
                                if (SecretChannelStore.contains(name)) {
                                    list.add(name)
                                    channelUserCounts[name] = (doc.get("user_count") ?: 0L) as Long
                                }
                            }
                        }
                        if (list.isNotEmpty()) {
                            channelList.addAll(0, list)
                            channelAdapter.channels = channelList
                            channelAdapter.notifyDataSetChanged()
                        }
                    }
                }
                .addOnFailureListener { }
        }
    }

    private fun maybeShowAppRate() {
        if (AppRateHelper.instance.shouldShow()) {
            AppRateHelper.instance.show(this)
        }
    }

    /**
     * A null name becomes "". Only the global branch recomputes currentChannelFull. setText here
     * runs the text watcher. For a secret name the mask contains '*', so inputChannel keeps the
     * real name. For a global name the watcher stores the displayed base name, so "ROOM_DE" leaves
     * inputChannel as "ROOM".
     */
    private fun setChannelName(channel: String?) {
        currentChannel = channel ?: ""
        inputChannel = currentChannel
        if (currentChannel.startsWith("_")) {
            binding.channelContainer.setBackgroundResource(R.drawable.background_channel_container_secret_normal)
            binding.channelRecycler.setBackgroundResource(R.drawable.background_channel_title_secret_normal)
            binding.lockIcon.visibility = View.VISIBLE
            binding.lockIcon.setColorFilter(ContextCompat.getColor(this, R.color.text_channel_inactive_color))
            binding.globalLabel.visibility = View.INVISIBLE

            // Secret names show their first two characters after '_' (fewer for a shorter code)
            // followed by six asterisks.
            binding.channelInput.setText("${currentChannel.removePrefix("_").take(2)}******")
        } else {
            binding.channelContainer.setBackgroundResource(R.drawable.background_channel_container_global_normal)
            binding.channelRecycler.setBackgroundResource(R.drawable.background_channel_title_global_normal)
            binding.lockIcon.visibility = View.INVISIBLE
            binding.globalLabel.visibility = View.VISIBLE
            binding.globalLabel.setTextColor(ContextCompat.getColor(this, R.color.text_disconnected_title_color))

            val index = currentChannel.indexOf("_")
            val name = if (index > 0) currentChannel.substring(0, index) else currentChannel
            binding.channelInput.setText(name)
            val language = LocalPreferences.getLanguage().lowercase()
            // Example: "ROOM_DE" shows "ROOM". With the app language "de", currentChannelFull is
            // "ROOM_DE". With "en" it is just "ROOM".
            currentChannelFull = (if (language != "en") "${name}_$language" else name).uppercase()
        }

        updateUserCountLabel()
        updateConnectionUi()
    }

    /**
     * Does nothing until a channel name has been set, because the label is keyed by
     * currentChannelFull.
     */
    private fun refreshUserCount() {
        val channel = currentChannelFull
        if (!TextUtils.isEmpty(channel)) {
            updateUserCountLabel()
        }
    }

    /**
     * Premium users see nothing. Otherwise a ready interstitial is shown, and a missing or unready
     * one starts a load for a later call.
     */
    private fun showAdIfReady() {
        if (!premiumUser) {
            if (interstitialAd?.interstitialAd?.isReady == true) {
                interstitialAd?.let {
                    if (it.interstitialAd.isReady) {
                        it.interstitialAd.showAd()
                    }
                }
            } else {
                loadInterstitialAd(AppContextHolder.appContext)
            }
        }
    }

    // The live-caster strip shows the users behind the speaker uids, through viewModel.liveCasters.
    private fun refreshCasters() {
        // A copy of the speaker list is passed, so the synchronized list is not read while the
        // query runs.
        FirestoreUserQueries.queryUsersByIntUids(ArrayList(currentChannelSpeakers)) { viewModel.liveCasters.postValue(it) }
    }

    /**
     * Removing the pending hide first restarts the timer, so the banner stays up for 5 seconds
     * after the latest call.
     */
    fun showHintBanner() {
        binding.hintLayout.removeCallbacks(hideHintRunnable)
        binding.hintLayout.postDelayed(hideHintRunnable, 5000)
        binding.hintLayout.visibility = View.VISIBLE
    }

    /**
     * The first call builds the Toast with placeholder text that setText replaces at once.
     * Cancelling first lets a repeated call restart the display instead of queueing behind the old
     * one.
     */
    fun showToast(s: String) {
        toast?.cancel()

        if (toast == null) {
            toast = Toast.makeText(applicationContext, R.string.no_channel, Toast.LENGTH_LONG)
        }
        toast?.setText(s)
        toast?.setGravity(Gravity.CENTER, 0, 0)
        toast?.show()
    }

    /**
     * Leaves the current channel and only selects the neighbor; joining needs a further tap.
     * Indices wrap around. With [A, B, C], current C and step 1, index 3 wraps to 0, giving A. A
     * current name not in the list gives index -1 + 1 = 0. A step of -1 from the first entry goes
     * to the last.
     */
    private fun moveToChannel(step: Int) {
        if (channelList.isNotEmpty()) {
            leaveChannel()

            val index = channelList.indexOf(currentChannel) + step
            val newIndex =
                if (index >= channelList.size) 0
                else if (index < 0) (channelList.size - 1).coerceAtLeast(0)
                else index

            var newChannel = channelList[newIndex]
            // When the pick matches the current name regardless of case, one more step is taken
            // from the unwrapped index. Example: with the single entry [A], index 1 wraps to 0,
            // and the second step 2 wraps to 0 as well, so A stays selected.
            if (currentChannel.uppercase() == newChannel.uppercase()) {
                val newIndex2 = index + step
                val newIndex2Checked =
                    if (newIndex2 >= channelList.size) 0
                    else if (newIndex2 < 0) (channelList.size - 1).coerceAtLeast(0)
                    else newIndex2

                newChannel = channelList[newIndex2Checked]
            }

            setChannelName(newChannel)
        } else {
            showToast(getString(R.string.no_channel))
        }

        autoJoin = false
        maybeShowAppRate()
    }

    /**
     * Negative counts show as 0 and higher counts are capped at the channel limit. Example: 35
     * users in a global channel with the default limit show as "20". A zero count while connected
     * shows "1", which counts the user themselves.
     */
    private fun updateUserCountLabel() {
        val channel = currentChannelFull
        val count = Math.max(channelUserCounts[channel] ?: 0L, 0L)
        val shown = if (channel.startsWith("_")) {
            Math.min(count, LocalPreferences.getLong("s_user_limit", 50L))
        } else {
            Math.min(count, LocalPreferences.getLong("g_user_limit", 20L))
        }

        binding.userCountText.text =
            if (shown <= 0L && rtcEngine.connectionState == Constants.CONNECTION_STATE_CONNECTED) "1" else shown.toString()
    }

    /**
     * Reacts only to push-to-talk changes. Going up plays the begin chime once at volume 15, turns
     * the indicator white after 500 ms if still talking, adds the own uid and publishes the
     * speakers. Going down plays the end chime and restores the status and indicator color on the
     * UI thread. Any change to audience drops the own uid again.
     */
    override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        val uid = LocalPreferences.getUser()?.uidInt ?: 0
        if (callMode) {
            if (oldRole == Constants.CLIENT_ROLE_AUDIENCE && newRole == Constants.CLIENT_ROLE_BROADCASTER) {
                speaking = true
                // Mixing in the chime at a low volume marks the start of a transmission.
                rtcEngine.startAudioMixing("/assets/begin.mp3", false, true, 1)
                rtcEngine.adjustAudioMixingVolume(15)

                binding.statusText.postDelayed({
                    if (speaking) {
                        binding.talkingIndicator.setColorFilter(ContextCompat.getColor(this, R.color.white))
                    }
                }, 500)

                if (!currentChannelSpeakers.contains(uid)) {
                    currentChannelSpeakers.add(uid)
                }
                FirestoreUserQueries.updateSpeakers(currentChannelSpeakers) {
                    refreshCasters()
                }
            } else {
                speaking = false
                if (oldRole == Constants.CLIENT_ROLE_BROADCASTER && newRole == Constants.CLIENT_ROLE_AUDIENCE) {
                    rtcEngine.startAudioMixing("/assets/end.mp3", false, false, 1)
                    rtcEngine.adjustAudioMixingVolume(15)

                    runOnUiThread {
                        binding.statusText.setText(R.string.connected)

                        if (currentChannel.startsWith("_")) {
                            binding.talkingIndicator.setColorFilter(ContextCompat.getColor(this, R.color.colorR))
                        } else {
                            binding.talkingIndicator.setColorFilter(ContextCompat.getColor(this, R.color.colorG))
                        }

                        binding.talkButton.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    }
                }
            }

            if (newRole == Constants.CLIENT_ROLE_AUDIENCE) {
                currentChannelSpeakers.remove(uid)
                refreshCasters()
            }
        }
    }

    /**
     * Receives the engine channel name, such as "ROOM_DE" or "_ABC". It is stored in
     * FirestoreUserQueries.currentChannel for the leave event and onResume. The recorder service
     * is started and the server is told of the entry. The document listener is reattached, and the
     * display names, share timing and connected UI are set.
     */
    override fun onJoinChannelSuccess(channel: String) {
        FirestoreUserQueries.currentChannel = channel

        recorderIntent = Intent(this, CustomRecorderService::class.java)
        startService(recorderIntent)

        // Notify server we entered channel
        if (channel.isNotEmpty()) {
            val url = "${RemoteApiFactory.baseUrl}app/channels/user/event?channel=$channel&eventType=enterChannel"
            OkHttpClient().newCall(Request.Builder().url(url).build()).enqueue(FireAndForgetCallback(url))
        }

        channelListener?.let {
            it.remove()
            channelListener = null
        }
        if (channelListener == null) {
            val path = if (channel.startsWith("_")) {
                FirestoreUserQueries.secretsRef.document(channel)
            } else {
                FirestoreUserQueries.channelsRef.document(channel)
            }
            // The secret or global document is chosen by prefix. Counts are filed under
            // currentChannelFull, which is set just below, before the first snapshot arrives.
            channelListener = path.addSnapshotListener { snapshot, _ ->
                val count = snapshot?.getLong("user_count")
                if (count != null) {
                    channelUserCounts[currentChannelFull] = count
                    updateUserCountLabel()
                }
            }
        }

        currentChannelFull = channel.uppercase()
        val index = channel.indexOf("_")
        val name = if (index > 0) channel.substring(0, index) else channel
        // A secret name keeps its '_' at index 0 because only an index above 0 cuts. "ROOM_DE"
        // becomes "ROOM".
        currentChannel = name

        vibrator?.vibrate(30L)
        // The base name is saved per app language. onCreate restores it as the starting channel.
        LocalPreferences.putString("default_channel_${LocalPreferences.getLanguage()}", name)

        // A new user whose profile is loaded gets the share dialog right on the first join, and
        // the flag is then cleared. Everyone else gets it once, after a delay, unless it has
        // already been shown.
        if (LocalPreferences.getBoolean("is_new_user", true)) {
            if (FirestoreUserQueries.currentUser?.profile != null) {
                LocalPreferences.putBoolean("is_new_user", false)
                runOnUiThread { shareView?.let { onShareClicked(it) } }
            }
        } else {
            delayedShareSub?.let {
                if (!it.isDisposed) {
                    it.dispose()
                    delayedShareSub = null
                }
            }

            if (!shareShown) {
                // getLong gives 0 for an unset key, which falls back to 10 s.
                val delay: Long = RemoteConfigHolder.remoteConfig.getLong("delay_show_share_dialog")
                // Example: a config value of 30 waits 30 seconds, while 0 or a negative value
                // waits the default 10.
                delayedShareSub = Observable.timer(if (delay > 0L) delay else 10L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        shareShown = true
                        shareView?.let { onShareClicked(it) }
                    }, { Timber.e(it) })
            }
        }

        EventTracker.logEvent("connected_channel", if (currentChannel.startsWith("_")) "secret" else "global")

        // The status is written after currentChannel has been set, so it names the new channel.
        FirestoreUserQueries.updateStatus(ErrorLogger)

        runOnUiThread {
            showConnectedState()
            channelAdapter.notifyDataSetChanged()
        }
        connectionState?.postValue(ConnectionState.CONNECT)
    }

    /**
     * On UP or MOVE, a touch outside the focused text field clears its focus. That runs
     * focusListener's lost-focus path and hides the keyboard. Exceptions from this check are
     * swallowed, and normal dispatch continues in every case.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) {
            try {
                val currentFocus = currentFocus
                if (isOutsideEditText(ev, getCurrentFocus())) {
                    currentFocus?.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.channelInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            } catch (e: Exception) {
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A uid is added at most once, and the speaker list is published before the caster strip
     * refreshes.
     */
    override fun onRemoteSpeakStart(uid: Int) {
        if (!currentChannelSpeakers.contains(uid)) {
            currentChannelSpeakers.add(uid)
        }
        FirestoreUserQueries.updateSpeakers(currentChannelSpeakers) {
            refreshCasters()
        }
    }

    override fun onRemoteSpeakStop(uid: Int) {
        // remove takes the uid as the element, not an index. A stop is not written to Firestore
        // here; it only refreshes the strip.
        currentChannelSpeakers.remove(uid)
        refreshCasters()
    }

    override fun onConnectionStateChanged(oldState: Int, newState: Int) {
        // Engine states 4 to 2 mean reconnecting, so the UI shows connecting. States 3 to 1 mean
        // the connection dropped, so they post DISCONNECT.
        if (oldState == Constants.CONNECTION_STATE_RECONNECTING && newState == Constants.CONNECTION_STATE_CONNECTING) {
            connectionState?.postValue(ConnectionState.CONNECTING)
        } else if (oldState == Constants.CONNECTION_STATE_CONNECTED && newState == Constants.CONNECTION_STATE_DISCONNECTED) {
            connectionState?.postValue(ConnectionState.DISCONNECT)
        }
    }

    /**
     * Resets the speakers, UI, listener and Firestore channel. The leave event goes to the server
     * with the engine name stored at join, and only when that name is not empty.
     */
    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats) {
        inChannel = false
        currentChannelSpeakers.clear()
        runOnUiThread {
            showDisconnectedState()
            channelAdapter.notifyDataSetChanged()
        }
        connectionState?.postValue(ConnectionState.DISCONNECT)

        channelListener?.let {
            it.remove()
            channelListener = null
        }
        // Notify server we left the channel
        val curChannel = FirestoreUserQueries.currentChannel
        if (curChannel != null && curChannel.isNotEmpty()) {
            val url = "${RemoteApiFactory.baseUrl}app/channels/user/event?channel=$curChannel&eventType=leaveChannel"
            OkHttpClient().newCall(Request.Builder().url(url).build()).enqueue(FireAndForgetCallback(url))
        }
        FirestoreUserQueries.currentChannel = ""
        // The status is written once the channel is cleared, so it no longer names the left one.
        FirestoreUserQueries.updateStatus(ErrorLogger)
        // During a channel switch the handler stays registered so the next join's callbacks still
        // arrive. The flag is reset afterwards, so later leaves unregister it.
        if (!switchingChannel) {
            (application as WalkieApplication).rtcEventHandler.handlers.remove(this)
        }
        switchingChannel = false
    }

    /**
     * Open popups are closed first. The activity's own back handling runs only when neither the
     * private-channel sheet nor backPopup is showing.
     */
    override fun onBackPressed() {
        if (privateChannelPopup?.isShow == true) {
            privateChannelPopup?.dismiss()
        } else if (backPopup?.isShow == true) {
            backPopup?.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Rings the channel. For 500 ms the user broadcasts while call.mp3 plays, then a daemon timer
     * sets the audience role again. callMode is cleared first so onClientRoleChanged ignores both
     * changes. The button is deactivated meanwhile, which blocks repeat rings. Any tap also closes
     * the channel list.
     */
    fun onCallClicked(view: View) {
        callMode = false
        binding.channelRecycler.visibility = View.GONE

        if (view.isActivated && rtcEngine.connectionState == Constants.CONNECTION_STATE_CONNECTED) {
            view.isActivated = false

            rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
            rtcEngine.startAudioMixing("/assets/call.mp3", false, true, 1)
            rtcEngine.adjustAudioMixingVolume(15)

            Timer(true).schedule(object : TimerTask() {
                override fun run() {
                    rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
                    runOnUiThread { view.isActivated = true }
                }
            }, 500)

            showAdIfReady()
            maybeShowAppRate()
        }
    }

    /**
     * A first open hands the launch intent's extras and data to the welcome screen and finishes,
     * skipping all setup below. Otherwise it loads channels and restores the saved channel, wires
     * the inputs and sizes the buttons. Then it starts the ad SDKs, consent, view-model observers,
     * Firestore config reads, permissions, the share SDK and the event subscriptions, and finally
     * handles the launch intent and dynamic links.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)

        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false)

        if (LocalPreferences.getBoolean("is_first_open", true)) {
            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
            // Written here, so the redirect happens on the first open only.
            LocalPreferences.putBoolean("is_first_open", false)
            startActivity(Intent(this, WelcomeActivityPSNew::class.java).apply {
                intent?.extras?.let { putExtras(it) }
                intent?.data?.let { data = it }
            })
            finish()
            return
        }
        loadChannels()
        setChannelName(LocalPreferences.getString("default_channel_${LocalPreferences.getLanguage()}", "WELCOME"))

        binding.channelInput.addTextChangedListener(textWatcher)
        binding.channelInput.setOnEditorActionListener(editorListener)
        binding.channelInput.onFocusChangeListener = focusListener
        binding.statusText.setText(R.string.disconnected)
        binding.callButton.isActivated = false
        binding.callButton.isEnabled = false

        binding.talkButton.setOnTouchListener(touchListener)
        binding.speakerButton.isActivated = false

        val params = binding.talkButton.layoutParams
        // Example: a screen 1080 px wide gives the talk button a height of 1080 * 3 / 7 = 462 px.
        params?.height = ScreenUtils.getScreenWidth(this) * 3 / 7
        binding.talkButton.layoutParams = params

        // Three buttons fit per row between 56 dp margins and four 18 dp gaps, with padding at 30%
        // of the width. Example at 3 px per dp on a 1080 px screen: (1080 - 336 - 216) / 3 = 176
        // px, and p = 176 * 3 / 10 = 52 px.
        val w = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(56) * 2 - ScreenUtils.dp2px(18) * 4) / 3
        val p = w * 3 / 10

        listOf(
            binding.callButton,
            binding.privateButton,
            binding.speakerButton,
            binding.shareButton,
            binding.moreButton,
            binding.extraButton,
        )
            .forEach { v ->
                v.layoutParams = v.layoutParams?.apply {
                    width = w
                    height = w
                }
                v.setPadding(p, p, p, p)
            }

        shareView = binding.shareButton

        binding.channelRecycler.swapAdapter(channelAdapter, true)
        val layoutManager = WrapLinearLayoutManager(this)
        binding.channelRecycler.visibility = View.GONE
        binding.channelRecycler.layoutManager = layoutManager

        // Any touch on the root closes the channel list. Returning false lets the touch continue
        // to other handlers.
        binding.rootLayout.setOnTouchListener { _, _ ->
            binding.channelRecycler.visibility = View.GONE
            false
        }

        channelPopup = ShareSecretChannelPopup(this)

        SecretChannelStore.getChannelList().toString()
        binding.avatarImage.setOnClickListener {
            startActivity(Intent(this, FollowsActivity::class.java))
        }

        binding.liveCasterList.layoutManager = WrapLinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.liveCasterList.adapter = casterAdapter

        binding.channelUsersLayout.setOnSingleClickListener { openUserList() }

        binding.userCallButton.setOnClickListener { openUserList() }

        binding.userCallText.setText(if (Build.VERSION.SDK_INT >= 31) R.string.user_call else R.string.user_call_2)

        binding.hintLayout.setOnSingleClickListener { binding.hintLayout.visibility = View.GONE }

        val storeUrl = getString(R.string.pubmatic_app_id)
        val adsInitializer = AdActivityHolder(this)
        // AdsInitCallback builds the interstitial and banner once the SDK is ready, then loads them.
        adsInitializer.listener = AdsInitCallback(this)
        AppLovinPrivacySettings.setHasUserConsent(true, adsInitializer.activity)
        AppLovinSdk.getInstance(adsInitializer.activity).setMediationProvider("max")
        // A blank id skips the store URL. A malformed one is ignored and leaves the application
        // info unset.
        if (!storeUrl.isBlank()) {
            try {
                val info = POBApplicationInfo()
                info.setStoreURL(URL(storeUrl))
                OpenWrapSDK.setApplicationInfo(info)
            } catch (e: MalformedURLException) {
            }
        }
        if (!"YOUR_AMAZON_APP_ID".isBlank()) {
            // The bidding SDK is registered with MAX as its network before MAX itself initializes
            // below.
            AdRegistration.getInstance("YOUR_AMAZON_APP_ID", adsInitializer.activity)
            AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
            AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
        }
        AppLovinSdk.initializeSdk(adsInitializer.activity, SdkInitMuteListener(adsInitializer, true))

        configSub = adLoadedSubject
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadBannerAd() }, { Timber.e(it) })

        // Every consent outcome, failure included, loads the banner. loadBannerAd still waits for
        // the ad SDK and checks for premium.
        val request = ConsentRequest.Builder(this).withListener(object : ConsentRequest.ConsentFlowListener {
            override fun onConsentFlowFailed() = loadBannerAd()
            override fun onConsentNotRequired() = loadBannerAd()
            override fun onConsentFormShown() = loadBannerAd()
        }).build()
        GdprHelper.request(request)

        // StartupTasks.run(this) dropped: the class is not in the first commit and nothing says what it ran.

        viewModel.connectionUiState.observe(this) {
            when (it) {
                ConnectionState.CONNECT -> showConnectedState()
                ConnectionState.DISCONNECT -> showDisconnectedState()
                else -> {}
            }
        }

        // Assigned after the UI observer is set, so join and leave callbacks from now on post
        // through the view model.
        connectionState = viewModel.connectionState
        viewModel.liveCasters.observe(this) {
            casterAdapter.casters = it
            casterAdapter.notifyDataSetChanged()
        }

        val billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        billingViewModel?.observeLifecycle(this)
        // Purchase changes go to PremiumStatusObserver.
        billingViewModel.purchases.observe(this, PremiumStatusObserver(this))

        loadUserProfile()

        // Server-side user limits replace the defaults of 50 and 20 used by checkChannelFull and
        // the count labels. The label is redrawn once they are stored.
        FirestoreUserQueries.channelConfigRef.get()
            .addOnSuccessListener { snapshot ->
                snapshot?.getLong("s_user_limit")?.let { LocalPreferences.putLong("s_user_limit", it) }
                snapshot?.getLong("g_user_limit")?.let { LocalPreferences.putLong("g_user_limit", it) }
                updateUserCountLabel()
            }
            .addOnFailureListener { }
        FirestoreUserQueries.eventsRef.get()
            .addOnSuccessListener { }
            .addOnFailureListener { }
        FirestoreUserQueries.messagesRef.get()
            .addOnSuccessListener { }
            .addOnFailureListener { }

        // On start, optional permissions such as notifications are requested too, not only the
        // required ones.
        checkAndRequestPermissions(true)

        try {
            // Setup errors are swallowed and leave tiktokApi null, which then goes to ShareDialog
            // as is.
            TikTokOpenApiFactory.init(TikTokOpenConfig("YOUR_TIKTOK_CLIENT_KEY"))
            tiktokApi = TikTokOpenApiFactory.create(this)
        } catch (e: Exception) {
        }
        tiktokApi?.handleIntent(intent, this)

        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

        // The subscriptions go to disposables, so onDestroy ends them with the screen.
        disposables.add(RxBus.instance.toObservable(ChannelEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ e ->
                if (!TextUtils.isEmpty(e.channel)) {
                    // Splash events always target a secret channel, adding '_' when it is missing.
                    // With showPrivateConnect, the share popup opens as backPopup, so the back key
                    // closes it, and non-premium users get a rewarded ad preloaded.
                    if (e.fromSplash) {
                        val code = if (e.channel.startsWith("_")) e.channel else "_${e.channel}"
                        joinChannel(code)
                        if (e.showPrivateConnect) {
                            channelPopup?.code = e.channel
                            channelPopup?.hadReportImp = false
                            backPopup = XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .asCustom(channelPopup)
                                .show()
                            if (!premiumUser) {
                                loadRewardedAd()
                            }
                        }
                    } else {
                        if (rtcEngine.connectionState == Constants.CONNECTION_STATE_CONNECTED) {
                            // Switching keeps the session. The flag tells onLeaveChannel not to
                            // drop this activity's handler.
                            // The new name is shown and joined as joinChannel shows and joins it.
                            setChannelName(e.channel)
                            rtcEngine.switchChannel(null, engineChannel(e.channel))
                            switchingChannel = true
                            if (e.fromUid) {
                                Toast.makeText(this, "Switch to channel: ${e.channel}", Toast.LENGTH_LONG).show()
                            }
                        } else {
                            // When not connected, the event goes through the full join checks.
                            joinChannel(e.channel)
                            if (e.fromUid) {
                                Toast.makeText(this, "Enter to channel: ${e.channel}", Toast.LENGTH_LONG).show()
                            }
                        }
                        // Events from a user link mark the next onResume to redraw the state for
                        // the connection as it stands then.
                        rejoinPending = e.fromUid
                    }
                }
            }, { Timber.e(it) }))

        handleLaunchIntent(intent)

        // Dynamic links are handled as "internal", so their passcode or channel is joined without
        // validation or an existence lookup.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                handleDeepLink(pendingDynamicLinkData?.link, "internal", intent)
            }
            .addOnFailureListener(this) { }

        TopicSubscriber.setHotTopicEnabled(LocalPreferences.getBoolean("hot_topic_push_open", true))

        disposables.add(RxBus.instance.toObservable(ProfileUpdatedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadUserProfile() }, { Timber.e(it) }))

        // Refresh the channel list periodically while the screen is visible
        disposables.add(Flowable.interval(30L, 60L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!paused) {
                    loadChannels()
                }
            }, { Timber.e(it) }))

        disposables.add(
            RxBus.instance.toObservable(ShowInterstitialEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showAdIfReady() }, { Timber.e(it) })
        )

        AppRateHelper.instance.prepare()
        AppRateHelper.instance.loadConfig(this)
    }

    /**
     * Leaves the channel before the base teardown. Reading rewardedAdLazy.value creates the
     * manager if it was never used, so it is always there to release. Listeners are nulled and
     * weak activity references cleared before the ad objects are dropped. Every Rx subscription is
     * disposed.
     */
    override fun onDestroy() {
        leaveChannel()
        super.onDestroy()
        BannerAdViewModel.instance.destroyBannerAd()

        val rewarded = rewardedAdLazy.value
        rewarded.listener = null
        rewarded.rewardedAd.destroy()
        rewarded.activityRef.clear()

        interstitialAd?.let {
            it.listener = null
            it.interstitialAd.destroy()
            it.activityRef.clear()
        }

        configSub?.dispose()
        binding.emotionView.stop()

        delayedShareSub?.let {
            if (!it.isDisposed) {
                it.dispose()
                delayedShareSub = null
            }
        }

        disposables.dispose()
    }

    /**
     * The talk button toggles between leaving and joining. A join needs the required permissions
     * and a name of at least two characters. Otherwise the toast shows and the field takes focus.
     */
    fun onLeaveClicked(v: View) {
        if (binding.talkButton.isActivated) {
            leaveChannel()
        } else {
            if (!checkAndRequestPermissions(false)) return

            if (inputChannel.length >= 2) {
                checkChannelAndJoin(inputChannel)
            } else {
                showToast(getString(R.string.inval_ck))
                binding.channelInput.requestFocus()
            }
        }

        maybeShowAppRate()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new launch intent, such as a push or a link while running, goes through the same
        // handling as the first one.
        handleLaunchIntent(intent)
    }

    override fun onPause() {
        paused = true
        // The channel list is closed when leaving the screen, so it does not reappear on return.
        binding.channelRecycler.visibility = View.GONE
        super.onPause()
    }

    /**
     * A fresh sheet is built on every tap. It is stored both as privateChannelSheet, which
     * receives the rewarded callbacks, and as privateChannelPopup, which the back key closes.
     * Dismissing it may show the rate prompt.
     */
    fun onPrivateChannel(view: View) {
        val sheet = CustomBottomPrivateChannel(this)
        sheet.onDismissCallback = { maybeShowAppRate() }
        privateChannelSheet = sheet
        sheet.pagerAdapter?.notifyDataSetChanged()
        privateChannelSheet?.hadReportImp = false
        privateChannelPopup = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(privateChannelSheet)
            .show() as CustomBottomPrivateChannel
        EventTracker.logEvent("user_action", "lock", null, null)
    }

    /**
     * Example on API 33: a request for RECORD_AUDIO and POST_NOTIFICATIONS with results granted
     * and denied joins, because only the optional permission was refused. A request containing
     * only POST_NOTIFICATIONS never joins, since hasRequired is false. A denied required
     * permission, or empty arrays from a cancelled request, shows the hint banner.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 16) {
            if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
                // Every denied permission must be an optional one
                var allRequiredGranted = true
                for ((index, permission) in permissions.withIndex()) {
                    if (grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED) {
                        // A permission not found in this.permissions counts as required.
                        val item = this.permissions.firstOrNull { it.permission == permission }
                        if (!(item != null && !item.required)) {
                            showHintBanner()
                            allRequiredGranted = false
                            break
                        }
                    }
                }
                val hasRequired = permissions.any { permission ->
                    val item = this.permissions.firstOrNull { it.permission == permission }
                    !(item != null && !item.required)
                }
                if (allRequiredGranted && hasRequired) {
                    var text = binding.channelInput.text?.toString()
                    // A masked secret name is replaced by currentChannel, which still holds the
                    // real name.
                    if (text != null && text.contains("*")) {
                        text = currentChannel
                    }
                    if (!TextUtils.isEmpty(text)) {
                        joinChannel(text!!)
                        return
                    }
                }
                return
            }
            showHintBanner()
        }
    }

    override fun onResp(resp: BaseResp?) {
        val response = resp as Share.Response?
        response?.type
        response?.type
    }

    /**
     * After a user-link event, the screen is redrawn for the connection as it stands now,
     * restoring the joined channel's name from Firestore state. The own uid is removed from the
     * speakers because no push-to-talk press survives a pause.
     */
    override fun onResume() {
        super.onResume()
        paused = false

        if (rejoinPending) {
            if (rtcEngine.connectionState == Constants.CONNECTION_STATE_CONNECTED) {
                if (FirestoreUserQueries.currentChannel.isNotEmpty()) {
                    setChannelName(FirestoreUserQueries.currentChannel)
                    showConnectedState()
                }
            } else {
                showDisconnectedState()
            }
        }
        rejoinPending = false

        FirestoreUserQueries.currentUser?.profile?.uidInt?.let {
            currentChannelSpeakers.remove(it)
        }

        // The follower dot shows only while the preference flag is set.
        binding.followerDot.visibility =
            if (!LocalPreferences.getBoolean("push_follower_dot", false)) View.INVISIBLE else View.VISIBLE
    }

    fun onShareClicked(view: View) {
        // A second tap while the dialog is showing does nothing. The dialog gets the current
        // display name and the share SDK handle, which may be null.
        if (shareDialog?.isShowing != true) {
            val dialog = ShareDialog(this, currentChannel, false, tiktokApi)
            dialog.setAnchorView(view)
            dialog.setOnDismissListener { shareDialog = null }
            shareDialog = dialog
            shareDialog?.show()
            val type = if (currentChannel.startsWith("_")) "secret" else "global"
            EventTracker.logEvent("share_clk", type, currentChannel)
        }
    }

    override fun onStart() {
        super.onStart()
        // The banner is reattached on every start and detached in onStop, so it stays bound only
        // while the screen is visible.
        loadBannerAd()
    }

    override fun onStop() {
        super.onStop()
        BannerAdViewModel.instance.detachBannerAd(binding.bannerMopubview)
    }

    override fun createBinding(): ActivityAudioRoomBinding = ActivityAudioRoomBinding.inflate(layoutInflater)

    override fun onConnectionLost() {
    }

    override fun onConnectionInterrupted() {
    }

    fun onDownClicked(v: View?) {
        // Down moves forward one step in channelList, and onUpClicked moves back one, both
        // wrapping at the ends.
        moveToChannel(1)
    }

    override fun onErrorIntent(intent: Intent?) {
    }

    override fun onReq(req: BaseReq?) {
    }

    fun onUpClicked(v: View?) {
        moveToChannel(-1)
    }

    fun setShareView(view: View?) {
        shareView = view
    }

    override fun getRootContainer(): View? = binding.rootLayout

    /**
     * Rows are built from channels, which loadChannels replaces wholesale before calling
     * notifyDataSetChanged. Secret rows show the masked name and join the full name. Global rows
     * show the base name. Counts are capped at the stored limits, and colors follow the engine's
     * connection state.
     */
    inner class ChannelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var channels: List<String> = ArrayList()

        override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
            val holder = h as ChannelHolder
            val channel = channels[position]

            // The row's own name is the count key, which matches the Firestore `name` for entries
            // that came from Firestore.
            val count = Math.max(channelUserCounts[channel] ?: 0L, 0L)
            val maxCount: Long

            if (channel.startsWith("_")) {
                holder.binding.lockIcon.visibility = View.VISIBLE
                holder.binding.globalLabel.visibility = View.INVISIBLE
                holder.binding.channelName.text = "${channel.removePrefix("_").take(2)}******"

                maxCount = Math.min(count, LocalPreferences.getLong("s_user_limit", 50L))
                holder.itemView.setOnClickListener {
                    binding.channelRecycler.visibility = View.GONE
                    joinChannel(channel)
                }
            } else {
                val index = channel.indexOf("_")
                val name = if (index > 0) channel.substring(0, index) else channel
                holder.binding.channelName.text = name
                holder.binding.globalLabel.visibility = View.VISIBLE
                holder.binding.lockIcon.visibility = View.INVISIBLE
                maxCount = Math.min(count, LocalPreferences.getLong("g_user_limit", 20L))
                holder.itemView.setOnClickListener {
                    // A pick closes the list. A global row joins by its base name, so joinChannel
                    // adds the current language suffix again.
                    binding.channelRecycler.visibility = View.GONE
                    joinChannel(name)
                }
            }

            holder.binding.userCount.text = maxCount.toString()

            val color = if (rtcEngine.connectionState == Constants.CONNECTION_STATE_CONNECTED) R.color.white else R.color.text_channel_inactive_color
            holder.binding.channelName.setTextColor(ContextCompat.getColor(this@MainActivity, color))
            holder.binding.lockIcon.setColorFilter(ContextCompat.getColor(this@MainActivity, color))
            holder.binding.globalLabel.setTextColor(ContextCompat.getColor(this@MainActivity, color))
            holder.binding.userCount.setTextColor(ContextCompat.getColor(this@MainActivity, color))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChannelHolder(binding)
        }

        override fun getItemCount() = channels.size
    }

    inner class ChannelHolder(val binding: ItemChannelBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shows one avatar per user in casters. viewModel.liveCasters fills it after each
     * refreshCasters query. Tapping any avatar opens the channel user list.
     */
    inner class LiveCasterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var casters: List<FirestoreUser> = ArrayList()

        override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
            val holder = h as LiveCasterHolder
            val user = casters[position]
            val profile = user.profile
            // A profile avatar wins. For the own uid the cached avatar is used next. Everyone else
            // gets one of four defaults by uid. Example: uid 10 gives "2" and uid -7 gives "3".
            val avatar: String? = if (!profile?.avatar.isNullOrEmpty()) {
                user.profile?.avatar
            } else if (user.profile?.uidInt == LocalPreferences.getUser()?.uidInt) {
                FirestoreUserQueries.avatar
            } else {
                // Fall back to one of the default avatars picked by uid
                (Math.abs(user.profile?.uidInt ?: 0) % 4).toString()
            }
            holder.binding.avatar.setImageResource(AvatarResources.getAvatarRes(avatar))
            holder.binding.liveBadge.visibility = View.VISIBLE
            holder.binding.micIcon.visibility = View.VISIBLE
            holder.itemView.setOnClickListener { openUserList() }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemUserAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LiveCasterHolder(binding)
        }

        override fun getItemCount() = casters.size
    }

    inner class LiveCasterHolder(val binding: ItemUserAvatarBinding) : RecyclerView.ViewHolder(binding.root)
}

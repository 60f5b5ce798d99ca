/*
 * A bottom popup with two swipeable pages, one for joining a secret channel by code and one for
 * creating one, which also listens for rewarded-ad events. onCreate attaches CustomerPagerAdapter
 * to the ViewPager and TabLayout, and the adapter inflates each page on demand and gives its click
 * listeners both the popup and itself. Two paths end the flow, and both post a ChannelEvent on
 * RxBus and then dismiss the popup: a successful lookup in SecretCheckCallback, or submitPasscode
 * with a generated code. The ad callbacks share shouldShowAd, which decides whether a finished
 * load shows an ad or a failed load falls straight back to submitPasscode.
 */
package walkie.talkie.talk

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinSdk
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import guru.ads.applovin.max.RewardedAdManager
import java.util.Locale
import walkie.talkie.talk.event.ChannelEvent
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.utils.InviteCodeGenerator
import walkie.talkie.talk.utils.RxBus

class CustomBottomPrivateChannel(context: Context) : BottomPopupView(context),
    RewardedAdManager.Listener {

    companion object {
        private val TAG = CustomBottomPrivateChannel::class.java.simpleName
    }

    /**
     * Created in onCreate and null until then.
     */
    var pagerAdapter: CustomerPagerAdapter? = null
    /**
     * Stays true for the life of this instance, so the impression event is logged only on the
     * first onShow, however often the popup is shown again.
     */
    var hadReportImp: Boolean = false
    /**
     * While true, the next onLoaded shows the rewarded ad at once. It is cleared on every onShow,
     * on a load failure and when the video starts.
     */
    internal var shouldShowAd = false
    /**
     * Invoked from onDismiss on every dismissal, before the superclass handling.
     */
    var onDismissCallback: (() -> Unit)? = null

    inner class CustomerPagerAdapter(internal val context: Context) : PagerAdapter() {

        private val pageCount = 2

        /**
         * Per-position cache of inflated pages. It is filled in instantiateItem and emptied in
         * destroyItem, so a page that was destroyed is inflated again with fresh listeners.
         */
        private val pageViews = arrayOfNulls<View>(pageCount)

        private val pageTitles = listOf("Secret", "Global")

        override fun getCount(): Int = pageCount

        /**
         * POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged.
         * Pages are then destroyed and rebuilt, which runs the premium check again.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * TabLayout reads its tab labels from here. Position 0 gives "Secret" and position 1 gives
         * "Global", and any other index throws.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return pageTitles[position]
        }

        /**
         * instantiateItem returns the page view itself as its key, so a plain equality check
         * identifies the page.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // reuse a cached page, otherwise inflate it
            val pageView = pageViews.getOrNull(position) ?: if (position == 1) {
                val v = LayoutInflater.from(context)
                    .inflate(
                        R.layout.secret_create_page,
                        container, false
                    )

                val secretEdt = v?.findViewById<EditText>(R.id.secret_create_edt)
                val createChannel =
                    v?.findViewById<TextView>(R.id.secret_create_join_tv)

                secretEdt?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Forces the code to upper case. Typing "ab" sets "AB", which fires this
                    // watcher again, but then str equals upper and it stops. The cursor is moved
                    // to the end because setText resets it.
                    override fun afterTextChanged(s: Editable?) {
                        val str = s?.toString() ?: ""
                        val upper = str.uppercase(Locale.getDefault())
                        if (str != upper) {
                            secretEdt?.setText(str.uppercase(Locale.getDefault()))
                            secretEdt?.setSelection(secretEdt.length())
                        }
                    }

                })

                // The create button gets the code field and the popup, so its listener can read
                // the typed code and act on the popup.
                createChannel?.setOnClickListener(
                    ChannelCreateClickListener(
                        secretEdt,
                        this@CustomBottomPrivateChannel
                    )
                )

                v
            } else {
                val view = LayoutInflater.from(context)
                    .inflate(
                        R.layout.secret_join_page,
                        container, false
                    )

                val secretEdt = view?.findViewById<EditText>(R.id.secret_join_edt)
                val joinBtn = view?.findViewById<TextView>(R.id.secret_join_tv)
                val dialogBottom = view?.findViewById<View>(R.id.secret_join_dialog_bottom)
                val errorIcon = view?.findViewById<RelativeLayout>(R.id.secret_edt_root)
                val createSecretV =
                    view?.findViewById<TextView>(R.id.secret_join_create_secret_tv)
                val newYearLabel =
                    view?.findViewById<TextView>(R.id.secret_trigger_new_year_label_tv)

                secretEdt?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Uses the same upper-case rule as the create page, so both fields hold codes
                    // in the same form.
                    override fun afterTextChanged(s: Editable?) {
                        val str = s?.toString() ?: ""
                        val upper = str.uppercase(Locale.getDefault())
                        if (str != upper) {
                            secretEdt?.setText(str.uppercase(Locale.getDefault()))
                            secretEdt?.setSelection(secretEdt.length())
                        }
                    }

                })

                // The join handler gets the join text, the field's background view, the field,
                // this adapter, the shaking container and the popup. These are the pieces that
                // SecretCheckCallback takes.
                view?.findViewById<View>(R.id.secret_join_button)?.setOnClickListener(
                    EnterSecretClickListener(
                        joinBtn,
                        dialogBottom,
                        secretEdt,
                        this,
                        errorIcon,
                        this@CustomBottomPrivateChannel
                    )
                )

                // The create link's listener gets the popup, the link view and this adapter.
                createSecretV?.setOnClickListener(
                    CreateSecretClickListener(
                        this@CustomBottomPrivateChannel,
                        createSecretV,
                        this
                    )
                )
                newYearLabel?.setOnClickListener {
                    // CustomProductDialog is not in the first commit; the label's click does nothing.
                }
                // Premium users get the create link with no padding and no drawable, and the label
                // (its click opened CustomProductDialog, not in the first commit) is hidden.
                if (LocalPreferences.isPremium()) {
                    createSecretV?.setPadding(0, 0, 0, 0)
                    createSecretV?.setCompoundDrawables(null, null, null, null)
                    newYearLabel?.isVisible = false
                } else {
                    newYearLabel?.isVisible = true
                }

                view
            }
            // ViewPager expects instantiateItem to add the page to the container itself. The view
            // is cached only after it has been added.
            container.addView(pageView)
            pageViews[position] = pageView
            return pageView!!
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
            // Clearing the slot makes the next instantiateItem for this position inflate a new
            // page instead of reusing the removed one.
            pageViews[position] = null
        }

        /**
         * Implements the function type (DocumentSnapshot?) -> Unit, so it can be passed wherever
         * such a result handler is expected. A null snapshot and a snapshot for a missing document
         * both take the failure branch.
         */
        inner class SecretCheckCallback(
            private val channel: CustomBottomPrivateChannel,
            private val code: String,
            private val secretEt: TextView?,
            private val dialogBottom: View?,
            private val adapter: CustomerPagerAdapter,
            private val secretErrorIcon: RelativeLayout?
        ) :
            (com.google.firebase.firestore.DocumentSnapshot?) -> Unit {
            override fun invoke(data: com.google.firebase.firestore.DocumentSnapshot?) {
                // On success the code is posted with a leading underscore for MainActivity to join,
                // and the dialog is then closed through dismiss().
                if (data != null && data.exists()) {
                    RxBus.instance.post(ChannelEvent("_${code}"))
                    //埋点
                    EventTracker.logEvent(
                        "user_action",
                        "enter_secret_success",
                        null,
                        null
                    )
                    channel.dismiss()
                } else {
                    // On failure the view passed as secretEt is shown, the field background turns
                    // red, and the container shakes using the edt_shake animation loaded from the
                    // adapter's context.
                    secretEt?.isVisible = true
                    dialogBottom?.setBackgroundResource(R.drawable.secret_join_edt_red_bg)
                    val editShake =
                        AnimationUtils.loadAnimation(adapter.context, R.anim.edt_shake)
                    secretErrorIcon?.startAnimation(editShake)
                }
            }

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_bottom_private_channel
    }

    override fun getMaxHeight(): Int {
        // The popup may take up at most 75% of the screen height, e.g. 1920 gives 1440.
        return (XPopupUtils.getScreenHeight(context) * 0.75f).toInt()
    }

    /**
     * Runs when the popup content is created. Linking the TabLayout to the ViewPager builds one
     * tab per page, titled from getPageTitle.
     */
    override fun onCreate() {
        Log.e(TAG, "onCreate")
        val secretVp: ViewPager? = findViewById(R.id.vp_secret)
        pagerAdapter = CustomerPagerAdapter(context)
        secretVp?.adapter = pagerAdapter
        val tab: TabLayout? = findViewById(R.id.secret_tab)
        tab?.setupWithViewPager(secretVp)
    }

    override fun onDismiss() {
        Log.e(TAG, "onDismiss")
        // The close event is logged on every dismissal, including those that come from
        // submitPasscode and SecretCheckCallback.
        EventTracker.logEvent("secret_channel_create_pop_close")
        onDismissCallback?.invoke()
        // The callback runs before the superclass handling of onDismiss().
        super.onDismiss()
    }

    override fun onShow() {
        // Resetting the flag on each show means a load that finishes after the popup was reopened
        // does not pop up an ad by itself.
        shouldShowAd = false
        Log.e(TAG, "onShow isShown: ${isShown} isShowing: ${hadReportImp}")
        if (!hadReportImp) {
            EventTracker.logEvent("secret_channel_create_pop_imp")
            hadReportImp = true
        }
    }

    /**
     * The finally block dismisses the popup even if generating or posting the code throws, and the
     * exception is only printed.
     */
    fun submitPasscode() {
        try {
            // If the generator gives null a fixed fallback code is posted instead; like generated
            // codes it has no '_' prefix, which MainActivity adds for the secret channel.
            val passcode = InviteCodeGenerator.generateCode() ?: "AAAAAAAA"
            Log.e(TAG, "createPasscode")
            // The event carries the code with fromSplash and showPrivateConnect both set to true.
            RxBus.instance.post(ChannelEvent(passcode, fromSplash = true, showPrivateConnect = true))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            dismiss()
        }
    }

    override fun onLoaded(ad: MaxAd?, errorCode: Long) {
        // The ad is shown only while a show is pending, but the load is logged in every case.
        if (shouldShowAd) {
            showAdIfReady()
        }
        EventTracker.logEvent("rads_loaded")
    }

    override fun onLoadFailed(adUnitId: String?, errorCode: Long, error: MaxError?) {
        if (shouldShowAd) {
            // The flag is cleared before the fallback, so a failed load posts the code once, with
            // no ad.
            shouldShowAd = false
            submitPasscode()
        }
        EventTracker.logEvent("rads_failed")
    }

    override fun onRevenuePaid() {

    }

    override fun onDisplayFailed() {

    }

    override fun onUserRewarded2() {

    }

    override fun onAdDisplayed() {

    }

    /**
     * The code is posted once the ad closes, whether or not the user was rewarded, because
     * onUserRewarded2 does nothing.
     */
    override fun onAdHidden(ad: MaxAd?) {
        submitPasscode()
        EventTracker.logEvent("rads_close")
    }

    /**
     * An ad is shown only when the context is a MainActivity, the AppLovin SDK is initialized and
     * the rewarded ad is ready. Otherwise nothing is shown, yet "rads_imp" is still logged on
     * every call.
     */
    internal fun showAdIfReady() {
        (context as? MainActivity)?.let {
            if (AppLovinSdk.getInstance(it.applicationContext).isInitialized) {
                val rewardAdHelper: RewardedAdManager = it.rewardedAdLazy.value
                if (rewardAdHelper.rewardedAd.isReady) {
                    rewardAdHelper.rewardedAd.showAd()
                }
            }
        }
        EventTracker.logEvent("rads_imp")
    }

    override fun onAdClicked(ad: MaxAd?) {
        EventTracker.logEvent("rads_clk")
    }

    override fun onRewardedVideoStarted(ad: MaxAd?) {
        // Once playback starts the pending show is cleared, so a later onLoaded call does not show
        // a second ad.
        shouldShowAd = false
    }

    override fun onRewardedVideoCompleted() {

    }
}

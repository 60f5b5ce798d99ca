/*
 * Runs a four-page first-launch onboarding pager whose last page is a subscription offer. onCreate
 * sets up a BillingViewModel, the pager adapter and the page-change listener. It also lifts the
 * continue button and terms text above the status-bar height, attaches the billing observers, and
 * starts a Firestore read of the channel config whose success callback is given
 * loadChannelUserCount. The page-change listener keeps currentPage matched to the pager: on the
 * offer page it refreshes terms and the purchase click for selectedSku and reveals skip, and on
 * earlier pages it makes continue step forward. Back and skip both leave through navigateToMain,
 * and loggedEvents keeps one-time analytics events from repeating.
 */
package walkie.talkie.talk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.SkuDetails
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import app.common.core.BillingErrorObserver
import app.common.core.ChannelConfigFailureListener
import app.common.core.ChannelConfigSuccessListener
import app.common.core.ChannelUserCountSuccessListener
import app.common.core.ContinueClickListener
import app.common.core.ProductsObserver
import app.common.core.PurchaseClickListener
import app.common.core.PurchaseStateObserver
import app.common.core.SkuCatalog
import app.common.core.billing.model.ProductDetail
import app.common.core.util.StatusBarUtil
import walkie.talkie.talk.databinding.ActivityIapWelcomePsBinding
import walkie.talkie.talk.databinding.ItemWelcomePsBinding
import walkie.talkie.talk.databinding.ItemWelcomePsIapAbBinding
import walkie.talkie.talk.kotlinEx.setDebounceClickListener
import walkie.talkie.talk.kotlinEx.setOnSingleClickListener
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.utils.AppUtils
import walkie.talkie.talk.viewmodels.BillingViewModel
import walkie.talkie.talk.base.BaseActivity
import kotlin.math.min

class WelcomeActivityPS : BaseActivity<ActivityIapWelcomePsBinding>() {
    companion object {
        val TAG = WelcomeActivityPS::class.java.simpleName
    }

    /**
     * Set to true only by the delayed reveal on the offer page; once true, later visits show skip
     * at once, and navigateToMain clears is_first_open only in that case.
     */
    @Volatile
    private var skipIapShown = false
    @Volatile
    private var lastPageReached = false
    @Volatile
    private var isInitialized = false

    private lateinit var billingViewModel: BillingViewModel
    internal lateinit var pagerAdapter: WelcomePagerAdapter
    /**
     * Mirrors the pager's selected index through onPageSelected; updateTermsForSku and the delayed
     * skip reveal compare it with pageCount - 1 so they act only while the offer page is showing.
     */
    private var currentPage = 0
    /**
     * Searched by updateTermsForSku; this is a separate list from the adapter's own products,
     * which the offer page's price text reads.
     */
    val products: MutableList<ProductDetail> = mutableListOf()
    /**
     * Pages are indexed 0 to 3, and index pageCount - 1 (3) is the offer page in the adapter, the
     * listener and updateTermsForSku.
     */
    private val pageCount = 4
    private val source = "first_open"
    /**
     * Names of one-time events already sent by this activity instance; each is checked before
     * logging so revisiting a page does not send it again.
     */
    private val loggedEvents = mutableListOf<String>() // 已记录的埋点事件
    @Volatile
    private var defaultSku = "wt.a.sub.vip.p1y"
    private var skuList = SkuCatalog.allSkus
    @Volatile
    private var selectedSku = defaultSku

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        billingViewModel.observeLifecycle(this)
        pagerAdapter = WelcomePagerAdapter(this, billingViewModel)
        binding.viewPager.adapter = pagerAdapter
        // The listener is added after currentItem is set, so page 0's impression is logged
        // directly below rather than through onPageSelected.
        binding.viewPager.currentItem = currentPage
        // With a limit of 3 all four pages stay attached once built, so the itemViews cache in the
        // adapter is rarely cleared by destroyItem.
        binding.viewPager.offscreenPageLimit = pageCount - 1
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        logTutorialImpression(currentPage) // 记录 tutorial_imp_1
        binding.continueNextLayout?.setOnClickListener(ContinueClickListener(this))
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        (binding.continueNextLayout?.layoutParams as ViewGroup.MarginLayoutParams).run {
            // 56 dp in pixels plus the status bar; e.g. density 2.75 and a 66 px status bar give
            // round(154) + 66 = 220 px, and a non-positive height adds nothing.
            bottomMargin = Math.round(56 * Resources.getSystem().displayMetrics.density) + if (statusBarHeight > 0) statusBarHeight else 0
            binding.continueNextLayout?.layoutParams = this
        }
        (binding.tryItFreeIapDes?.layoutParams as ViewGroup.MarginLayoutParams).run {
            bottomMargin = Math.round(12 * Resources.getSystem().displayMetrics.density) + if (statusBarHeight > 0) statusBarHeight else 0
            binding.tryItFreeIapDes?.layoutParams = this
        }

        // connectionState gets two observers below, both tied to this activity's lifecycle.
        billingViewModel.productDetails.observe(this, ProductsObserver(this))
        billingViewModel.connectionState.observe(this, PurchaseStateObserver(this))
        billingViewModel.connectionState.observe(this, BillingErrorObserver(this))

        // 读取频道配置
        FirebaseFirestore.getInstance()
            .collection("settings")
            .document("channel_config")
            .get()
            .addOnSuccessListener(ChannelConfigSuccessListener { loadChannelUserCount() })
            .addOnFailureListener(ChannelConfigFailureListener)
    }

    override fun getRootContainer(): View? = binding.mainRootView

    override fun createBinding() = ActivityIapWelcomePsBinding.inflate(layoutInflater)

    /**
     * Reads at most 200 channel documents ordered by user_count from highest down; the success
     * lambda stores its result in channelTag, and failures use the same listener as the config
     * read.
     */
    fun loadChannelUserCount() {
        FirebaseFirestore.getInstance()
            .collection("channels")
            .orderBy("user_count", Query.Direction.DESCENDING)
            .limit(200L)
            .get()
            .addOnSuccessListener(ChannelUserCountSuccessListener { channelTag = it })
            .addOnFailureListener(ChannelConfigFailureListener)
    }

    /**
     * Acts only while the offer page is current. findLast means the later of duplicate SKU entries
     * wins. When detailsJson is non-empty it parses SkuDetails, shows the terms text with terms
     * and policy links (LinkMovementMethod makes them clickable), and rebinds continue to a 200 ms
     * debounced purchase for that product. With no match or empty JSON, the previous text and
     * click handler stay in place.
     */
    private fun updateTermsForSku(sku: String) {
        if (currentPage == pageCount - 1) {
            val vipInfo = products.findLast { it.sku == sku }
            if (!TextUtils.isEmpty(vipInfo?.detailsJson)) {
                vipInfo?.detailsJson?.let {
                    val skuDetails = SkuDetails(it)
                    binding.tryItFreeIapDes?.let { view ->
                        view.visibility = View.VISIBLE
                        view.movementMethod = LinkMovementMethod.getInstance()
                        view.text = AppUtils.buildClickableText(
                            this@WelcomeActivityPS,
                            SkuCatalog.getTermsText(view.context, skuDetails),
                            getString(R.string.terms_text),
                            getString(R.string.policy_text)
                        )
                    }
                    binding.continueNextLayout?.setDebounceClickListener(200, PurchaseClickListener(this, vipInfo))
                    if (vipInfo != null && vipInfo.isTrialEligible) {

                    } else {

                    }
                }
            }
        }
    }

    /**
     * Copies extras and data from the given intent, normally the one that launched this screen, so
     * its payload reaches MainActivity; finish() removes this screen from the back stack.
     */
    private fun navigateToMain(intent: Intent?) {
        if (skipIapShown) {
            LocalPreferences.putBoolean("is_first_open", false)
        }
        val intent2Main = Intent(this@WelcomeActivityPS, MainActivity::class.java)
        intent?.extras?.let { intent2Main.putExtras(it) }
        intent?.data?.let { intent2Main.data = it }
        startActivity(intent2Main)
        EventTracker.logEvent("iap_close", source)
        EventTracker.logEvent("first_open_iap_close") // 关闭事件
        finish()
    }

    /**
     * Back never steps to the previous page; it always leaves onboarding.
     */
    override fun onBackPressed() {
        BackPressTracker.record()
        navigateToMain(intent)
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so no page callbacks reach this activity after
        // destruction.
        binding.viewPager.removeOnPageChangeListener(pageChangeListener)
        super.onDestroy()
    }

    /**
     * 记录引导页展示事件
     */
    private fun logTutorialImpression(position: Int) {
        // Event names are 1-based: position 0 gives tutorial_imp_1 and position 2 gives
        // tutorial_imp_3.
        val eventName = "tutorial_imp_${position + 1}"
        if (!loggedEvents.contains(eventName)) {
            loggedEvents.add(eventName)
            EventTracker.logEvent(eventName)
        }
    }

    /**
     * Skip uses the same exit as back, with this activity's launching intent.
     */
    fun onSkip(view: View) {
        navigateToMain(intent)
    }

    /**
     * Assigned only by the success callback of loadChannelUserCount.
     */
    var channelTag = ""

    /**
     * Inner class, so it reads the activity's pageCount and selectedSku directly and can call
     * updateTermsForSku.
     */
    internal inner class WelcomePagerAdapter(
        private val activity: Activity,
        private val billingViewModel: BillingViewModel
    ) :
        PagerAdapter() {
        /**
         * One cached view per position; destroyItem clears its slot so the next instantiateItem
         * builds that page again.
         */
        private val itemViews: Array<View?> = arrayOfNulls(pageCount)
        val products: MutableList<ProductDetail> = mutableListOf()

        override fun getCount() = pageCount

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        /**
         * POSITION_NONE makes notifyDataSetChanged treat every page as removed, so views are
         * destroyed and rebuilt.
         */
        override fun getItemPosition(item: Any) = POSITION_NONE

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
            itemViews[position] = null
        }

        /**
         * Returns the cached view when present; otherwise it builds the offer page or a tutorial
         * page, adds it to the container and caches it.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var view = itemViews.getOrNull(position)
            if (view == null) {
                val manager =
                    activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = manager.defaultDisplay
                val height: Int
                val width = display.width
                // Takes the longer screen side, so a 1080 x 2340 display gives 2340 in either
                // orientation and a title top margin of 2340 * 6 / 100 = 140 px.
                height = if (width < display.height) display.height else display.width
                if (position == pageCount - 1) {
                    // 销售页
                    view = LayoutInflater.from(activity).inflate(R.layout.item_welcome_ps_iap, container, false)
                    // The binding's root is the view that is added to the container and cached.
                    val ab = ItemWelcomePsIapAbBinding.inflate(LayoutInflater.from(activity), container, false)
                    view = ab.root
                    // The click toggles the switch itself, then switches selectedSku between the
                    // trial-on and trial-off SKUs, updates the price line from the adapter's
                    // products and refreshes terms and the purchase click.
                    ab.tryFreeEnableLayout?.setOnClickListener {
                        // The state before the toggle, so !on means the trial has just been turned
                        // on.
                        val on = ab.tryFreeSwitch?.isChecked == true
                        ab.tryFreeSwitch?.isChecked = !on
                        // 点击开启按钮的时候
                        if (!on) {
                            EventTracker.logEvent("first_open_iap_trails_on")
                            ab.tryFreeEnableLayout?.setBackgroundResource(R.drawable.bg_premium_price_wel)
                            ab.tryFreeTip.text = getString(R.string.free_trial_enabled)
                            selectedSku = SkuCatalog.skuTrialOn
                        } else {
                            EventTracker.logEvent("first_open_iap_trails_off")
                            ab.tryFreeEnableLayout?.setBackgroundResource(R.drawable.bg_premium_price_wel_disabled)
                            ab.tryFreeTip?.text = getString(R.string.free_trial_disabled)
                            selectedSku = SkuCatalog.skuTrialOff
                        }
                        val vipInfo = products.findLast { it.sku == selectedSku }
                        if (!TextUtils.isEmpty(vipInfo?.detailsJson)) {
                            vipInfo?.detailsJson?.let {
                                val skuDetails = SkuDetails(it)
                                ab.tryItFreeDes?.text =
                                    SkuCatalog.formatPrice(this@WelcomeActivityPS, skuDetails)
                            }
                        }
                        // Takes effect because a tap on this page means the offer page is current.
                        updateTermsForSku(selectedSku)
                    }

                    // Sets the starting look and SKU from the switch's state at build time,
                    // matching the click branches but without logging.
                    val on = ab.tryFreeSwitch?.isChecked == true
                    if (on) {
                        ab.tryFreeEnableLayout?.setBackgroundResource(R.drawable.bg_premium_price_wel)
                        ab.tryFreeTip?.text = getString(R.string.free_trial_enabled)
                        selectedSku = SkuCatalog.skuTrialOn
                    } else {
                        ab.tryFreeEnableLayout?.setBackgroundResource(R.drawable.bg_premium_price_wel_disabled)
                        ab.tryFreeTip?.text = getString(R.string.free_trial_disabled)
                        selectedSku = SkuCatalog.skuTrialOff
                    }
                    val vipInfo = products.findLast { it.sku == selectedSku }
                    if (!TextUtils.isEmpty(vipInfo?.detailsJson)) {
                        vipInfo?.detailsJson?.let {
                            val skuDetails = SkuDetails(it)
                            ab.tryItFreeDes?.text = SkuCatalog.formatPrice(this@WelcomeActivityPS, skuDetails)
                        }
                    }
                    val lp = ab.titleViewIap?.layoutParams as? ViewGroup.MarginLayoutParams
                    lp?.topMargin = height * 6 / 100
                    ab.titleViewIap?.layoutParams = lp
                    val statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
                    // The offer page's bottom bar sits 106 dp plus the status-bar height above the
                    // bottom, clear of the continue button.
                    val bottomMargin = Math.round(106 * Resources.getSystem().displayMetrics.density) + if (statusBarHeight > 0) statusBarHeight else 0
                    val onlineLayout = ab.iapItemsView // 底部栏
                    val onlineLayoutLp = onlineLayout?.layoutParams as? ViewGroup.MarginLayoutParams
                    onlineLayoutLp?.bottomMargin = bottomMargin
                    if (onlineLayout != null) onlineLayout.layoutParams = onlineLayoutLp
                } else {
                    // 引导页
                    val page = ItemWelcomePsBinding.inflate(LayoutInflater.from(activity), container, false)
                    view = page.root
                    @StringRes val titleRes: Int
                    @DrawableRes val iconRes: Int
                    // Positions 1 and 2 get their own content; the else branch covers position 0.
                    when (position) {
                        1 -> {
                            titleRes = R.string.welcome_two_title
                            iconRes = R.drawable.ic_iap_top_two
                        }
                        2 -> {
                            titleRes = R.string.welcome_three_title
                            iconRes = R.drawable.ic_iap_top_three
                        }
                        else -> {
                            titleRes = R.string.welcome_one_title
                            iconRes = R.drawable.ic_iap_top_one
                        }
                    }

                    page.titleView?.setText(titleRes)
                    page.imageView?.setImageResource(iconRes)
                    val lp = page.titleView?.layoutParams as? ViewGroup.MarginLayoutParams
                    lp?.topMargin = height * 6 / 100
                    page.titleView?.layoutParams = lp
                    val statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
                    // Tutorial pages keep 120 dp plus the status-bar height below the top cover,
                    // more than the offer page's 106 dp.
                    val bottomMargin = Math.round(120 * Resources.getSystem().displayMetrics.density) + if (statusBarHeight > 0) statusBarHeight else 0
                    val topCoverLayout = page.topCover
                    val topCoverLayoutLp = topCoverLayout?.layoutParams as? ViewGroup.MarginLayoutParams
                    topCoverLayoutLp?.bottomMargin = bottomMargin
                    if (topCoverLayout != null) topCoverLayout.layoutParams = topCoverLayoutLp
                }
                // Both branches assign view, so the non-null assertion holds here.
                container.addView(view!!)
                itemViews[position] = view
            }
            return view!!
        }
    }

    /**
     * 页面切换监听器
     */
    private val pageChangeListener: ViewPager.SimpleOnPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Each page gets an equal slice of the indicator width (integer division); e.g. a
                // 400 px container gives 100 px per page, and position 1 at offset 0.5 moves the
                // indicator to 150 px.
                val translationX: Float =
                    (position + positionOffset) * (binding.indicatorContainer.measuredWidth / pageCount)
                binding.indicatorView.translationX = translationX
            }

            override fun onPageSelected(pos: Int) {
                currentPage = pos
                if (pos == pageCount - 1) { // 最后一页(销售页)
                    // iap_imp and first_open_iap_imp share one guard key, so both are sent only on
                    // the first visit to the offer page.
                    if (!loggedEvents.contains("first_open_iap_imp")) {
                        EventTracker.logEvent("iap_imp", source)
                        EventTracker.logEvent("first_open_iap_imp")
                        loggedEvents.add("first_open_iap_imp")
                    }
                    // Rebinds continue to purchase the current selectedSku, replacing the
                    // next-page handler set on the earlier pages.
                    updateTermsForSku(selectedSku)
                    if (skipIapShown) {
                        binding.skipIap?.visibility = View.VISIBLE
                    } else {
                        // 销售页，如果用户1秒钟后没有离开，则展示 skip 按钮
                        binding.skipIap?.postDelayed({
                            if (currentPage == pageCount - 1) {
                                binding.skipIap?.visibility = View.VISIBLE
                                // 淡入动画
                                val alpha1: AlphaAnimation = AlphaAnimation(0f, 0.4f)
                                // 设置动画时长
                                alpha1.duration = 500
                                binding.skipIap?.startAnimation(alpha1)
                                skipIapShown = true
                            }
                        }, 1000)
                    }
                    if (!loggedEvents.contains("first_open_pro_imp")) {
                        // Logged once per instance with the SKU selected at that moment.
                        EventTracker.logEvent("first_open_pro_imp", selectedSku)
                        loggedEvents.add("first_open_pro_imp")
                    }
                    lastPageReached = true
                } else {
                    // 非销售页
                    binding.tryItFreeIap?.text = getString(R.string.continue_text)
                    binding.tryItFreeIapDes?.visibility = View.GONE
                    // INVISIBLE keeps skip's layout space, so the other views do not shift between
                    // pages.
                    binding.skipIap?.visibility = View.INVISIBLE
                    // Replaces any purchase handler from the offer page; min clamps the target, so
                    // page 2 goes to 3 and page 3 stays at 3.
                    binding.continueNextLayout?.setOnSingleClickListener {
                        val next = min(currentPage + 1, pageCount - 1)
                        binding.viewPager?.currentItem = next
                    }
                    // The guard inside logTutorialImpression means swiping back and forth sends
                    // each tutorial event only once.
                    logTutorialImpression(pos)
                }
            }
        }
}

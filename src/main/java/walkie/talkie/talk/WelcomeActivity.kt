/*
 * Runs a three-page first-launch onboarding pager: pages 0 and 1 are fixed tutorial slides, and
 * page 2 lists purchase plans built from billing product details. onCreate wires up the ViewPager,
 * the page-change listener and two LiveData observers. Product details flow from BillingViewModel
 * into skuDetailsList and then into the adapter, which rebuilds the purchase page from them.
 * selectedSku is shared state: plan clicks on page 2 set it, and bindSelectedSku reads it with
 * skuDetailsList to fill the activity-level button, tip text and purchase listener. Back and
 * onSkip both leave through navigateToMain, which forwards the launching intent to MainActivity
 * and finishes.
 */
package walkie.talkie.talk

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.android.billingclient.api.SkuDetails

import app.common.core.ContinueClickListener
import app.common.core.PurchaseClickListener
import app.common.core.util.StatusBarUtil
import app.common.core.billing.model.ProductDetail
import walkie.talkie.talk.billingrepo.PurchaseStatus
import walkie.talkie.talk.databinding.ActivityIapWelcomeBinding
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.viewmodels.BillingViewModel

import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.views.SquareImageView
import walkie.talkie.talk.views.gradient.GradientFrameLayout
import walkie.talkie.talk.views.gradient.GradientImageView

import java.util.regex.Pattern

/**
 * Page indexes run from 0 to 2. Index 2 is the purchase page and gets special handling in the page
 * listener, the adapter and the skip-button logic.
 */
class WelcomeActivity : BaseActivity<ActivityIapWelcomeBinding>() {

    /**
     * Assigned in onCreate before the adapter and the observers that depend on it are created.
     */
    private lateinit var billingViewModel: BillingViewModel
    /**
     * Null until onCreate sets it, so listener callbacks reach it only through safe calls.
     */
    private var pagerAdapter : OnboardingPagerAdapter? = null
    /**
     * Holds the last selected page, written by onPageSelected. The delayed skip runnable reads it
     * to check the user is still on page 2, and the continue handler reads it to pick the next
     * page.
     */
    private var currentPage = 0

    /**
     * Becomes true once the skip button has faded in. After that, later visits to page 2 show the
     * button at once, and only then does navigateToMain clear the "is_first_open" preference.
     */
    @Volatile
    private var skipButtonShown = false

    /**
     * Set when the purchase list sits too close to the top of its page. The adapter reads it to
     * hide the people image whenever it rebuilds page 2.
     */
    @Volatile
    private var compactLayout = false

    /**
     * The activity's own copy of the product details, cleared and refilled on each emission.
     * bindSelectedSku searches this list.
     */
    private val skuDetailsList = ArrayList<ProductDetail>()
    /**
     * Sent as the parameter of the "iap_imp" and "iap_close" events.
     */
    private val sourceEvent = "first_open"
    /**
     * Names of impression events already logged, so each one fires once per activity instance. The
     * list lives only in memory, so a recreated activity starts with it empty.
     */
    private val trackedEvents = mutableListOf<String>()

    /**
     * Starts as the SKU bound to the year view. The adapter highlights the matching view from this
     * value, and bindSelectedSku looks it up in skuDetailsList.
     */
    @Volatile
    private var selectedSku = "wt.a.sub.vip.p1y"

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val indicatorView = findViewById<GradientImageView>(R.id.indicatorView)
            val indicatorContainer = findViewById<GradientFrameLayout>(R.id.indicatorContainer)
            // The indicator moves one third of the container width per page. For example, at
            // position 1 with offset 0.5 and a 300 px container, translationX = 1.5 * 100 = 150.
            val startMargin = (position + positionOffset) * (indicatorContainer.measuredWidth / 3f)
            indicatorView.translationX = startMargin

            // A page may be missing from pageViews, either not built yet or left uncached. In that
            // case the colour blend is skipped for this frame.
            val pageView = pagerAdapter?.pageViews?.getOrNull(position)
            if (pageView == null || pageView.context == null) {
                return
            }
            val evaluator = ArgbEvaluator()
            val colorFrom0 = ContextCompat.getColor(pageView.context, R.color.welcome_bg_one)
            val colorFrom1 = ContextCompat.getColor(pageView.context, R.color.welcome_bg_two)
            val colorTo = ContextCompat.getColor(pageView.context, R.color.welcome_bg_three)
            // Scrolling from page 0 with offset 0.25 gives a colour a quarter of the way from
            // bg_one to bg_two. From page 1 the blend goes from bg_two to bg_three, and page 2
            // stays bg_three. Only the page at position is repainted.
            val evaluate = when (position) {
                0 -> evaluator.evaluate(positionOffset, colorFrom0, colorFrom1) as Int
                1 -> evaluator.evaluate(positionOffset, colorFrom1, colorTo) as Int
                else -> colorTo
            }
            pageView.setBackgroundColor(evaluate)
        }

        override fun onPageSelected(position: Int) {
            currentPage = position
            if (position == 2) {
                val indicatorContainer = findViewById<GradientFrameLayout>(R.id.indicatorContainer)
                indicatorContainer?.visibility = View.INVISIBLE

                // The guard keeps both impression events to one logging each per instance, even
                // when the user swipes back to page 2 several times.
                if (!trackedEvents.contains("first_open_iap_imp")) {
                    trackedEvents.add("first_open_iap_imp")
                    sourceEvent.let {
                        EventTracker.logEvent("iap_imp", it)
                    }
                    EventTracker.logEvent("first_open_iap_imp")
                }
                // If skuDetailsList has no entry with JSON for selectedSku, this changes nothing.
                // The continue button then keeps the page-advance listener until details arrive
                // and a later bind runs.
                bindSelectedSku(this@WelcomeActivity)
                // On the first visit, the button appears after 1000 ms and fades in over 500 ms.
                // If the user leaves page 2 within that second, the currentPage check keeps it
                // hidden and skipButtonShown stays false, so the next visit waits again.
                if (skipButtonShown) {
                    val skipButton = findViewById<TextView>(R.id.skip_iap)
                    skipButton?.visibility = View.VISIBLE
                } else {
                    val skipButton = findViewById<TextView>(R.id.skip_iap)
                    skipButton?.postDelayed(object : Runnable {
                        override fun run() {
                            if (currentPage == 2) {
                                val skipButton = findViewById<TextView>(R.id.skip_iap)
                                skipButton?.visibility = View.VISIBLE

                                val animation = AlphaAnimation(0F, 1F)
                                animation.duration = 500

                                val animatedSkipButton = findViewById<TextView>(R.id.skip_iap)
                                animatedSkipButton?.startAnimation(animation)
                                skipButtonShown = true
                            }
                        }
                    }, 1000)
                }

                // top is the list's offset inside its parent. With density 3, offH is 168 and the
                // threshold is 368, so a top of 300 marks the layout compact. The fallback 236 is
                // below the threshold at density 1 (256), so a missing page also counts as
                // compact.
                try {
                    val itemView = this@WelcomeActivity.pagerAdapter?.pageViews?.getOrNull(2)
                    val rootView = itemView?.findViewById<LinearLayout>(R.id.iap_items_view)
                    // assumed top when the IAP page is not available yet
                    val top = rootView?.top ?: 236
                    val offH = Resources.getSystem().displayMetrics.density * 56
                    if (top < Math.round(offH) + 200) {
                        this@WelcomeActivity.compactLayout = true
                        itemView?.findViewById<ImageView>(R.id.premium_peope_image)?.visibility =
                            View.GONE
                    }
                } catch (e: java.lang.Exception) {
                }
            } else {
                // The tutorial pages restore the indicator and hide the purchase tip and skip
                // button. They also replace the continue listener with one that advances a page,
                // overriding both ContinueClickListener from onCreate and any
                // PurchaseClickListener set by bindSelectedSku.
                val indicatorContainer2 = findViewById<GradientFrameLayout>(R.id.indicatorContainer)
                indicatorContainer2?.visibility = View.VISIBLE
                val skipIapTipView = findViewById<TextView>(R.id.try_it_free_tip_iap)
                skipIapTipView?.visibility = View.GONE
                val tryItFreeView = findViewById<TextView>(R.id.try_it_free_iap)
                tryItFreeView?.text = getString(R.string.continue_text)
                val skipButton = findViewById<TextView>(R.id.skip_iap)
                skipButton?.visibility = View.INVISIBLE

                val continueButton = findViewById<LinearLayout>(R.id.continue_next_layout)
                continueButton?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Capped at 2, so a click on the last page can never go past it.
                        val nextPage = Math.min(currentPage + 1, 2)
                        findViewById<ViewPager>(R.id.viewPager)?.currentItem = nextPage
                    }
                })

                // Logs once per page index, for example "tutorial_imp_1".
                trackTutorialImpression(position)
            }
        }
    }

    /**
     * Supplies the activity's root FrameLayout as the container BaseActivity asks for.
     */
    override fun getRootContainer(): View {
        return findViewById<FrameLayout>(R.id.main_root_view)
    }

    /**
     * Extras and data from the launching intent are copied into the new intent, so whatever opened
     * this screen reaches MainActivity. The preference is written only if the skip button had
     * already appeared.
     */
    private fun navigateToMain(intent: Intent?) {
        if (skipButtonShown) {
            LocalPreferences.putBoolean("is_first_open", false)
        }
        val launchIntent = Intent(this@WelcomeActivity, MainActivity::class.java)
        if (intent?.extras != null) {
            launchIntent.putExtras(intent?.extras!!)
        }
        if (intent?.data != null) {
            launchIntent.data = intent?.data
        }
        startActivity(launchIntent)
        sourceEvent.let {
            EventTracker.logEvent("iap_close", it)
        }
        EventTracker.logEvent("first_open_iap_close")
        // Runs after MainActivity has been started and the close events logged, removing this
        // screen from the back stack.
        finish()
    }

    /**
     * Builds the event name from the page index and logs it only if it is not already in
     * trackedEvents.
     */
    private fun trackTutorialImpression(page: Int) {
        val eventTutorialImp = "tutorial_imp_$page"
        if (!trackedEvents.contains(eventTutorialImp)) {
            trackedEvents.add(eventTutorialImp)
            EventTracker.logEvent(eventTutorialImp)
        }
    }

    /**
     * Back leaves onboarding entirely rather than stepping to the previous page.
     */
    override fun onBackPressed() {
        KeyboardUtils.hide(this)
        navigateToMain(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this activity, so the same BillingViewModel survives configuration changes
        // while the activity lives.
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        // The billing client follows this screen, so the product details are queried.
        billingViewModel.observeLifecycle(this)

        pagerAdapter = OnboardingPagerAdapter(this, billingViewModel)
        findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
        // currentPage is 0 at this point. offscreenPageLimit of 2 keeps all three pages
        // instantiated, so pageViews is filled for colour blending and the compact check, apart
        // from pages left uncached.
        findViewById<ViewPager>(R.id.viewPager).currentItem = currentPage
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 2
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(pageChangeListener)
        // The pager does not call onPageSelected for its initial page, so the first page's
        // impression is logged here by hand.
        trackTutorialImpression(currentPage)
        val continueButton = findViewById<LinearLayout>(R.id.continue_next_layout)
        // The initial continue action. onPageSelected and bindSelectedSku replace it later.
        continueButton?.setOnClickListener(ContinueClickListener(this))

        // Margins are 8 dp on top and 32 dp on the bottom, plus the status bar height when
        // positive. At density 2 with a 48 px status bar, the bottom margin is 48 + 64 = 112 px.
        val statusBarH = StatusBarUtil.getStatusBarHeight(this)
        val skipButton = findViewById<TextView>(R.id.skip_iap)
        val params = skipButton.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = Math.round(8 * Resources.getSystem().displayMetrics.density)
        params.bottomMargin = Math.round(32 * Resources.getSystem().displayMetrics.density)
        if (statusBarH > 0) {
            params.bottomMargin = statusBarH + Math.round(32 * Resources.getSystem().displayMetrics.density)
        }
        findViewById<TextView>(R.id.skip_iap)?.layoutParams = params

        // Each emission replaces the whole list, which the pager then shows. bindSelectedSku
        // searches this list, not the adapter's own details.
        billingViewModel.productDetails.observe(this, Observer { details ->
            skuDetailsList.clear()
            skuDetailsList.addAll(details.values.map { ProductDetail(it) })
            // The adapter copies the list and calls notifyDataSetChanged, which rebuilds the
            // purchase page with the new prices.
            pagerAdapter?.setDetails(skuDetailsList)
        })

        // The skip label shows the VIP wording when the state is OK, or when the client is ready
        // and the user is stored as VIP; otherwise it shows the plain continue text.
        billingViewModel.connectionState.observe(this, Observer { result ->
            if (result.state == PurchaseStatus.OK) {
                findViewById<TextView>(R.id.skip_iap)?.text = getString(R.string.label_vip_get_started)
            } else if (billingViewModel.billingClientLifecycle.billingClient.isReady && LocalPreferences.isVip()) {
                findViewById<TextView>(R.id.skip_iap)?.text = getString(R.string.label_vip_get_started)
            } else {
                findViewById<TextView>(R.id.skip_iap)?.text = getString(R.string.continue_text)
            }
        })
    }

    override fun onDestroy() {
        // Detaches the listener before the views go away, so no scroll callback reaches the
        // findViewById calls during teardown.
        findViewById<ViewPager>(R.id.viewPager).removeOnPageChangeListener(pageChangeListener)
        super.onDestroy()
    }

    /**
     * Declared inner so it can read compactLayout and selectedSku and call bindSelectedSku. Pages
     * are built in instantiateItem and kept in pageViews. Because getItemPosition returns
     * POSITION_NONE, each notifyDataSetChanged destroys and rebuilds every page.
     */
    inner class OnboardingPagerAdapter(val activity: Activity, billingViewModel: BillingViewModel) : PagerAdapter() {

        private val details = ArrayList<ProductDetail>()
        private val pageCount = 3
        /**
         * One slot per page. destroyItem clears a slot, and instantiateItem stores a page only
         * when all of its prices were available.
         */
        val pageViews = arrayOfNulls<View>(pageCount)

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view === obj
        }

        override fun getCount(): Int {
            return pageCount
        }

        /**
         * Copies the list rather than keeping the caller's reference, since the activity clears
         * and refills its own list on each emission.
         */
        fun setDetails(details: ArrayList<ProductDetail>) {
            this.details.clear()
            this.details.addAll(details)
            notifyDataSetChanged()
            Log.d(TAG, "details.size = ${this.details.size}")
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            Log.d(TAG, "instantiateItem details.size = ${details.size}")
            // Reuses a page already in the cache. A null slot means the page is inflated and built
            // from scratch below.
            var itemView = pageViews.getOrNull(position)
            if (itemView == null) {
                // Cleared when any of the three prices is missing, so the page is rebuilt once
                // details arrive.
                var needCache = true
                when(position) {
                    2 -> {
                        itemView = LayoutInflater.from(activity).inflate(R.layout.item_welcome_iap, container, false)
                        if (compactLayout && itemView != null) {
                            itemView.findViewById<ImageView>(R.id.premium_peope_image)?.visibility = View.GONE
                        }
                        // findLast takes the last entry if the list holds duplicates of a SKU.
                        val itemMonth = details.findLast {  it.sku == "wt.a.sub.vip.p1m" }
                        var itemInfoMonth : SkuDetails? = null
                        // With null or empty JSON, the month view keeps its layout text and gets
                        // no click listener.
                        if (!TextUtils.isEmpty(itemMonth?.detailsJson)) {
                            itemInfoMonth = SkuDetails(itemMonth?.detailsJson!!)
                            itemView?.findViewById<TextView>(R.id.month)?.text =
                                activity.getString(R.string.price_month, itemInfoMonth.price)
                            itemView?.findViewById<TextView>(R.id.month)?.setOnClickListener(PlanClickListener(TYPE_MONTH, itemInfoMonth, itemView))
                        } else {
                            needCache = false
                        }


                        val item = details.findLast {  it.sku == "wt.a.sub.vip.p1y" }
                        if (!TextUtils.isEmpty(item?.detailsJson)) {
                            val iteminfo = SkuDetails(item?.detailsJson!!)
                            itemView?.findViewById<TextView>(R.id.year)?.text =
                                activity.getString(R.string.price_year, iteminfo.price)
                            // The free-trial period sets the trial length in days. P1W gives 7, P2W
                            // 14, P4D 4, P5D 5 and P6D 6. Anything else, null included, gives 3.
                            // bindSelectedSku uses the same table.
                            val trialDays = when(iteminfo.freeTrialPeriod) {
                                "P1W" -> 7
                                "P2W" -> 14
                                "P4D" -> 4
                                "P5D" -> 5
                                "P6D" -> 6
                                else -> { 3
                                }
                            }
                            // Captures this page for the click handler below; the name shadows the
                            // container parameter.
                            val container = itemView
                            itemView?.findViewById<TextView>(R.id.year)?.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    // Selecting the year plan updates this page's own button
                                    // texts, logs the switch and refreshes the activity-level
                                    // views. notifyDataSetChanged then rebuilds the page so the
                                    // highlight moves.
                                    selectedSku = iteminfo.sku

                                    container?.findViewById<TextView>(R.id.try_it_free)?.text =
                                        activity.getString(R.string.try_it_free)
                                    container?.findViewById<TextView>(R.id.try_it_free_tip)?.text =
                                        activity.getString(R.string.try_it_fre_tip, trialDays, iteminfo.price)

                                    EventTracker.logEvent("first_open_iap_switch", selectedSku)
                                    bindSelectedSku(this@WelcomeActivity)
                                    notifyDataSetChanged()
                                }
                            })
                        } else {
                            needCache = false
                        }

                        // Built the same way as the month entry, but clicks go to
                        // PlanClickListener with TYPE_LIFETIME.
                        val itemLifetime = details.findLast {  it.sku == "wt.a.iap.vip" }
                        var itemInfoLifetime : SkuDetails? = null
                        if (!TextUtils.isEmpty(itemLifetime?.detailsJson)) {
                            itemInfoLifetime = SkuDetails(itemLifetime?.detailsJson ?: "")
                            itemView?.findViewById<TextView>(R.id.lifetime)?.text =
                                activity.getString(R.string.price_lifetime, itemInfoLifetime.price)
                            itemView?.findViewById<TextView>(R.id.lifetime)?.setOnClickListener(PlanClickListener(TYPE_LIFETIME, itemInfoLifetime, itemView))
                        } else {
                            needCache = false
                        }

                        // Exactly one of the three views gets the selected background. A
                        // selectedSku that matches none of these leaves the layout's own
                        // backgrounds.
                        when(selectedSku) {
                            "wt.a.sub.vip.p1y" -> {
                                itemView?.findViewById<TextView>(R.id.month)?.background =
                                    ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel)
                                itemView?.findViewById<TextView>(R.id.year)?.background =
                                    ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel_selected)
                                itemView?.findViewById<TextView>(R.id.lifetime)?.background =
                                    ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel)
                            }
                            "wt.a.sub.vip.p1m" -> {
                                itemView?.findViewById<TextView>(R.id.month)?.background =
                                    ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel_selected)
                                itemView?.findViewById<TextView>(R.id.year)?.background =
                                    ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel)
                                itemView?.findViewById<TextView>(R.id.lifetime)?.background =
                                    ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel)
                            }
                            "wt.a.iap.vip" -> {
                                itemView?.findViewById<TextView>(R.id.month)?.background =
                                    ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel)
                                itemView?.findViewById<TextView>(R.id.year)?.background =
                                    ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel)
                                itemView?.findViewById<TextView>(R.id.lifetime)?.background =
                                    ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel_selected)
                            }
                        }

                        // Applies the same margin rule as onCreate, but to the skip view inside
                        // this page.
                        val statusBarH = StatusBarUtil.getStatusBarHeight(activity)
                        val skipButton = itemView?.findViewById<TextView>(R.id.skip)
                        val params = skipButton?.layoutParams as ViewGroup.MarginLayoutParams
                        params.topMargin = Math.round(8 * Resources.getSystem().displayMetrics.density)
                        params.bottomMargin = Math.round(32 * Resources.getSystem().displayMetrics.density)
                        if (statusBarH > 0) {
                            params.bottomMargin = statusBarH + Math.round(32 * Resources.getSystem().displayMetrics.density)
                        }
                        itemView?.findViewById<TextView>(R.id.skip)?.layoutParams = params

                        // Fixed at bg_three, matching the colour the page listener uses for page
                        // 2.
                        itemView?.setBackgroundColor(ContextCompat.getColor(activity, R.color.welcome_bg_three))

                        val msgView = itemView?.findViewById<TextView>(R.id.iap_items_msg)
                        val originText = activity.getString(R.string.ads_msg_first_open)
                        val builder = SpannableString(originText)
                        val counterpart = activity.getString(R.string.terms_text)
                        // The terms string is compiled as a case-insensitive pattern and searched
                        // in the message. Only its first match gets the clickable, underline and
                        // black spans. With no match, the text stays plain.
                        Pattern.compile(counterpart, Pattern.CASE_INSENSITIVE).matcher(originText).apply {
                            if (this.find()) {
                                builder.setSpan(TermsClickableSpan(activity), start(), end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                builder.setSpan(UnderlineSpan(), start(), end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                builder.setSpan(ForegroundColorSpan(Color.BLACK), start(), end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                        // The policy link follows the same steps as the terms link, using the
                        // policy string.
                        val actionStr = activity.getString(R.string.policy_text)
                        Pattern.compile(actionStr, Pattern.CASE_INSENSITIVE).matcher(originText).apply {
                            if (this.find()) {
                                builder.setSpan(PolicyClickableSpan(activity), start(), end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                builder.setSpan(UnderlineSpan(), start(), end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                builder.setSpan(ForegroundColorSpan(Color.BLACK), start(), end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                        msgView?.text = builder
                        // Without LinkMovementMethod, taps on the clickable spans would not reach
                        // them.
                        itemView?.findViewById<TextView>(R.id.iap_items_msg)?.movementMethod = LinkMovementMethod.getInstance()
                    }

                    1 -> {
                        itemView = LayoutInflater.from(activity).inflate(R.layout.item_welcome, container, false)
                        var titleRes = R.string.welcome_one_title
                        var msgRes = R.string.welcome_one_msg
                        var colorRes = R.color.welcome_bg_one
                        var imgRes = R.drawable.ic_iap_top_one

                        // The defaults above are page 0's values. This branch runs only for
                        // position 1, so they are always replaced here.
                        when (position) {
                            1 -> {
                                titleRes = R.string.welcome_two_title
                                msgRes = R.string.welcome_two_msg
                                colorRes = R.color.welcome_bg_two
                                imgRes = R.drawable.ic_iap_top_two
                            }
                        }


                        itemView?.apply {
                            findViewById<TextView>(R.id.titleView)?.setText(titleRes)
                            findViewById<TextView>(R.id.messageView)?.setText(msgRes)
                            findViewById<SquareImageView>(R.id.imageView)?.setImageResource(imgRes)
                            setBackgroundColor(ContextCompat.getColor(activity, colorRes))
                            val dm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            val display = dm.defaultDisplay
                            // The top margin is one seventh of the longer screen side. On a 1920 x
                            // 1080 display that is 274 px.
                            val height = if (display.width < display.height) display.height else display.width
                            val topPaddingPx = height / 7

                            val dm2 = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            val display2 = dm2.defaultDisplay
                            val width2 = if (display2.width < display2.height) display2.width else display2.height
                            // The image is a square sized to the smaller of 250 dp and three
                            // fifths of the shorter side. At density 3 on a 1080 px wide screen,
                            // that is min(750, 648) = 648 px.
                            val width3 = minOf(Math.round(250 * Resources.getSystem().displayMetrics.density), width2 * 3 / 5)

                            val params = findViewById<SquareImageView>(R.id.imageView)?.layoutParams as ViewGroup.MarginLayoutParams?
                            params?.topMargin = topPaddingPx
                            params?.height = width3
                            params?.width = width3
                            findViewById<SquareImageView>(R.id.imageView)?.layoutParams = params
                        }
                    }

                    else -> {
                        // Position 0 uses the first slide's resources with the same sizing rules
                        // as page 1.
                        itemView = LayoutInflater.from(activity).inflate(R.layout.item_welcome, container, false)
                        val titleRes = R.string.welcome_one_title
                        val msgRes = R.string.welcome_one_msg
                        val colorRes = R.color.welcome_bg_one
                        val imgRes = R.drawable.ic_iap_top_one
                        itemView?.apply {
                            findViewById<TextView>(R.id.titleView)?.setText(titleRes)
                            findViewById<TextView>(R.id.messageView)?.setText(msgRes)
                            findViewById<SquareImageView>(R.id.imageView)?.setImageResource(imgRes)
                            setBackgroundColor(ContextCompat.getColor(activity, colorRes))
                            val dm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            val display = dm.defaultDisplay
                            val height = if (display.width < display.height) display.height else display.width
                            val topPaddingPx = height / 7

                            val dm2 = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            val display2 = dm2.defaultDisplay
                            val width2 = if (display2.width < display2.height) display2.width else display2.height
                            val width3 = minOf(Math.round(250 * Resources.getSystem().displayMetrics.density), width2 * 3 / 5)

                            val params = findViewById<SquareImageView>(R.id.imageView)?.layoutParams as ViewGroup.MarginLayoutParams?
                            params?.topMargin = topPaddingPx
                            params?.height = width3
                            params?.width = width3
                            findViewById<SquareImageView>(R.id.imageView)?.layoutParams = params
                        }
                    }

                }
                // The view is always added to the container, even when it is not cached. A null
                // slot only means the next instantiateItem after destroyItem builds it fresh.
                container.addView(itemView)
                // a page missing any price is not cached, so it is rebuilt later
                pageViews[position] = if (needCache) itemView else null
            }
            return itemView!!
        }

        /**
         * Handles the month and lifetime views; the year view uses its own anonymous listener.
         * Each listener holds the SkuDetails parsed when the page was built.
         */
        private inner class PlanClickListener(private val kind: Int, private val sku: SkuDetails, private val view: View?) : View.OnClickListener {

            override fun onClick(v: View?) {
                when (kind) {
                    TYPE_MONTH -> {
                        // Same order as the year handler: update selectedSku first, then the page
                        // texts, the log entry, bindSelectedSku and the rebuild. Both
                        // bindSelectedSku and the highlight read selectedSku.
                        selectedSku = sku.sku

                        view!!.findViewById<TextView>(R.id.try_it_free)?.text =
                            activity.getString(R.string.continue_text)
                        view!!.findViewById<TextView>(R.id.try_it_free_tip)?.text =
                            activity.getString(R.string.price_month, sku.price)

                        EventTracker.logEvent("first_open_iap_switch", selectedSku)
                        bindSelectedSku(this@WelcomeActivity)
                        notifyDataSetChanged()
                    }
                    TYPE_LIFETIME -> {
                        selectedSku = sku.sku

                        view!!.findViewById<TextView>(R.id.try_it_free)?.text =
                            activity.getString(R.string.continue_text)
                        view!!.findViewById<TextView>(R.id.try_it_free_tip)?.text =
                            activity.getString(R.string.price_month, sku.price)

                        EventTracker.logEvent("first_open_iap_switch", selectedSku)
                        bindSelectedSku(this@WelcomeActivity)
                        notifyDataSetChanged()
                    }
                }
            }
        }

        /**
         * Marks every page as gone, so each notifyDataSetChanged destroys and re-instantiates all
         * pages. This is how plan clicks and new details reach the purchase page.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
        
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View?)
            // Clearing the slot makes the next instantiateItem build a fresh view instead of
            // reusing a detached one.
            pageViews[position] = null
        }
    }

    /**
     * Inflates the binding for the IAP welcome layout.
     */
    override fun createBinding() = ActivityIapWelcomeBinding.inflate(layoutInflater)

    /**
     * Public with a single View parameter, the shape Android needs for a layout onClick handler.
     * It leaves the same way as back.
     */
    fun onSkip(view: View) {
        navigateToMain(intent)
    }

    companion object {
        val TAG = WelcomeActivity::class.java.simpleName

        /**
         * Kind codes telling PlanClickListener which plan it was built for.
         */
        private const val TYPE_MONTH = 0
        private const val TYPE_LIFETIME = 1

        /**
         * Reads the activity's private state, so it must run on the main thread with a live
         * activity. With no matching entry or empty JSON it changes nothing. Otherwise the button
         * reads "try it free" only for the year SKU. The tip shows the month, lifetime or
         * trial-days text.
         */
        fun bindSelectedSku(activity: WelcomeActivity) {
            val iteminfo = activity.skuDetailsList.findLast { it.sku == activity.selectedSku }
            if (!TextUtils.isEmpty(iteminfo?.detailsJson)) {
                val skuInfo = SkuDetails(iteminfo?.detailsJson!!)
                val trialDays = when(skuInfo.freeTrialPeriod) {
                    "P1W" -> 7
                    "P2W" -> 14
                    "P4D" -> 4
                    "P5D" -> 5
                    "P6D" -> 6
                    else -> { 3
                    }
                }
                activity.findViewById<TextView>(R.id.try_it_free_iap)?.text = if (activity.selectedSku == "wt.a.sub.vip.p1y")
                    activity.getString(R.string.try_it_free) else activity.getString(R.string.continue_text)
                activity.findViewById<TextView>(R.id.try_it_free_tip_iap)?.visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.try_it_free_tip_iap)?.text = when(activity.selectedSku) {
                    "wt.a.sub.vip.p1m" -> activity.getString(R.string.price_month, skuInfo.price)
                    "wt.a.iap.vip" -> activity.getString(R.string.price_lifetime, skuInfo.price)
                    else ->  activity.getString(R.string.try_it_fre_tip, trialDays, skuInfo.price)
                }

                // Replaces the page-advance listener, so a tap on the continue button now starts a
                // purchase for the matched product.
                activity.findViewById<LinearLayout>(R.id.continue_next_layout)?.setOnClickListener(
                    PurchaseClickListener(activity, iteminfo)
                )

                if (iteminfo.selected) {
                }
            }
        }
    }

}

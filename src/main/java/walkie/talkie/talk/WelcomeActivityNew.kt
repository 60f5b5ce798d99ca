/*
 * Runs a four-page onboarding pager whose last page is a purchase screen, and sends the user on to
 * MainActivity when they skip or press back. The ViewPager listener tracks the current page,
 * switches the shared continue button between advancing pages and buying, and fades in the skip
 * button on the purchase page. PageAdapter builds the year, month and lifetime price cards from
 * its own product-detail list and selects a product through the shared selectedSku.
 * refreshPurchaseUi then rewrites the trial text and the buy action from the activity's
 * productDetails. onCreate also sets margins from the longer screen side and status bar height,
 * wires billing observers and starts a Firestore config fetch.
 */
package walkie.talkie.talk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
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
import app.common.core.PurchaseClickListener
import app.common.core.PurchaseStateObserver
import app.common.core.billing.model.ProductDetail
import app.common.core.util.StatusBarUtil
import walkie.talkie.talk.databinding.ActivityIapWelcomeNewBinding
import walkie.talkie.talk.kotlinEx.setDebounceClickListener
import walkie.talkie.talk.kotlinEx.setOnClickListener
import walkie.talkie.talk.kotlinEx.setOnSingleClickListener
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.viewmodels.BillingViewModel

import java.util.regex.Pattern

import kotlin.math.min
import kotlin.math.roundToInt

import unnamed.BillingObserver

import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.views.gradient.GradientFrameLayout
import walkie.talkie.talk.views.gradient.GradientImageView

class WelcomeActivityNew : BaseActivity<ActivityIapWelcomeNewBinding>() {

    /**
     * Index of the page on screen; written only by onPageSelected and compared with pageCount - 1
     * to detect the purchase page.
     */
    var currentPage = 0
    val productDetails = ArrayList<ProductDetail>()
    /**
     * Pages 0 to 2 are tutorial pages and index 3 is the purchase page; the adapter, indicator
     * step and clamp in the continue handler all derive from this count.
     */
    val pageCount = 4

    @Volatile
    var selectedSku = "wt.a.sub.vip.p1y1"

    @Volatile
    var isAutoSkipShown = false

    @Volatile
    var isProShown = false

    @Volatile
    var hasUserSelectedSku = false

    var skuList: List<String> = listOf(
        "wt.a.sub.vip.p1y1",
        "wt.a.sub.vip.p1m",
        "wt.a.iap.vip"
    )

    companion object {
        val TAG: String = WelcomeActivityNew::class.java.simpleName

        @JvmStatic
        fun loadChannels(wan: WelcomeActivityNew) {
            val channelsTask = FirebaseFirestore.getInstance().collection("channels")
                .orderBy("user_count", Query.Direction.DESCENDING)
                .limit(200).get()
            channelsTask.addOnSuccessListener(ChannelUserCountSuccessListener { })
            channelsTask.addOnFailureListener(ChannelConfigFailureListener)
        }

        @JvmStatic
        fun refreshPurchaseUi(wan: WelcomeActivityNew) {
            // Returns early on tutorial pages, so calls from setDetails or selectSku made while
            // another page is showing leave the shared button alone.
            if (wan.currentPage != wan.pageCount - 1) return
            val selected = wan.productDetails.lastOrNull { it.sku == wan.selectedSku }
            // When no detail matches selectedSku, or its JSON is empty, nothing changes, and the
            // button keeps whatever click listener it had before.
            if (!selected?.detailsJson.isNullOrEmpty()) {
                val sku = SkuDetails(selected!!.detailsJson)
                // Free trial period in days, 0 when the product has none
                val freeDays = when (sku.freeTrialPeriod) {
                    "P1W" -> 7
                    "P2W" -> 14
                    "P3D" -> 3
                    "P4D" -> 4
                    "P5D" -> 5
                    "P6D" -> 6
                    else -> 0
                }
                wan.findViewById<TextView>(R.id.try_it_free_iap)?.text =
                    if (freeDays > 0) wan.getString(R.string.try_it_free) else wan.getString(R.string.continue_text)
                wan.findViewById<TextView>(R.id.try_it_free_tip_iap)?.visibility = View.VISIBLE
                // Example: a month product with "P1W" trial gets try_it_fre_tip_month filled with
                // 7 and its price. A trial product whose sku is not in this list gets an empty
                // tip, and a product without a trial shows its plain price text.
                wan.findViewById<TextView>(R.id.try_it_free_tip_iap)?.text = if (freeDays > 0) {
                    when (sku.sku) {
                        "wt.a.sub.vip.p1m", "wt.a.sub.vip.p1m1" ->
                            wan.getString(R.string.try_it_fre_tip_month, freeDays, sku.price)
                        "wt.a.sub.vip.p1w" ->
                            wan.getString(R.string.try_it_fre_tip_week, freeDays, sku.price)
                        "wt.a.sub.vip.p1y", "wt.a.sub.vip.p1y1", "wt.a.sub.vip.p1y2" ->
                            wan.getString(R.string.try_it_fre_tip, freeDays, sku.price)
                        else -> ""
                    }
                } else {
                    wan.getPriceText(sku)
                }
                // Replaces the page-advance listener set by onPageSelected, so on the purchase
                // page the button buys the selected product.
                wan.findViewById<LinearLayout>(R.id.continue_next_layout)
                    ?.setDebounceClickListener(200, PurchaseClickListener(wan, selected))
                selected?.isSubscription!!
            }
        }
    }

    var pageAdapter: PageAdapter? = null
    lateinit var billingViewModel: BillingViewModel

    var pendingText = ""
    val sourceTag = "first_open"

    /**
     * In-memory set of impression keys already logged, so each impression event fires at most once
     * per activity instance; it is not saved and starts empty on recreation.
     */
    val trackedImpressions = ArrayList<String>()

    val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        // Moves the indicator by one container-width share per page. E.g. a 400 px container gives
        // a step of 100 (integer division), and position 1 with offset 0.5 gives a translation of
        // 150.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val indicator = findViewById<View>(R.id.indicatorView) as GradientImageView
            val container = findViewById<View>(R.id.indicatorContainer) as GradientFrameLayout
            val step = container.measuredWidth / pageCount
            indicator.setTranslationX(step * (position + positionOffset))
        }

        override fun onPageSelected(position: Int) {
            currentPage = position
            // On the purchase page the impression events are logged once, the button is rebound to
            // buying, and the skip button appears.
            if (position == pageCount - 1) {
                if (!trackedImpressions.contains("first_open_iap_imp")) {
                    trackedImpressions.add("first_open_iap_imp")
                    EventTracker.logEvent("iap_imp", sourceTag)
                    EventTracker.logEvent("first_open_iap_imp")
                }
                refreshPurchaseUi(this@WelcomeActivityNew)

                if (isAutoSkipShown) {
                    findViewById<View>(R.id.skip_iap)?.visibility = View.VISIBLE
                } else {
                    // First visit: the skip button appears after one second, fading from 0 to 0.4
                    // alpha over 500 ms. The check of currentPage skips this if the user has
                    // swiped away within that second.
                    findViewById<View>(R.id.skip_iap)?.postDelayed({
                        if (currentPage == pageCount - 1) {
                            findViewById<View>(R.id.skip_iap)?.visibility = View.VISIBLE
                            val anim = AlphaAnimation(0.0f, 0.4f)
                            anim.duration = 500L
                            findViewById<View>(R.id.skip_iap)?.startAnimation(anim)
                            isAutoSkipShown = true
                        }
                    }, 1000L)
                }

                if (!trackedImpressions.contains("first_open_pro_imp")) {
                    trackedImpressions.add("first_open_pro_imp")
                    // Sends the offered products as one comma-joined string, e.g.
                    // "wt.a.sub.vip.p1y1,wt.a.sub.vip.p1m,wt.a.iap.vip".
                    EventTracker.logEvent("first_open_pro_imp", skuList.joinToString(","))
                }
                isProShown = true
            } else {
                // Leaving the purchase page resets the shared button to its plain continue state,
                // undoing what refreshPurchaseUi set.
                findViewById<View>(R.id.try_it_free_tip_iap)?.visibility = View.GONE
                (findViewById<View>(R.id.try_it_free_iap) as? TextView)?.text = getString(R.string.continue_text)
                findViewById<View>(R.id.skip_iap)?.visibility = View.INVISIBLE
                findViewById<LinearLayout>(R.id.continue_next_layout)?.setOnSingleClickListener {
                    // Clamped to the last index, so the handler can never ask for page 4; from
                    // page 2 it moves to page 3.
                    val next = min(currentPage + 1, pageCount - 1)
                    findViewById<ViewPager>(R.id.viewPager)?.setCurrentItem(next)
                }
                trackTutorialImpression(position)
            }

            // The policy and terms line is visible only on the first page and keeps its space
            // elsewhere because it is INVISIBLE, not GONE.
            if (position == 0) {
                findViewById<View>(R.id.policy_tv)?.visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.policy_tv)?.visibility = View.INVISIBLE
            }
        }
    }

    override fun createBinding() = ActivityIapWelcomeNewBinding.inflate(layoutInflater)

    override fun getRootContainer(): View? = findViewById<FrameLayout>(R.id.main_root_view)

    /**
     * Logs a 1-based key per tutorial page, e.g. position 0 logs "tutorial_imp_1", skipping keys
     * already in trackedImpressions.
     */
    fun trackTutorialImpression(position: Int) {
        val key = "tutorial_imp_${position + 1}"
        if (!trackedImpressions.contains(key)) {
            trackedImpressions.add(key)
            EventTracker.logEvent(key)
        }
    }

    /**
     * Inner class, so it reads and writes the activity's selectedSku, skuList and
     * hasUserSelectedSku directly; its billingViewModel parameter hides the activity property of
     * the same name inside the class.
     */
    inner class PageAdapter(
        val activity: Activity,
        val billingViewModel: BillingViewModel
    ) : PagerAdapter() {

        /**
         * Per-position cache of built page views; a null slot means the page is built again on the
         * next instantiateItem.
         */
        val pageViews: Array<View?> = arrayOfNulls(pageCount)
        val details = ArrayList<ProductDetail>()

        /**
         * The price cards read this adapter list, while refreshPurchaseUi reads the activity's own
         * productDetails list.
         */
        fun setDetails(newDetails: ArrayList<ProductDetail>) {
            details.clear()
            details.addAll(newDetails)
            refreshPurchaseUi(this@WelcomeActivityNew)
            // Because getItemPosition returns POSITION_NONE, this makes the ViewPager destroy and
            // rebuild every page, so the price cards pick up the new details.
            notifyDataSetChanged()
        }

        override fun getCount() = pageCount

        override fun isViewFromObject(view: View, obj: Any) = view == obj

        override fun getItemPosition(item: Any) = PagerAdapter.POSITION_NONE

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
            // Clearing the slot here means a destroyed page is never handed back from the cache.
            pageViews[position] = null
        }

        private fun findDetail(sku: String): ProductDetail? = details.lastOrNull { it.sku == sku }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A cached view is returned as is and is not added to the container again.
            pageViews.getOrNull(position)?.let { return it }

            var view: View? = null
            var animTips = false

            val display = (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            // Uses the longer side of the display, so the layout sizes below do not depend on
            // orientation.
            val height = if (display.width < display.height) display.height else display.width

            if (position == pageCount - 1) {
                view = LayoutInflater.from(activity).inflate(R.layout.item_welcome_iap_new, container, false)

                val s_year = skuList[0] ?: "wt.a.sub.vip.p1y1"
                val s_month = skuList[1] ?: "wt.a.sub.vip.p1m"
                val s_lifetime = skuList[2] ?: "wt.a.iap.vip"

                // Year
                val rYear = findDetail(s_year)
                // Year prices set animTips to true; a missing month or lifetime price sets it back
                // to false. As a result the page is cached only when all three entries have JSON,
                // because a missing year leaves it false from the start.
                if (!rYear?.detailsJson.isNullOrEmpty()) {
                    animTips = true
                    val yearSku = SkuDetails(rYear!!.detailsJson)
                    view?.findViewById<TextView>(R.id.year)?.text = getPriceText(yearSku)
                    // Each card's tap both selects its product and starts the purchase flow
                    // through selectSku.
                    view?.findViewById<FrameLayout>(R.id.year_view)?.setOnClickListener(200L) {
                        selectSku(view, yearSku, rYear, s_year, s_month, s_lifetime)
                    }
                }

                // Month
                val rMonth = findDetail(s_month)
                if (!rMonth?.detailsJson.isNullOrEmpty()) {
                    val monthSku = SkuDetails(rMonth!!.detailsJson)
                    view?.findViewById<TextView>(R.id.month)?.text = getPriceText(monthSku)
                    view?.findViewById<FrameLayout>(R.id.month_view)?.setOnClickListener(200L) {
                        selectSku(view, monthSku, rMonth, s_year, s_month, s_lifetime)
                    }
                } else {
                    animTips = false
                }

                // Lifetime
                val rLifetime = findDetail(s_lifetime)
                if (!rLifetime?.detailsJson.isNullOrEmpty()) {
                    val lifetimeSku = SkuDetails(rLifetime?.detailsJson ?: "")
                    view?.findViewById<TextView>(R.id.lifetime)?.text = getPriceText(lifetimeSku)
                    view?.findViewById<FrameLayout>(R.id.lifetime_view)?.setOnClickListener(200L) {
                        selectSku(view, lifetimeSku, rLifetime, s_year, s_month, s_lifetime)
                    }
                } else {
                    animTips = false
                }

                // Marks the card that matches selectedSku when the page is built; if none matches,
                // every card keeps its layout default.
                updateCheckedState(view, s_year, s_month, s_lifetime)

                // Cover height is 66% of the long side with a 250 dp floor. E.g. 2000 px at
                // density 3 gives max(1320, 750) = 1320, and the top margin becomes 160.
                val coverHeight = maxOf(
                    height * 66 / 100,
                    (250 * Resources.getSystem().displayMetrics.density).roundToInt()
                )
                val coverTop = height * 8 / 100
                val coverParams = view?.findViewById<FrameLayout>(R.id.top_cover_iap)?.layoutParams as ViewGroup.MarginLayoutParams?
                coverParams?.topMargin = coverTop
                coverParams?.height = coverHeight
                view?.findViewById<FrameLayout>(R.id.top_cover_iap)?.layoutParams = coverParams

                val statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
                val lp = view?.findViewById<TextView>(R.id.titleView_iap)?.layoutParams as ViewGroup.MarginLayoutParams
                val defaultBottom = (124 * Resources.getSystem().displayMetrics.density).roundToInt() +
                        (if (statusBarHeight > 0) statusBarHeight else 0)
                val lineHeight = view?.findViewById<TextView>(R.id.titleView_iap)?.lineHeight!!
                // The title bottom margin is 124 dp plus the status bar height, capped at 30% of
                // the long side minus one and a half title lines. E.g. 372 + 72 = 444 against 600
                // - 90 = 510 gives 444.
                lp.bottomMargin = min(defaultBottom, height * 3 / 10 - lineHeight * 3 / 2)
                view?.findViewById<TextView>(R.id.titleView_iap)?.layoutParams = lp
            } else {
                view = LayoutInflater.from(activity).inflate(R.layout.item_welcome_new, container, false)
                // Position 0 falls into the else branch and gets the first welcome title and
                // image.
                when (position) {
                    1 -> {
                        view?.findViewById<TextView>(R.id.titleView)?.setText(R.string.welcome_two_title)
                        view?.findViewById<AppCompatImageView>(R.id.imageView)?.setImageResource(R.drawable.ic_iap_top_two)
                    }
                    2 -> {
                        view?.findViewById<TextView>(R.id.titleView)?.setText(R.string.welcome_three_title)
                        view?.findViewById<AppCompatImageView>(R.id.imageView)?.setImageResource(R.drawable.ic_iap_top_three)
                    }
                    else -> {
                        view?.findViewById<TextView>(R.id.titleView)?.setText(R.string.welcome_one_title)
                        view?.findViewById<AppCompatImageView>(R.id.imageView)?.setImageResource(R.drawable.ic_iap_top_one)
                    }
                }

                val coverHeight = maxOf(
                    height * 66 / 100,
                    (250 * Resources.getSystem().displayMetrics.density).roundToInt()
                )
                val coverTop = height * 8 / 100
                val coverParams = view?.findViewById<FrameLayout>(R.id.top_cover)?.layoutParams as ViewGroup.MarginLayoutParams?
                coverParams?.topMargin = coverTop
                coverParams?.height = coverHeight
                view?.findViewById<FrameLayout>(R.id.top_cover)?.layoutParams = coverParams

                val statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
                val lp = view?.findViewById<TextView>(R.id.titleView)?.layoutParams as ViewGroup.MarginLayoutParams
                val defaultBottom = (124 * Resources.getSystem().displayMetrics.density).roundToInt() +
                        (if (statusBarHeight > 0) statusBarHeight else 0)
                val lineHeight = view?.findViewById<TextView>(R.id.titleView)?.lineHeight!!
                lp.bottomMargin = min(defaultBottom, height * 3 / 10 - lineHeight * 3 / 2)
                view?.findViewById<TextView>(R.id.titleView)?.layoutParams = lp

                // Tutorial pages have no prices to wait for, so they are always cached.
                animTips = true
            }

            container.addView(view)
            // The purchase page is only cached once all of its prices were shown
            pageViews[position] = if (animTips) view else null
            return view!!
        }

        // Helpers
        private fun selectSku(
            view: View?, skuInfo: SkuDetails, rDetail: ProductDetail?,
            s_yearly: String, s_monthly: String, s_lifetime: String
        ) {
            // selectedSku is updated first, because updateCheckedState and refreshPurchaseUi both
            // read it.
            selectedSku = skuInfo.sku
            hasUserSelectedSku = true
            updateCheckedState(view, s_yearly, s_monthly, s_lifetime)
            refreshPurchaseUi(this@WelcomeActivityNew)
            EventTracker.logEvent("first_open_iap_switch", selectedSku)
            // Tapping a card starts the purchase right away through the view model, not only when
            // continue is pressed.
            rDetail?.let { billingViewModel.launchPurchase(this@WelcomeActivityNew, it.sku) }
            EventTracker.logEvent("iap_clk", sourceTag, selectedSku)
            EventTracker.logEvent("first_open_iap_clk", selectedSku)
        }

        fun updateCheckedState(
            view: View?, s_yearly: String?, s_monthly: String?, s_lifetime: String?
        ) {
            // Compares with the given sku strings in order, so if two are equal the first branch
            // wins. A selectedSku that matches none of them leaves all cards unchanged.
            when (selectedSku) {
                s_yearly -> {
                    view?.findViewById<View>(R.id.month_checked)?.visibility = View.INVISIBLE
                    view?.findViewById<View>(R.id.year_checked)?.visibility = View.VISIBLE
                    view?.findViewById<View>(R.id.lifetime_checked)?.visibility = View.INVISIBLE
                    view?.findViewById<View>(R.id.month_view)?.background = ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel)
                    view?.findViewById<View>(R.id.year_view)?.background = ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel_selected)
                    view?.findViewById<View>(R.id.lifetime_view)?.background = ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel)
                }
                s_monthly -> {
                    view?.findViewById<View>(R.id.month_checked)?.visibility = View.VISIBLE
                    view?.findViewById<View>(R.id.year_checked)?.visibility = View.INVISIBLE
                    view?.findViewById<View>(R.id.lifetime_checked)?.visibility = View.INVISIBLE
                    view?.findViewById<View>(R.id.month_view)?.background = ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel_selected)
                    view?.findViewById<View>(R.id.year_view)?.background = ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel)
                    view?.findViewById<View>(R.id.lifetime_view)?.background = ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel)
                }
                s_lifetime -> {
                    view?.findViewById<View>(R.id.month_checked)?.visibility = View.INVISIBLE
                    view?.findViewById<View>(R.id.year_checked)?.visibility = View.INVISIBLE
                    view?.findViewById<View>(R.id.lifetime_checked)?.visibility = View.VISIBLE
                    view?.findViewById<View>(R.id.month_view)?.background = ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel)
                    view?.findViewById<View>(R.id.year_view)?.background = ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel)
                    view?.findViewById<View>(R.id.lifetime_view)?.background = ContextCompat.getDrawable(activity, R.drawable.bg_premium_price_wel_selected)
                }
            }
        }
    }

    /**
     * Builds the per-period price label for the known skus; any other sku gives an empty string.
     */
    fun getPriceText(sku: SkuDetails): String {
        return when (sku.sku) {
            "wt.a.sub.vip.p1m", "wt.a.sub.vip.p1m1" ->
                getString(R.string.price_month, sku.price)
            "wt.a.sub.vip.p1w" ->
                getString(R.string.price_week, sku.price)
            "wt.a.sub.vip.p1y", "wt.a.sub.vip.p1y1", "wt.a.sub.vip.p1y2" ->
                getString(R.string.price_year, sku.price)
            "wt.a.iap.vip" ->
                getString(R.string.price_lifetime, sku.price)
            else -> ""
        }
    }

    /**
     * Takes a View so it can be bound as a click handler; the view itself is ignored.
     */
    fun onSkip(view: View) {
        finishToMain(intent)
    }

    /**
     * Back does not return to a previous screen; it goes on to MainActivity like a skip.
     */
    override fun onBackPressed() {
        BackPressTracker.record()
        finishToMain(intent)
    }

    /**
     * Forwards the extras and data of the launching intent to MainActivity, logs the close events,
     * then finishes so the welcome screen leaves the back stack. The first-open flag is cleared
     * only if the skip button had already faded in.
     */
    fun finishToMain(intent: Intent?) {
        if (isAutoSkipShown) {
            LocalPreferences.putBoolean("is_first_open", false)
        }
        val main = Intent(this@WelcomeActivityNew, MainActivity::class.java)
        intent?.getExtras()?.let { main.putExtras(it) }
        intent?.getData()?.let { main.data = it }
        startActivity(main)
        EventTracker.logEvent("iap_close", sourceTag)
        EventTracker.logEvent("first_open_iap_close")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model comes from ViewModelProvider, so it outlives configuration changes of
        // this activity.
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        billingViewModel.observeLifecycle(this)

        pageAdapter = PageAdapter(this, billingViewModel)
        val vp = findViewById<ViewPager>(R.id.viewPager)
        vp.setAdapter(pageAdapter)
        vp.setCurrentItem(currentPage)
        // A limit of 3 keeps all four pages alive at once.
        vp.setOffscreenPageLimit(pageCount - 1)
        vp.addOnPageChangeListener(pageChangeListener)
        // The listener is added after setCurrentItem, so the first page's impression is logged
        // here directly.
        trackTutorialImpression(currentPage)

        // Starting listener for the shared button; onPageSelected and refreshPurchaseUi replace it
        // as pages change.
        findViewById<LinearLayout>(R.id.continue_next_layout)?.setOnClickListener(ContinueClickListener(this))

        findViewById<TextView>(R.id.policy_tv)?.let { tv ->
            val htmlLine = getString(R.string.policy_terms)
            val msgHtml = SpannableString(htmlLine)
            val terms2 = getString(R.string.policy_terms_two)
            // The resource text is compiled as a case-insensitive regular expression, so regex
            // characters in it are not read literally. Only the first match in the policy line
            // gets the link, underline and colour spans.
            val matcher2 = Pattern.compile(terms2, Pattern.CASE_INSENSITIVE).matcher(htmlLine)
            if (matcher2.find()) {
                val start = matcher2.start()
                val end = matcher2.end()
                msgHtml.setSpan(PolicyClickableSpan(this@WelcomeActivityNew), start, end, 33)
                msgHtml.setSpan(UnderlineSpan(), start, end, 33)
                msgHtml.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@WelcomeActivityNew, R.color.policy_link_color)), start, end, 33)
            }
            val terms1 = getString(R.string.policy_terms_one)
            val matcher = Pattern.compile(terms1, Pattern.CASE_INSENSITIVE).matcher(htmlLine)
            if (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                msgHtml.setSpan(TermsClickableSpan(this@WelcomeActivityNew), start, end, 33)
                msgHtml.setSpan(UnderlineSpan(), start, end, 33)
                msgHtml.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@WelcomeActivityNew, R.color.policy_link_color)), start, end, 33)
            }
            tv.text = msgHtml
        }
        // LinkMovementMethod is needed for the clickable spans to receive taps.
        findViewById<TextView>(R.id.policy_tv)?.let { it.movementMethod = LinkMovementMethod.getInstance() }

        val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val height = if (display.width < display.height) display.height else display.width
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        // Caps the bottom margins at 18% of the long side, e.g. 360 for 2000 px.
        val bottomLimit = height * 3 * 6 / 100

        run {
            val lp = findViewById<LinearLayout>(R.id.continue_next_layout)?.layoutParams as ViewGroup.MarginLayoutParams
            val defaultMargin = Math.round(44 * Resources.getSystem().displayMetrics.density)
            val dynamicMargin = if (statusBarHeight > 0) {
                Math.round(44 * Resources.getSystem().displayMetrics.density) + statusBarHeight
            } else defaultMargin
            // Example at density 3 with a 72 px status bar: 132 + 72 = 204, below the 360 cap, so
            // 204 is used.
            lp.bottomMargin = Math.min(dynamicMargin, bottomLimit)
            findViewById<LinearLayout>(R.id.continue_next_layout)?.layoutParams = lp
        }

        run {
            val tv = findViewById<TextView>(R.id.policy_tv)
            val lp = tv?.layoutParams as ViewGroup.MarginLayoutParams
            val defaultMargin = Math.round(18 * Resources.getSystem().displayMetrics.density)
            val dynamicMargin = if (statusBarHeight > 0) {
                Math.round(18 * Resources.getSystem().displayMetrics.density) + statusBarHeight
            } else defaultMargin
            val maxAllowed = bottomLimit - Math.round(14 * Resources.getSystem().displayMetrics.density)
            lp.bottomMargin = Math.min(dynamicMargin, maxAllowed)
            tv?.layoutParams = lp
        }

        // Product details and purchases each go to a BillingObserver with a different first
        // argument, and connection state feeds two observers.
        billingViewModel.productDetails.observe(this, BillingObserver(0, this))
        billingViewModel.purchases.observe(this, BillingObserver(1, this))
        billingViewModel.connectionState.observe(this, BillingErrorObserver(this))
        billingViewModel.connectionState.observe(this, PurchaseStateObserver(this))

        // The channel list is loaded only after the channel_config document is read successfully;
        // a failure stops there.
        val rApi = FirebaseFirestore.getInstance().collection("settings")
            .document("channel_config")
            .get()
        val n = ChannelConfigSuccessListener { loadChannels(this) }
        rApi.addOnSuccessListener(n)
        rApi.addOnFailureListener(ChannelConfigFailureListener)
    }

    override fun onDestroy() {
        // Detaches the page listener before the view hierarchy goes away, so its findViewById
        // calls do not run on a destroyed activity.
        findViewById<ViewPager>(R.id.viewPager).removeOnPageChangeListener(pageChangeListener)
        super.onDestroy()
    }
}

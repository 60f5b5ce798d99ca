/*
 * Runs a paged onboarding flow of pageCount pages whose last page sells subscriptions through
 * BillingViewModel, and sends analytics along the way. The page-change listener is the hub: on
 * each selection it records currentPage, switches views between tutorial and purchase mode, and
 * replaces the click handler on contentLayout. On tutorial pages that handler moves to the next
 * page; on the last page it launches a purchase. WelcomePagerAdapter builds and caches the page
 * views from its own product list, and its purchase buttons write the same selectedProductId and
 * purchaseStarted flags as the activity's handlers. trackedEvents keeps each one-time impression
 * event to a single send per activity instance.
 */
package walkie.talkie.talk

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.ProductDetails
import com.google.firebase.firestore.FirebaseFirestore
import kotlin.math.min
import kotlin.math.roundToInt
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.databinding.ActivityIapWelcomePsNewBinding
import walkie.talkie.talk.kotlinEx.ViewClickListener
import walkie.talkie.talk.kotlinEx.setOnActionListener
import walkie.talkie.talk.kotlinEx.setOnClickListener
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.utils.AppUtils
import walkie.talkie.talk.viewmodels.BillingViewModel
import walkie.talkie.talk.views.AgePopupView
import walkie.talkie.talk.views.DpConverter
import walkie.talkie.talk.views.picker.DatePickerView

class WelcomeActivityPSNew : BaseActivity<ActivityIapWelcomePsNewBinding>() {

    companion object {
        const val ZERO = 0
    }

    lateinit var billingViewModel: BillingViewModel
    var pagerAdapter: WelcomePagerAdapter? = null
    /**
     * Changed only by onPageSelected and read by the click handlers and bindProductDetails to
     * decide which page is showing.
     */
    var currentPage = ZERO
    @Volatile var notFirstOpen = false
    @Volatile var purchaseStarted = false
    var ageSubmitted = false

    var dragOffset = 0f

    /**
     * Read by bindProductDetails and the last-page tap handler; lookups use findLast, so if an id
     * appears more than once the latest entry wins.
     */
    val productDetailsList = ArrayList<ProductDetails>()
    val pageCount = 4

    val openSource = "first_open"
    /**
     * Names of one-time events already sent; checked before logging so that paging back and forth
     * does not log an impression again.
     */
    val trackedEvents = ArrayList<String>()
    /**
     * Starts as the yearly id and is overwritten with the product id each time a purchase is
     * launched from any button.
     */
    @Volatile var selectedProductId = "wt.a.sub.vip.p1y"
    var productIds: List<String> = SubscriptionTexts.vipProductIds
    val useAlternateLayout = true

    /**
     * Takes the initial value of selectedProductId at construction; later changes to
     * selectedProductId do not flow back into it.
     */
    @Volatile var defaultProductId = selectedProductId

    /**
     * Stays empty until the date picker reports a year; an empty value means no age is sent.
     */
    var userAge = ""

    val touchListener = WelcomeSwipeTouchListener(this)

    val mOnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Moves the gradient in step with swiping. The width division is integer: a 400 px
            // frame over 4 pages gives 100, so position 1 at offset 0.5 gives translationX 150.
            binding.gradientImage.translationX = (position + positionOffset) * (binding.gradientFrame.measuredWidth / pageCount)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPage = position
            // With pageCount 4 the purchase page is index 3; every other index takes the tutorial
            // branch.
            if (position == pageCount - 1) {
                binding.priceText.visibility = View.VISIBLE
                findViewById<View>(if (useAlternateLayout) R.id.imageViewBackground else R.id.imageViewLeftBackground)?.let { bg ->
                    bg.visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(
                        bg, "translationX",
                        (-5 * Resources.getSystem().displayMetrics.density).roundToInt().toFloat(),
                        (5 * Resources.getSystem().displayMetrics.density).roundToInt().toFloat()
                    ).apply {
                        duration = 500
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                        start()
                    }
                }
                binding.bannerImage.visibility = if (useAlternateLayout) View.INVISIBLE else View.VISIBLE
                binding.dotsContainer.visibility =
                    if (position == pageCount - 1 && useAlternateLayout) View.INVISIBLE else View.VISIBLE
                findViewById<View>(R.id.flPurchase)?.visibility = if (useAlternateLayout) View.VISIBLE else View.INVISIBLE
                findViewById<View>(R.id.llPurchaseButtons)?.visibility = if (useAlternateLayout) View.INVISIBLE else View.VISIBLE
                findViewById<View>(R.id.txtSubscribe)?.visibility = if (useAlternateLayout) View.VISIBLE else View.INVISIBLE
                // The purchase impression is logged once per activity instance, however often the
                // last page is reselected.
                if (!trackedEvents.contains("tutorial_iap_imp")) {
                    trackedEvents.add("tutorial_iap_imp")
                    EventTracker.logEvent("iap_imp", openSource)
                    EventTracker.logEvent("tutorial_iap_imp", itemName = productIds.joinToString(","))
                }
                // Sets a 200 ms click handler on contentLayout for the default product. The
                // handler set a few lines below replaces it, so that later one is what a tap runs
                // after selection.
                bindProductDetails(defaultProductId)

                // After a skip the close icon shows at once; on a first open it only appears 1000
                // ms after the page is reached.
                if (notFirstOpen) {
                    binding.closeIcon?.visibility = View.VISIBLE
                } else {
                    binding.closeIcon?.postDelayed({
                        binding.closeIcon?.visibility = View.VISIBLE
                    }, 1000)
                }
                binding.contentLayout?.setOnClickListener(600L) {
                    // A tap does nothing until the details for defaultProductId are in
                    // productDetailsList.
                    val chosenDetails = this@WelcomeActivityPSNew.productDetailsList.findLast { it.productId == this@WelcomeActivityPSNew.defaultProductId }
                    if (chosenDetails != null) {
                        val defaultDetails = this@WelcomeActivityPSNew.productDetailsList.findLast { it.productId == this@WelcomeActivityPSNew.defaultProductId }
                        this@WelcomeActivityPSNew.billingViewModel.launchPurchase(this@WelcomeActivityPSNew, chosenDetails.productId)
                        // The flag is set only after launchPurchase is called, and only when
                        // matching details were found.
                        this@WelcomeActivityPSNew.purchaseStarted = true
                        this@WelcomeActivityPSNew.selectedProductId = this@WelcomeActivityPSNew.defaultProductId
                        EventTracker.logEvent("iap_clk", this@WelcomeActivityPSNew.openSource, this@WelcomeActivityPSNew.defaultProductId)
                        EventTracker.logEvent("tutorial_iap_clk", itemName = this@WelcomeActivityPSNew.defaultProductId)
                    }
                }

            } else {
                binding.priceText.visibility = View.GONE
                binding.dotsContainer.visibility = View.VISIBLE
                binding.bannerImage.visibility = View.GONE
                binding.titleText?.text = this@WelcomeActivityPSNew.getString(R.string.welcome_iap_gift_gender_title_ps_new)
                // Hides the close icon on tutorial pages so the flow can only be left from the
                // purchase page.
                binding.closeIcon?.visibility = View.INVISIBLE
                binding.contentLayout?.setOnClickListener(ViewClickListener<View>(next@{
                    if (this@WelcomeActivityPSNew.userAge.isEmpty()) {
                        // The age prompt is shown only on the date-picker page, and only when no
                        // year is picked yet; it then returns without advancing. With pageCount 4
                        // this condition is never true.
                        if (this@WelcomeActivityPSNew.pageCount >= 5 && this@WelcomeActivityPSNew.currentPage == this@WelcomeActivityPSNew.pageCount - 2) {
                            val builder = com.lxj.xpopup.XPopup.Builder(this@WelcomeActivityPSNew)
                            val popup = AgePopupView(this@WelcomeActivityPSNew)
                            builder.asCustom(popup)
                            popup.show()
                            EventTracker.logEvent("dialog_age_imp")
                            return@next
                        }
                    }
                    // Clamped to the last index: from page 3 of 4, min(4, 3) keeps the pager at 3.
                    val nextPageIndex = min(this@WelcomeActivityPSNew.currentPage + 1, this@WelcomeActivityPSNew.pageCount - 1)
                    binding.pager?.setCurrentItem(nextPageIndex)
                    // The age is uploaded only on the step that lands on the purchase page, and
                    // only if a year was picked. It is written under the "profile" key of the user
                    // document, and both listeners ignore the outcome.
                    if (nextPageIndex == this@WelcomeActivityPSNew.pageCount - 1 && this@WelcomeActivityPSNew.userAge.isNotEmpty()) {
                        this@WelcomeActivityPSNew.ageSubmitted = true
                        EventTracker.logEvent("user_age", itemName = this@WelcomeActivityPSNew.userAge)
                        val fields = FirestoreUserQueries.buildUserFields(birthday = this@WelcomeActivityPSNew.userAge, firestoreUser = FirestoreUserQueries.currentUser)
                        val profileUpdate = mutableMapOf<String, Any>("profile" to fields)
                        FirestoreUserQueries.getUserDocument()?.update(profileUpdate)?.addOnCompleteListener { }?.addOnFailureListener { }
                    }
                    // The event name carries the target index, so a tap on page 1 logs
                    // "tutorial_2_next_clk".
                    EventTracker.logEvent("tutorial_${nextPageIndex}_next_clk")
                }, 0))
                // Logs the impression for the tutorial page just selected; the purchase page uses
                // its own events above.
                logTutorialImpression(position)
            }
        }
    }

    /**
     * Built lazily, on first access. dismissAgePopup reads it, so calling that method before the
     * popup is ever shown still creates it.
     */
    val agePopup by lazy {
        val info = com.lxj.xpopup.core.PopupInfo()
        com.lxj.xpopup.impl.LoadingPopupView(this).apply {
            setTitle(null)
            popupInfo = info
        }
    }

    var defaultChannel = ""
    /**
     * Disposed in onDestroy, so subscriptions added to it end with the activity.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun createBinding() = ActivityIapWelcomePsNewBinding.inflate(layoutInflater)
    override fun getBackgroundView(): View? = binding.buyFrame

    fun dismissAgePopup() {
        // Skips the dismiss while the activity is finishing, as well as when the popup is not
        // showing.
        if (agePopup.isShow() && !isFinishing) {
            agePopup.dismiss()
        }
    }

    /**
     * Does nothing unless the purchase page is current, so calls made earlier in the flow are
     * dropped. On that page it fills the title, bottom note and subscribe text from the matching
     * details; the yearly product gets a fixed one-time string instead of offer text. The click
     * handler is installed even when no details match yet.
     */
    fun bindProductDetails(productId: String) {
        if (currentPage == pageCount - 1) {
            val detail = productDetailsList.findLast { it.productId == productId }
            detail?.let {
                binding.titleText?.let { titleView ->
                    titleView.text = if (it.productId == SubscriptionTexts.yearlyProductId) getString(R.string.welcome_iap_title_for_yearly_one_time) else SubscriptionTexts.getIntroOfferText(titleView.context, it)
                }
                findViewById<TextView>(R.id.tvNoteBottom)?.let { noteView ->
                    noteView.text = if (it.productId == SubscriptionTexts.yearlyProductId) getString(R.string.welcome_iap_title_for_yearly_one_time) else SubscriptionTexts.getOfferOrPriceText(noteView.context, it)
                }
                findViewById<TextView>(R.id.txtSubscribe)?.let { textView ->
                    textView.visibility = View.VISIBLE
                    // LinkMovementMethod is needed for the clickable spans in the terms and
                    // privacy text to react to taps.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    val title = SubscriptionTexts.getProductTitle(textView.context, it)
                    val termsText = getString(R.string.terms_of_service)
                    val privacyText = getString(R.string.privacy_policy)
                    val spannableString =
                        AppUtils.buildClickableText(this, title, termsText, privacyText)
                    textView.text = spannableString
                }
            }
            // The same id is passed twice to WelcomeIapClickHandler; this tap handler uses a 200
            // ms value where the handler in onPageSelected uses 600.
            binding.contentLayout?.setOnClickListener(200L, WelcomeIapClickHandler(this@WelcomeActivityPSNew, productId, productId))
        }
    }

    /**
     * Copies the incoming intent's extras and data into the MainActivity intent, so launch
     * parameters reach the main screen. It then finishes this activity so back does not return
     * here.
     */
    fun navigateToMain(originalIntent: Intent?) {
        startActivity(Intent(this, MainActivity::class.java).apply {
            originalIntent?.extras?.let { putExtras(it) }
            originalIntent?.data?.let { setData(it) }
        })
        EventTracker.logEvent("iap_close", openSource)
        EventTracker.logEvent("tutorial_complete")
        finish()
    }

    fun logTutorialImpression(position: Int) {
        // Page 0 logs "tutorial_begin", and page 2 logs "tutorial_3_imp", because the index is
        // shown one-based.
        val scene = if (position == 0) "tutorial_begin" else "tutorial_${position + 1}_imp"
        if (!trackedEvents.contains(scene)) {
            trackedEvents.add(scene)
            EventTracker.logEvent(scene)
        }
    }

    /**
     * The stored first-open flag is the inverse of notFirstOpen. Back is swallowed during a first
     * open until the user skips (onSkip ends the first open), or buys (FirstOpenObserver).
     */
    override fun onBackPressed() {
        LocalPreferences.putBoolean("is_first_open", !notFirstOpen)
        // During a first open back is ignored here; only onSkip, by setting notFirstOpen, lets it
        // pass.
        if (!notFirstOpen) return
        // The value just written is read back, and the user goes to the main screen only when it
        // reads false.
        val isFirst = LocalPreferences.getBoolean("is_first_open", true)
        if (isFirst) return
        navigateToMain(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity through ViewModelProvider, so it outlives
        // configuration changes.
        billingViewModel = ViewModelProvider(this)[BillingViewModel::class.java]
        billingViewModel.observeLifecycle(this)

        pagerAdapter = WelcomePagerAdapter(this, billingViewModel)
        binding.pager.adapter = pagerAdapter
        binding.pager.currentItem = currentPage
        // With a limit of pageCount - 1, every page stays instantiated while the user swipes, so
        // the adapter's cache is not cleared by paging alone.
        binding.pager.offscreenPageLimit = pageCount - 1
        binding.pager.addOnPageChangeListener(mOnPageChangeListener)
        binding.pager.setOnTouchListener(touchListener)

        // The listener reacts only to page changes, so the first page's impression is logged here
        // directly.
        logTutorialImpression(currentPage)

        // Installs the advance handler for the first page, before any onPageSelected call has set
        // one.
        binding.contentLayout?.setOnClickListener(ViewClickListener(NextPageAction(this@WelcomeActivityPSNew), 0))

        binding.priceText.setOnActionListener(WelcomePopupHandler(this@WelcomeActivityPSNew))

        // The layout params must be MarginLayoutParams for this cast; 56 dp at density 3 gives a
        // 168 px bottom margin.
        binding.contentLayout?.layoutParams = (binding.contentLayout?.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = (56 * Resources.getSystem().displayMetrics.density).roundToInt()
        }

        // Observe billing view model

        billingViewModel.productDetails.observe(this, ProductDetailsObserver(this))

        billingViewModel.purchases.observe(this, FirstOpenObserver(this))

        billingViewModel.connectionState.observe(this, IapResultObserver(this))

        val userRef = FirestoreUserQueries.getUserDocument()
        // Requests the user document if one exists; both listeners are empty, so the result is not
        // used here.
        userRef?.get()?.addOnCompleteListener { }?.addOnFailureListener { }

        // Reads the settings/channel_config document and passes a successful result to
        // DefaultChannelUsersHandler with this activity; a failure is ignored.
        FirebaseFirestore.getInstance().collection("settings").document("channel_config").get().addOnSuccessListener(Function1SuccessListener(DefaultChannelUsersHandler(this))).addOnFailureListener { }
    }

    override fun onDestroy() {
        // Detaches the pager callbacks before teardown so they cannot touch the binding
        // afterwards.
        binding.pager.removeOnPageChangeListener(mOnPageChangeListener)
        binding.pager.setOnTouchListener(null)
        disposables.dispose()
        super.onDestroy()
    }

    fun onSkip(view: View) {
        // Must be set before onBackPressed runs, because that method stores and then checks this
        // flag to decide whether to leave.
        notFirstOpen = true
        onBackPressed()
        EventTracker.logEvent("tutorial_iap_close")
    }


    inner class WelcomePagerAdapter(
        val activity: Activity,
        val billing: BillingViewModel
    ) : PagerAdapter() {
        /**
         * Cache of built page views by position; a null slot means the next instantiateItem call
         * builds that page again.
         */
        val pageViews = arrayOfNulls<View>(pageCount)
        val productDetails = ArrayList<ProductDetails>()

        /**
         * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
         * pages are destroyed and built again from the current productDetails.
         */
        override fun getItemPosition(item: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            productDetails.size
            // A cached view is returned as it is, without being added to the container again.
            val child = pageViews.getOrNull(position)
            val view = child ?: run {
                val screenHeight = DpConverter.getScreenHeight(activity)
                var newView: View? = null
                var dataValid = true
                when {
                    // The date-picker page exists only when there are at least five pages, as the
                    // second-to-last one.
                    pageCount >= 5 && position == pageCount - 2 -> {
                        newView = LayoutInflater.from(activity).inflate(R.layout.layout_welcome_ps_page_date_picker, container, false)
                        newView?.findViewById<TextView>(R.id.txtWelcomePopupTitle)?.setText(R.string.text_which_year_were_you_born_ps_new)
                        newView?.findViewById<ImageView>(R.id.imageView)?.setImageResource(R.drawable.img_gender_2)
                        // Only the year is kept, as text: picking 1998 sets userAge to "1998", and
                        // any later pick overwrites it.
                        newView?.findViewById<DatePickerView>(R.id.date_picker)?.setOnDateSelectedListener { year, _, _ ->
                            userAge = year.toString()
                        }
                        newView?.let { v ->
                            v.findViewById<TextView>(R.id.txtWelcomePopupTitle).apply {
                                // Integer math gives 6% of the screen height; 2400 px gives a top
                                // margin of 144 px.
                                val margin = (screenHeight * 6) / 100
                                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin = margin }
                            }
                            val marginBottom = DpConverter.dpToPx(120)
                            v.findViewById<FrameLayout>(R.id.containerBtnNext)?.apply {
                                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams?)?.apply { bottomMargin = marginBottom }
                            }
                        }
                    }
                    position == pageCount - 1 -> {
                        newView = LayoutInflater.from(activity).inflate(R.layout.layout_welcome_ps_page_purchase, container, false)
                        newView?.let { v ->
                            val marginBottom = DpConverter.dpToPx(102)
                            v.findViewById<LinearLayout>(R.id.buyButtonContainer)?.apply {
                                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams?)?.apply { bottomMargin = marginBottom }
                            }
                            // productIds must hold at least 2 entries; index 1 is the monthly
                            // product and index 0 the yearly one.
                            val yearlyId = productIds[0]
                            val monthlyId = productIds[1]
                            // Reads the adapter's own list, filled by setData, not the activity's
                            // productDetailsList.
                            val vipYearly = productDetails.findLast { it.productId == yearlyId }
                            if (vipYearly != null) {
                                v.findViewById<TextView>(R.id.tv_note_above_2)?.let { note ->
                                    note.text = SubscriptionTexts.getProductDescription(this@WelcomeActivityPSNew, vipYearly)
                                    note.setOnClickListener(200L) { purchaseThirdProduct() }
                                }
                                v.findViewById<TextView>(R.id.tvButton2Title)?.let { title ->
                                    title.text = AppUtils.buildTermsSpannable(this@WelcomeActivityPSNew)
                                    title.movementMethod = LinkMovementMethod.getInstance()
                                }
                                v.findViewById<TextView>(R.id.btnPurchase2)?.let { btn ->
                                    btn.text = SubscriptionTexts.getProductDescription(this@WelcomeActivityPSNew, vipYearly)
                                    btn.setOnClickListener(200L) { purchaseThirdProduct() }
                                }
                            } else {
                                // Missing details leave the buttons unbound and stop the page from
                                // being cached below.
                                dataValid = false
                            }
                            val vipMonthly = productDetails.findLast { it.productId == monthlyId }
                            if (vipMonthly != null) {
                                v.findViewById<TextView>(R.id.tv_note_above_1)?.let { note ->
                                    note.text = SubscriptionTexts.getProductDescription(this@WelcomeActivityPSNew, vipMonthly)
                                    note.setOnClickListener(200L) { purchaseSecondProduct() }
                                }
                                v.findViewById<TextView>(R.id.btnPurchase1)?.let { btn ->
                                    btn.text = SubscriptionTexts.getProductDescription(this@WelcomeActivityPSNew, vipMonthly)
                                    btn.setOnClickListener(200L) { purchaseSecondProduct() }
                                }
                            } else {
                                dataValid = false
                            }
                            // This note always buys the fixed yearly id, whatever productIds
                            // holds, and logs only "iap_clk", not the tutorial click event.
                            v.findViewById<View>(R.id.tvNoteBottom)?.setOnClickListener(600L) {
                                val yearlyDetails = productDetails.findLast { it.productId == "wt.a.sub.vip.p1y" }
                                if (yearlyDetails != null) {
                                    selectedProductId = yearlyDetails.productId
                                    purchaseStarted = true
                                    billing.launchPurchase(this@WelcomeActivityPSNew, yearlyDetails.productId)

                                    EventTracker.logEvent("iap_clk", openSource, yearlyDetails.productId)
                                }
                            }
                        }
                    }
                    else -> {
                        newView = LayoutInflater.from(activity).inflate(R.layout.layout_welcome_ps_page, container, false)
                        // Position 1 gets the VIP page and position 2 the voice-note page;
                        // position 0 and any other index get the voice-changer page.
                        val (titleRes, iconRes) = when (position) {
                            1 -> R.string.text_welcome_title_vip_page_ps_new to R.drawable.ic_gift_box_ps_new
                            2 -> R.string.text_welcome_title_voice_note_page_ps_new to R.drawable.ic_voice_note_ps_new
                            else -> R.string.text_welcome_title_choose_your_voice_page_ps_new to R.drawable.ic_voice_changer_ps_new
                        }
                        newView?.findViewById<TextView>(R.id.txtWelcomePopupTitle)?.setText(titleRes)
                        newView?.findViewById<ImageView>(R.id.imageView)?.setImageResource(iconRes)
                        newView?.let { v ->
                            v.findViewById<TextView>(R.id.txtWelcomePopupTitle).apply {
                                val margin = (screenHeight * 6) / 100
                                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin = margin }
                            }
                            val marginBottom = DpConverter.dpToPx(120)
                            v.findViewById<FrameLayout>(R.id.containerBtnNext)?.apply {
                                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams?)?.apply { bottomMargin = marginBottom }
                            }
                        }
                    }
                }
                // The view itself is the page object, which matches the identity check in
                // isViewFromObject.
                container.addView(newView)
                // A page built without all its product data is not cached, so it is rebuilt later
                pageViews[position] = if (dataValid) newView else null
                newView
            }
            // Every branch of the when assigns newView from inflate, so the non-null assertion
            // holds on a fresh build.
            return view!!
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
            // Clearing the slot makes a later instantiateItem for this position build a new view.
            pageViews[position] = null
        }

        /**
         * Only replaces the list; pages already built keep their old text until they are destroyed
         * and built again.
         */
        fun setData(list: List<ProductDetails>) {
            productDetails.clear()
            productDetails.addAll(list)
        }

        /**
         * Fixed at pageCount whatever product data is loaded.
         */
        override fun getCount(): Int = pageCount
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        private fun purchaseSecondProduct() {
            // Uses index 1 of productIds, the monthly entry by the rule noted above; a tap before
            // its details load does nothing and logs nothing.
            val monthlyId = productIds[1]
            val vipMonthly = productDetails.findLast { it.productId == monthlyId }
            if (vipMonthly != null) {
                selectedProductId = vipMonthly.productId
                purchaseStarted = true
                billing.launchPurchase(this@WelcomeActivityPSNew, vipMonthly.productId)
                EventTracker.logEvent("iap_clk", openSource, selectedProductId)
                EventTracker.logEvent("tutorial_iap_clk", itemName = selectedProductId)
            }
        }

        /**
         * Buys productIds[0] (yearly) if its details are loaded; otherwise the tap is ignored and
         * nothing is logged.
         */
        private fun purchaseThirdProduct() {
            val yearlyId = productIds[0]
            val vipYearly = productDetails.findLast { it.productId == yearlyId }
            if (vipYearly != null) {
                selectedProductId = vipYearly.productId
                purchaseStarted = true
                billing.launchPurchase(this@WelcomeActivityPSNew, vipYearly.productId)
                EventTracker.logEvent("iap_clk", openSource, selectedProductId)
                EventTracker.logEvent("tutorial_iap_clk", itemName = selectedProductId)
            }
        }
    }

}

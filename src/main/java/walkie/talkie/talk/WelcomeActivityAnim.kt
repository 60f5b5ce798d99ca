/*
 * Runs a four-page onboarding pager whose last page is a purchase screen, and sends the user on to
 * MainActivity when they skip, press back or buy. onCreate sets margins from the screen height,
 * wires the pager, the continue button and the terms text, and observes billing data. Each page
 * change goes through pageChangeListener: it updates currentPage, logs impressions once, and runs
 * startProgressAnimation, which moves contentLayout.progress between two entries of progressStops.
 * On the last page, bindPlanPrices fills in the three plan cards and updateTrialText sets the
 * trial texts and the purchase action of the continue button. A plan tap sets purchaseSelected, so
 * a purchase reported later finishes the activity.
 */
package walkie.talkie.talk

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.ProductDetails
import com.daasuu.bl.BubbleLayout
import com.google.firebase.firestore.FirebaseFirestore
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.databinding.ActivityIapWelcomeAnimBinding
import walkie.talkie.talk.event.EventConstants
import walkie.talkie.talk.kotlinEx.TouchScaleListener
import walkie.talkie.talk.kotlinEx.onClickDelayed
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.utils.RxBus
import walkie.talkie.talk.viewmodels.BillingViewModel
import walkie.talkie.talk.views.DpConverter
import walkie.talkie.talk.views.anim.SmoothInterpolator
import java.util.regex.Pattern
import kotlin.math.roundToInt

class WelcomeActivityAnim : BaseActivity<ActivityIapWelcomeAnimBinding>() {

  companion object {
    const val INITIAL_PAGE = 0

    /**
     * Slides the view from offset pixels below its place up to 0 while fading it from transparent
     * to opaque, both over 500 ms. The view is made visible as the animation starts.
     */
    fun fadeSlideIn(view: TextView, offset: Float) {
      val animatorSet = AnimatorSet()
      val currentTranslationY = view.translationY
      animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "translationY", offset, 0f),
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
      )
      animatorSet.duration = 500
      animatorSet.start()
      view.visibility = View.VISIBLE
    }
  }

  /**
   * Casts the base class's binding to this screen's binding type, so each access goes through the
   * same instance that createBinding produced.
   */
  private val welcomeBinding: ActivityIapWelcomeAnimBinding
    get() = binding as ActivityIapWelcomeAnimBinding

  override fun createBinding(): ActivityIapWelcomeAnimBinding =
    ActivityIapWelcomeAnimBinding.inflate(layoutInflater)

  override fun getBackgroundView(): View? = welcomeBinding.backgroundView

  val productDetails = ArrayList<ProductDetails>()
  val pageCount = 4
  var pagerAdapter: WelcomePagerAdapter? = null

  /**
   * Index of the selected page. Only onPageSelected changes it, and it picks the progress segment,
   * the title text and whether the last-page logic runs.
   */
  @Volatile var currentPage = INITIAL_PAGE
  @Volatile var firstOpen = false
  /**
   * Set once the last page has been selected.
   */
  @Volatile var proShown = false
  /**
   * Becomes true when the user starts a purchase. The purchases observer finishes the screen only
   * while this is true, so a purchase result that arrives before any tap is ignored.
   */
  @Volatile var purchaseSelected = false

  var extraData = ""
  var progressOffset = 0.0f
  var animationStarted = false
  var progressAnimator: ValueAnimator? = null

  /**
   * Blocks startProgressAnimation from making a new animator while true. onPageSelected resets it
   * to false before it calls that method.
   */
  @Volatile var animating = false
  val entryPoint = "first_open"
  /**
   * Names of impression events already logged by this activity instance, so each event is sent at
   * most once per screen.
   */
  val impressionEvents = ArrayList<String>()
  val clickEvents = ArrayList<Any>()
  /**
   * Starts equal to productIds[0], so the first branch of updateCardBackgrounds is highlighted
   * until the user taps another plan.
   */
  @Volatile var selectedProductId = "wt.a.sub.vip.p1y1"
  @Volatile
  var productIds: List<String> =
    listOf("wt.a.sub.vip.p1y1", "wt.a.sub.vip.p1m", "wt.a.iap.vip")
  lateinit var billingViewModel: BillingViewModel

  /**
   * Holds pageCount + 1 progress values, one boundary per page edge. Page n animates from stop n
   * to stop n+1: page 0 goes 0 to 0.176, and page 3 goes 0.78 to 1.0.
   */
  val progressStops = floatArrayOf(0.0f, 0.176f, 0.45f, 0.78f, 1.0f)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    billingViewModel =
      ViewModelProvider(this)[BillingViewModel::class.java].apply { observeLifecycle(this@WelcomeActivityAnim) }

    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    // Takes the larger side so the margins match portrait proportions in either orientation.
    val screenHeight = Math.max(display.width, display.height)

    val layoutParams =
      welcomeBinding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams?
    layoutParams?.topMargin = screenHeight * 8 / 100
    layoutParams?.bottomMargin = Math.max(
      screenHeight * 34 / 100,
      (160 * Resources.getSystem().displayMetrics.density).roundToInt()
    )
    welcomeBinding.contentLayout.layoutParams = layoutParams

    welcomeBinding.overlay.visibility = View.INVISIBLE
    // Runs here for page 0. Because animationStarted is still false, the title shows after a 380
    // ms delay.
    startProgressAnimation()

    pagerAdapter = WelcomePagerAdapter(this, billingViewModel)

    welcomeBinding.viewPager.adapter = pagerAdapter
    welcomeBinding.viewPager.currentItem = currentPage
    // A limit of 3 keeps all four pages alive, so pageViews entries stay filled and destroyItem is
    // not expected for adjacent swipes.
    welcomeBinding.viewPager.offscreenPageLimit = pageCount - 1
    welcomeBinding.viewPager.addOnPageChangeListener(pageChangeListener)

    this.logTutorialImpression(currentPage)

    welcomeBinding.continueNextLayout.setOnTouchListener(
      TouchScaleListener(
        welcomeBinding.continueNextLayout,
        0.85f,
        150
      )
    )
    // Until the last page is reached, the continue button only moves forward. updateTrialText
    // later sets a purchase action on it, and onPageSelected sets this one again when a tutorial
    // page is selected.
    welcomeBinding.continueNextLayout.onClickDelayed(50L) { advancePage() }

    val termsText = welcomeBinding.termsText
    val text = getString(2131886636)
    val spannable = SpannableString(text)

    val findWhatToFind = getString(2131886638)
    // The searched-for string is compiled as a regular expression, so any regex metacharacters in
    // it are interpreted. Only the first case-insensitive match gets the clickable, underline and
    // color spans. With no match, the text stays plain.
    val pattern = Pattern.compile(findWhatToFind, Pattern.CASE_INSENSITIVE)
    val matcher = pattern.matcher(text)

    if (matcher.find()) {
      val start = matcher.start()
      val end = matcher.end()
      spannable.setSpan(PolicyClickableSpan(this), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
      spannable.setSpan(UnderlineSpan(), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
      spannable.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(this, 2131100471)),
        start,
        end,
        SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }

    val termsFind = getString(2131886637)
    val termsPattern = Pattern.compile(termsFind, Pattern.CASE_INSENSITIVE)
    val termsMatcher = termsPattern.matcher(text)

    if (termsMatcher.find()) {
      val start = termsMatcher.start()
      val end = termsMatcher.end()
      spannable.setSpan(TermsClickableSpan(this), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
      spannable.setSpan(UnderlineSpan(), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
      spannable.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(this, 2131100471)),
        start,
        end, SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }

    termsText.text = spannable
    // Clickable spans react to taps only when the TextView uses LinkMovementMethod.
    welcomeBinding.termsText.movementMethod = LinkMovementMethod.getInstance()

    val screenHeightParam = DpConverter.getScreenHeight(this)
    val bottomInsetParam = DpConverter.getBottomInset(this)
    val continueLayoutParams =
      welcomeBinding.continueNextLayout.layoutParams as ViewGroup.MarginLayoutParams
    // Example: with no bottom inset, the margin wanted is 44dp. It is capped at 18% of the screen
    // height (screenHeightParam * 3 * 6 / 100), so a 2000 px screen caps it at 360.
    val continueBottomMargin = if (bottomInsetParam > 0) bottomInsetParam + DpConverter.dpToPx(44) else DpConverter.dpToPx(44)
    val screenHeightSix = screenHeightParam * 3 * 6 / 100
    continueLayoutParams.bottomMargin = Math.min(continueBottomMargin, screenHeightSix)
    welcomeBinding.continueNextLayout.layoutParams = continueLayoutParams

    val termsLayoutParams =
      welcomeBinding.termsText.layoutParams as ViewGroup.MarginLayoutParams
    val termsBottomMargin = if (bottomInsetParam > 0) bottomInsetParam + DpConverter.dpToPx(14 + 4) else DpConverter.dpToPx(14 + 4)
    termsLayoutParams.bottomMargin =
      Math.min(termsBottomMargin, screenHeightSix - DpConverter.dpToPx(14))
    welcomeBinding.termsText.layoutParams = termsLayoutParams

    val titleLayoutParams =
      welcomeBinding.titleViewWel.layoutParams as ViewGroup.MarginLayoutParams
    val titleBottomMargin = if (bottomInsetParam > 0) bottomInsetParam + DpConverter.dpToPx(120 + 4) else DpConverter.dpToPx(120 + 4)
    titleLayoutParams.bottomMargin = Math.min(
      titleBottomMargin,
      screenHeightParam * 3 / 10 - welcomeBinding.titleViewWel.lineHeight * 3 / 2
    )
    welcomeBinding.titleViewWel.layoutParams = titleLayoutParams

    // Each emission replaces the whole product list. The last-page view is re-bound only if the
    // adapter has already created it; with a null view, just the card highlight is refreshed.
    // updateTrialText does nothing unless the last page is selected.
    billingViewModel.productDetails.observe(this) { productDetailsResult ->
      productDetails.clear()
      productDetailsResult?.values?.let(productDetails::addAll)
      bindPlanPrices(pagerAdapter?.pageViews?.getOrNull(pageCount - 1))
      updateTrialText()
    }
    billingViewModel.purchases.observe(this) { resultPurchase ->
      if (resultPurchase != null && purchaseSelected) {
        finishToMain(intent)
      }
    }
    billingViewModel.connectionState.observe(this) { }

    RemoteConfigHolder.remoteConfig.fetchAndActivate().addOnCompleteListener(this) { }

    FirebaseFirestore.getInstance()
      .collection("settings")
      .document("channel_config")
      .get()
      .addOnSuccessListener { }
      .addOnFailureListener { }

    RxBus.instance.post(EventConstants())
  }

  override fun onDestroy() {
    lifecycle.addObserver(billingViewModel.billingClientLifecycle)
    welcomeBinding.viewPager.removeOnPageChangeListener(pageChangeListener)
    super.onDestroy()
  }

  override fun onBackPressed() {
    // Back never returns to an earlier page. It always leaves for the main screen.
    finishToMain(intent)
  }

  fun onSkip(anim: View?) {
    finishToMain(intent)
  }

  /**
   * Unlike animateView, this clears any running animation and forces alpha back to 1.
   * onPageSelected and onPageScrolled set these views' alpha to 0, so they would stay invisible
   * otherwise.
   */
  private fun animateIn(view: View?, resId: Int) {
    val animation = AnimationUtils.loadAnimation(this, resId)
    animation.interpolator = SmoothInterpolator()
    view?.clearAnimation()
    view?.startAnimation(animation)
    view?.alpha = 1f
    view?.visibility = View.VISIBLE
  }

  /**
   * Picks a template by plan family (yearly, monthly, weekly or one-time) and fills in the lowest
   * formatted price. An unknown product id gives an empty string.
   */
  fun getPlanTitle(productInfo: ProductDetails): String {
    val formattedPrice = SubscriptionTexts.getLowestFormattedPrice(productInfo)
    val productId = productInfo.productId
    return when {
      productId == "wt.a.sub.vip.p1y" || productId == "wt.a.sub.vip.p1y1" || productId == "wt.a.sub.vip.p1y2" -> getString(2131886648, formattedPrice)
      productId == "wt.a.sub.vip.p1m" || productId == "wt.a.sub.vip.p1m1" -> getString(2131886644, formattedPrice)
      productId == "wt.a.sub.vip.p1w" -> getString(2131886646, formattedPrice)
      "wt.a.iap.vip" == productId -> getString(2131886642, formattedPrice)
      else -> ""
    }
  }

  /**
   * Forwards the extras and data of the given intent (callers pass this activity's launching
   * intent) to MainActivity. The first-open flag is cleared only when firstOpen is set. The close
   * events are logged before finish().
   */
  fun finishToMain(result: Intent?) {
    if (this.firstOpen) {
      LocalPreferences.putBoolean("is_first_open", false)
    }
    val mainIntent = Intent(this, MainActivity::class.java)
    result?.extras?.let { mainIntent.putExtras(it) }
    result?.data?.let { mainIntent.data = it }
    startActivity(mainIntent)
    EventTracker.logEvent("iap_close", entryPoint)
    EventTracker.logEvent("first_open_iap_close")
    finish()
  }

  fun startProgressAnimation() {
    val startProgress = progressStops[currentPage]
    // Math.min keeps the index inside progressStops, which has pageCount + 1 entries. On page 3
    // the end index is 4 (value 1.0).
    val endProgress = progressStops[Math.min(currentPage + 1, pageCount)]
    // A new animator is made only when the segment moves forward. Otherwise the previous
    // progressAnimator is kept, and the listener below is still attached to it.
    if (!animating && endProgress > startProgress) {
      progressAnimator =
        ValueAnimator.ofFloat(startProgress, endProgress).setDuration(1500L)

      // The first run only marks the animation as started and defers the title. Later page changes
      // restart the title at once with the slide-and-fade, and the last page also slides in the
      // trial tip from 8dp below.
      if (animationStarted) {
        updateTitle()

        fadeSlideIn(
          welcomeBinding.titleViewWel,
          (44 * Resources.getSystem().displayMetrics.density).roundToInt().toFloat()
        )
        if (currentPage == pageCount - 1) {
          fadeSlideIn(
            welcomeBinding.tryItFreeTipIap,
            (8 * Resources.getSystem().displayMetrics.density).roundToInt().toFloat()
          )
        }
      } else {
        animationStarted = true
        welcomeBinding.contentLayout.postDelayed({
          updateTitle()
          welcomeBinding.titleViewWel.visibility = View.VISIBLE
        }, 380L)
      }
    }
    // Each animated value goes into contentLayout.progress and is kept in progressOffset.
    progressAnimator?.addUpdateListener { animation ->
      progressOffset = animation.animatedValue as Float
      welcomeBinding.contentLayout.progress = progressOffset
    }
  }

  fun updateTitle() {
    // Passes true only while the last page is selected.
    welcomeBinding.viewPager.setScroll(currentPage == pageCount - 1)
    // Starting progressAnimator is tied to the title update, so the progress bar and the title
    // change together, including after the 380 ms first-run delay.
    progressAnimator?.start()
    welcomeBinding.titleViewWel.text = when (currentPage) {
      1 -> getString(2131886927)
      2 -> getString(2131886925)
      3 -> getString(2131886921)
      else -> getString(2131886924)
    }
  }

  /**
   * Starts the animation without changing the interpolator, clearing old animations or resetting
   * alpha.
   */
  fun animateView(view: View?, resId: Int) {
    val animation =
      AnimationUtils.loadAnimation(this, resId)
    view?.startAnimation(animation)
    view?.visibility = View.VISIBLE
  }

  fun advancePage() {
    // Tries the pager's current item first and falls back to currentPage.
    val currentIndex = welcomeBinding.viewPager?.currentItem ?: currentPage
    // Capped at the last index, so on page 3 the next index is also 3, the check fails, and
    // nothing happens. The jump is not smooth-scrolled, and onPageSelected then updates
    // currentPage.
    val nextIndex = Math.min(currentPage + 1, pageCount - 1)
    if (currentIndex < nextIndex) {
      welcomeBinding.viewPager?.setCurrentItem(nextIndex, false)
    }
  }

  fun logTutorialImpression(pageIndex: Int) {
    // Page indices are zero-based and the event names are one-based, so page 0 logs
    // tutorial_imp_1.
    val eventName = "tutorial_imp_${pageIndex + 1}"
    if (!impressionEvents.contains(eventName)) {
      impressionEvents.add(eventName)
      EventTracker.logEvent(eventName)
    }
  }

  /**
   * Highlights exactly one of three cards, chosen by which id selectedProductId equals. Matching
   * goes in order, and when no id matches, the views are left unchanged. Views are looked up in
   * the whole activity hierarchy, and any that are not found are skipped.
   */
  fun updateCardBackgrounds(
    yearlyPlanId: String,
    weeklyPlanId: String,
    lifetimePlanId: String
  ) {
    val radioSelectedImg1 = findViewById<ImageView?>(2131362821)
    val radioSelectedImg2 = findViewById<ImageView?>(2131363739)
    val radioSelectedImg3 = findViewById<ImageView?>(2131362574)
    val activeBackground1 = findViewById<FrameLayout?>(2131362828)
    val activeBackground2 = findViewById<FrameLayout?>(2131363740)
    val activeBackground3 = findViewById<FrameLayout?>(2131362575)

    when (selectedProductId) {
      yearlyPlanId -> {
        radioSelectedImg1?.visibility = View.INVISIBLE
        radioSelectedImg2?.visibility = View.VISIBLE
        radioSelectedImg3?.visibility = View.INVISIBLE
        activeBackground1?.background = ContextCompat.getDrawable(this, 2131230977)
        activeBackground2?.background = ContextCompat.getDrawable(this, 2131230981)
        activeBackground3?.background = ContextCompat.getDrawable(this, 2131230977)
      }
      weeklyPlanId -> {
        radioSelectedImg1?.visibility = View.VISIBLE
        radioSelectedImg2?.visibility = View.INVISIBLE
        radioSelectedImg3?.visibility = View.INVISIBLE
        activeBackground1?.background = ContextCompat.getDrawable(this, 2131230981)
        activeBackground2?.background = ContextCompat.getDrawable(this, 2131230977)
        activeBackground3?.background = ContextCompat.getDrawable(this, 2131230977)
      }
      lifetimePlanId -> {
        radioSelectedImg1?.visibility = View.INVISIBLE
        radioSelectedImg2?.visibility = View.INVISIBLE
        radioSelectedImg3?.visibility = View.VISIBLE
        activeBackground1?.background = ContextCompat.getDrawable(this, 2131230977)
        activeBackground2?.background = ContextCompat.getDrawable(this, 2131230977)
        activeBackground3?.background = ContextCompat.getDrawable(this, 2131230981)
      }
    }
  }

  /**
   * Fills the three plan cards of pageView and gives each a tap handler. Labels are set only for
   * products already loaded. Each handler searches productDetails again at tap time, so prices
   * loaded later are used, and a tap on a product that is still missing does nothing.
   */
  fun bindPlanPrices(pageView: View?) {
    val yearlyPlanId = productIds[0] ?: "wt.a.sub.vip.p1y1"
    val weeklyPlanId = productIds[1] ?: "wt.a.sub.vip.p1m"
    val lifetimePlanId = productIds[2] ?: "wt.a.iap.vip"

    // lastOrNull means that if several entries share an id, the most recently added one is used.
    val yearlyPlan =
      productDetails.lastOrNull { ProductDetails ->
        ProductDetails.productId == yearlyPlanId
      }
    if (yearlyPlan != null) {
      pageView?.findViewById<TextView>(2131363738)
        ?.text = getPlanTitle(yearlyPlan)
    }
    pageView?.findViewById<View>(2131363740)
      ?.onClickDelayed(200L) {
        val matchedPlan =
          productDetails.lastOrNull { ProductDetails ->
            ProductDetails.productId == yearlyPlanId
          }
        // The purchase is launched right away when a card is tapped, after the selection,
        // highlight and trial text have been updated. purchaseSelected is set first so the
        // purchases observer can finish the screen.
        if (matchedPlan != null) {
          selectedProductId = matchedPlan.productId
          this.purchaseSelected = true
          updateCardBackgrounds(yearlyPlanId, weeklyPlanId, lifetimePlanId)
          updateTrialText()
          EventTracker.logEvent("first_open_iap_switch", selectedProductId)
          billingViewModel.launchPurchase(this@WelcomeActivityAnim, matchedPlan.productId)
          EventTracker.logEvent("iap_clk", entryPoint, selectedProductId)
          EventTracker.logEvent("first_open_iap_clk", selectedProductId)
        }
      }

    val PlanDiscountDetails =
      productDetails.lastOrNull { ProductDetails ->
        ProductDetails.productId == weeklyPlanId
      }
    if (PlanDiscountDetails != null) {
      pageView?.findViewById<TextView>(2131362820)
        ?.text = getPlanTitle(PlanDiscountDetails)
    }
    pageView?.findViewById<View>(2131362828)
      ?.onClickDelayed(200L) {
        val matchedPlan =
          productDetails.lastOrNull { ProductDetails ->
            ProductDetails.productId == weeklyPlanId
          }
        if (matchedPlan != null) {
          selectedProductId = matchedPlan.productId
          this.purchaseSelected = true
          updateCardBackgrounds(yearlyPlanId, weeklyPlanId, lifetimePlanId)
          updateTrialText()
          EventTracker.logEvent("first_open_iap_switch", selectedProductId)
          billingViewModel.launchPurchase(this@WelcomeActivityAnim, matchedPlan.productId)
          EventTracker.logEvent("iap_clk", entryPoint, selectedProductId)
          EventTracker.logEvent("first_open_iap_clk", selectedProductId)
        }
      }

    val monthlyDetails =
      productDetails.lastOrNull { ProductDetails ->
        ProductDetails.productId == lifetimePlanId
      }
    if (monthlyDetails != null) {
      pageView?.findViewById<TextView>(2131362573)?.text = getPlanTitle(monthlyDetails)
    }
    pageView?.findViewById<View>(2131362575)
      ?.onClickDelayed(200L) {
        val matchedPlan =
          productDetails.lastOrNull { ProductDetails ->
            ProductDetails.productId == lifetimePlanId
          }
        if (matchedPlan != null) {
          selectedProductId = matchedPlan.productId
          this.purchaseSelected = true
          updateCardBackgrounds(yearlyPlanId, weeklyPlanId, lifetimePlanId)
          updateTrialText()
          EventTracker.logEvent("first_open_iap_switch", selectedProductId)
          billingViewModel.launchPurchase(this@WelcomeActivityAnim, matchedPlan.productId)
          EventTracker.logEvent("iap_clk", entryPoint, selectedProductId)
          EventTracker.logEvent("first_open_iap_clk", selectedProductId)
        }
      }

    // Sets the highlight for the current selection even when no prices have loaded yet.
    updateCardBackgrounds(yearlyPlanId, weeklyPlanId, lifetimePlanId)
  }

  fun updateTrialText() {
    // The trial texts exist only on the last page, so the whole method is skipped elsewhere.
    if (currentPage != pageCount - 1) {
      return
    }
    val selectedDetails = productDetails.lastOrNull { it.productId == selectedProductId }
    if (selectedDetails != null) {
      // The cheapest pricing phase across all offers gives the free-trial period
      var cheapestPhase: ProductDetails.PricingPhase? = null
      val offers = selectedDetails.subscriptionOfferDetails
      if (offers != null) {
        var lowestPrice = Long.MAX_VALUE
        for (offer in offers) {
          for (phase in offer.pricingPhases.pricingPhaseList) {
            // The strict comparison keeps the first phase found at the lowest price when phases
            // tie.
            if (phase.priceAmountMicros < lowestPrice) {
              lowestPrice = phase.priceAmountMicros
              cheapestPhase = phase
            }
          }
        }
      }
      // billingPeriod uses ISO 8601 durations. Example: a yearly offer with phases [0 micros, P1W]
      // and [paid, P1Y] picks the zero-price P1W phase, so trialDays is 7. Products with no
      // subscription offers, or periods not listed here, give 0.
      val trialDays = when (cheapestPhase?.billingPeriod) {
        "P1W" -> 7
        "P2W" -> 14
        "P3D" -> 3
        "P4D" -> 4
        "P5D" -> 5
        "P6D" -> 6
        else -> 0
      }
      welcomeBinding.trialText.text =
        if (trialDays > 0) getString(2131886762) else getString(2131886291)
      welcomeBinding.tryItFreeTipIap.visibility = View.VISIBLE
      // With a trial, the tip text uses a per-plan template with the trial days and price. Without
      // one, it falls back to the plain plan title.
      welcomeBinding.tryItFreeTipIap.text = if (trialDays > 0) {
        val formattedPrice = SubscriptionTexts.getLowestFormattedPrice(selectedDetails)
        when (selectedDetails.productId) {
          "wt.a.sub.vip.p1m", "wt.a.sub.vip.p1m1" -> getString(2131886754, trialDays, formattedPrice)
          "wt.a.sub.vip.p1w" -> getString(2131886756, trialDays, formattedPrice)
          "wt.a.sub.vip.p1y", "wt.a.sub.vip.p1y1", "wt.a.sub.vip.p1y2" -> getString(2131886752, trialDays, formattedPrice)
          else -> ""
        }
      } else {
        getPlanTitle(selectedDetails)
      }
    }
    // The continue button now buys the selected product, but only while the last page's second
    // bubble view is visible. onPageSelected hides that view on every page change until animateIn
    // shows it again.
    welcomeBinding.continueNextLayout.onClickDelayed(200L) {
      if (findViewById<View?>(2131362536)?.visibility == View.VISIBLE) {
        // purchaseSelected is set only when the product is loaded, while launchPurchase is called
        // either way.
        if (productDetails.lastOrNull { it.productId == selectedProductId } != null) {
          purchaseSelected = true
        }
        billingViewModel.launchPurchase(this, selectedProductId)
        EventTracker.logEvent("iap_clk", entryPoint, selectedProductId)
        EventTracker.logEvent("first_open_iap_clk", selectedProductId)
      }
    }
  }

  /**
   * Builds pages on demand and caches each in pageViews by position. Positions below pageCount - 1
   * share one tutorial layout; the last position uses the purchase layout.
   */
  inner class WelcomePagerAdapter(
    val activity: Activity,
    billingViewModel: BillingViewModel
  ) : PagerAdapter() {

    val pageViews = arrayOfNulls<View>(pageCount)
    val planDetails = ArrayList<ProductDetails>()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
      container.removeView(`object` as View)
      // Clearing the slot makes instantiateItem inflate a fresh view if this position comes back.
      pageViews[position] = null
    }

    override fun getCount() = pageCount

    override fun instantiateItem(
      container: ViewGroup,
      position: Int
    ): Any {
      planDetails.size
      pageViews.getOrNull(position)?.let { return it }

      val screenHeightParam = DpConverter.getScreenHeight(activity)
      if (position != pageCount - 1) {
        val currentView =
          LayoutInflater.from(activity).inflate(2131558613, container, false)
        val planDescription =
          ViewBindings.findChildViewById<AppCompatImageView>(currentView, R.id.imageView)
        val tipText = ViewBindings.findChildViewById<TextView>(currentView, 2131363224)
        val planTitle = ViewBindings.findChildViewById<FrameLayout>(currentView, 2131363241)
        // Every required child is checked before use. A missing one raises NullPointerException
        // with the resource name of the first missing view.
        if (planDescription == null || tipText == null || planTitle == null) {
          val missingId = when {
            planDescription == null -> R.id.imageView
            tipText == null -> 2131363224
            else -> 2131363241
          }
          throw NullPointerException(
            "Missing required view with ID: " + currentView.resources.getResourceName(missingId)
          )
        }
        val tipRoot = currentView as RelativeLayout

        // Positions 1 and 2 have their own title and image. Position 0 falls into the else branch.
        val (titleResId, imageResId) = when (position) {
          1 -> 2131886927 to 2131231319
          2 -> 2131886925 to 2131231318
          else -> 2131886924 to 2131231317
        }

        tipText.setText(titleResId)
        planDescription.setImageResource(imageResId)

        val planTitleHeight = Math.max(
          screenHeightParam * 66 / 100,
          DpConverter.dpToPx(250)
        )
        val planTitleLayoutParams =
          planTitle.layoutParams as ViewGroup.MarginLayoutParams?
        planTitleLayoutParams?.topMargin = screenHeightParam * 8 / 100
        planTitleLayoutParams?.height = planTitleHeight
        planTitle.layoutParams = planTitleLayoutParams

        val planTitleBottomInset = DpConverter.getBottomInset(activity)
        val planTitleLayoutParams2 =
          tipText.layoutParams as ViewGroup.MarginLayoutParams
        val planTitleBottomMargin = if (planTitleBottomInset > 0) {
          planTitleBottomInset + DpConverter.dpToPx(120 + 4)
        } else {
          DpConverter.dpToPx(120 + 4)
        }
        planTitleLayoutParams2.bottomMargin = Math.min(
          planTitleBottomMargin,
          screenHeightParam * 3 / 10 - tipText.lineHeight * 3 / 2
        )
        tipText.layoutParams = planTitleLayoutParams2

        container.addView(tipRoot)
        pageViews[position] = tipRoot
        return tipRoot
      }

      val pagerView = LayoutInflater.from(activity)
        .inflate(2131558615, container, false)

      val primaryTitle = ViewBindings.findChildViewById<TextView>(pagerView, 2131363225)
      val contentFrame = ViewBindings.findChildViewById<FrameLayout>(pagerView, 2131363242)
      // The when stops at the first missing view. 0 means all were found.
      val missingId = when {
        ViewBindings.findChildViewById<ImageView>(pagerView, 2131362345) == null -> 2131362345
        ViewBindings.findChildViewById<ImageView>(pagerView, 2131362346) == null -> 2131362346
        ViewBindings.findChildViewById<RelativeLayout>(pagerView, 2131362446) == null -> 2131362446
        ViewBindings.findChildViewById<AppCompatImageView>(pagerView, 2131362464) == null -> 2131362464
        ViewBindings.findChildViewById<BubbleLayout>(pagerView, 2131362534) == null -> 2131362534
        ViewBindings.findChildViewById<RelativeLayout>(pagerView, 2131362535) == null -> 2131362535
        ViewBindings.findChildViewById<RelativeLayout>(pagerView, 2131362536) == null -> 2131362536
        ViewBindings.findChildViewById<TextView>(pagerView, 2131362573) == null -> 2131362573
        ViewBindings.findChildViewById<ImageView>(pagerView, 2131362574) == null -> 2131362574
        ViewBindings.findChildViewById<FrameLayout>(pagerView, 2131362575) == null -> 2131362575
        ViewBindings.findChildViewById<TextView>(pagerView, 2131362820) == null -> 2131362820
        ViewBindings.findChildViewById<ImageView>(pagerView, 2131362821) == null -> 2131362821
        ViewBindings.findChildViewById<FrameLayout>(pagerView, 2131362828) == null -> 2131362828
        ViewBindings.findChildViewById<BubbleLayout>(pagerView, 2131362974) == null -> 2131362974
        primaryTitle == null -> 2131363225
        contentFrame == null -> 2131363242
        ViewBindings.findChildViewById<TextView>(pagerView, 2131363738) == null -> 2131363738
        ViewBindings.findChildViewById<ImageView>(pagerView, 2131363739) == null -> 2131363739
        ViewBindings.findChildViewById<FrameLayout>(pagerView, 2131363740) == null -> 2131363740
        else -> 0
      }
      if (missingId != 0 || primaryTitle == null || contentFrame == null) {
        throw NullPointerException(
          "Missing required view with ID: " + pagerView.resources.getResourceName(missingId)
        )
      }
      val proRoot = pagerView as RelativeLayout

      // Looked up in the activity's view hierarchy, not in pagerView. If found, it is made visible
      // and swings between -5dp and +5dp horizontally without end, 500 ms each way.
      val topBubble = findViewById<View?>(2131362537)
      if (topBubble != null) {
        topBubble.visibility = View.VISIBLE
        val moveAnimator = ObjectAnimator.ofFloat(
          topBubble,
          "translationX",
          ((-5) * Resources.getSystem().displayMetrics.density).roundToInt().toFloat(),
          (5 * Resources.getSystem().displayMetrics.density).roundToInt().toFloat()
        ).setDuration(500)
        moveAnimator.repeatMode = ValueAnimator.REVERSE
        moveAnimator.repeatCount = ValueAnimator.INFINITE
        moveAnimator.start()
      }

      // Binds prices into the new view before it is cached, so cards show loaded prices as soon as
      // the purchase page exists.
      bindPlanPrices(proRoot)

      val proDiscountlayoutParams =
        contentFrame.layoutParams as ViewGroup.MarginLayoutParams?
      proDiscountlayoutParams?.topMargin = screenHeightParam * 8 / 100
      // Example: at 2000 px height the bottom margin is max(520, 120dp). At density 3 that is 520.
      proDiscountlayoutParams?.bottomMargin = Math.max((screenHeightParam * 26 / 100), DpConverter.dpToPx(120))
      contentFrame.layoutParams = proDiscountlayoutParams

      val bottomInset = DpConverter.getBottomInset(activity)
      val layoutParams2 = primaryTitle.layoutParams as ViewGroup.MarginLayoutParams
      val bottomMarginWithInset = if (bottomInset > 0) {
        bottomInset + DpConverter.dpToPx(120 + 4)
      } else {
        DpConverter.dpToPx(120 + 4)
      }
      layoutParams2.bottomMargin = Math.min(
        bottomMarginWithInset,
        screenHeightParam * 3 / 10 - primaryTitle.lineHeight * 3 / 2
      )
      primaryTitle.layoutParams = layoutParams2

      container.addView(proRoot)
      pageViews[position] = proRoot
      return proRoot
    }

    override fun isViewFromObject(view: View, `object`: Any) =
      view === `object`
  }

  val pageChangeListener = object :
    ViewPager.SimpleOnPageChangeListener() {
    override fun onPageScrolled(
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int
    ) {
      val pageView = pagerAdapter?.pageViews?.getOrNull(position)
      // Runs only while the user drags from the last page back toward the one before it.
      // positionOffset shrinks toward 0, so both bubble views fade out as the drag goes on.
      if (currentPage == pageCount - 1 && position == pageCount - 2) {
        var currentPageView = findViewById<View?>(2131362536)

        if (currentPageView != null) {
          currentPageView.alpha = positionOffset
        }

        currentPageView = findViewById<View?>(2131362535)

        if (currentPageView != null) {
          currentPageView.alpha = positionOffset
        }
      }
    }

    override fun onPageSelected(position: Int) {
      currentPage = position

      // Both bubble views are hidden on every selection. On the last page, animateIn brings them
      // back further down.
      findViewById<View?>(2131362535)?.alpha = 0f
      findViewById<View?>(2131362536)?.alpha = 0f
      findViewById<View?>(2131362535)?.visibility = View.INVISIBLE
      findViewById<View?>(2131362536)?.visibility = View.INVISIBLE

      animating = false
      if (position == pageCount - 1) {
        // Purchase-page impressions are logged once per activity, however often the user comes
        // back to the page.
        if (!impressionEvents.contains("first_open_iap_imp")) {
          impressionEvents.add("first_open_iap_imp")
          EventTracker.logEvent("iap_imp", entryPoint)
          EventTracker.logEvent("first_open_iap_imp")
        }
        bindPlanPrices(pagerAdapter?.pageViews?.getOrNull(pageCount - 1))
        updateTrialText()
        // The skip button shows at once when firstOpen is set; otherwise it shows after a
        // one-second delay.
        if (firstOpen) {
          welcomeBinding.skipButton.visibility = View.VISIBLE
        } else {
          welcomeBinding.skipButton.postDelayed(
            { welcomeBinding.skipButton.visibility = View.VISIBLE },
            1000L
          )
        }

        animateIn(findViewById<View?>(2131362535), R.anim.bubble_in_left)
        animateIn(findViewById<View?>(2131362536), R.anim.bubble_in_right)

        if (!impressionEvents.contains("first_open_pro_imp")) {
          impressionEvents.add("first_open_pro_imp")
          EventTracker.logEvent("first_open_pro_imp", productIds.joinToString(","))
        }
        proShown = true
      } else {
        welcomeBinding.tryItFreeTipIap.visibility = View.GONE
        welcomeBinding.trialText.text = getString(2131886291)
        welcomeBinding.skipButton.visibility = View.INVISIBLE
        // Sets the advance action on the continue button again, because visiting the last page
        // made it a purchase button.
        welcomeBinding.continueNextLayout.onClickDelayed(50L) { advancePage() }
        logTutorialImpression(position)
      }
      // The terms text is shown only on the first page.
      if (position == 0) {
        welcomeBinding.termsText.visibility = View.VISIBLE
      } else {
        welcomeBinding.termsText.visibility = View.INVISIBLE
      }
      // Runs after currentPage is updated, so the progress segment and title match the new page.
      startProgressAnimation()
    }
  }
}

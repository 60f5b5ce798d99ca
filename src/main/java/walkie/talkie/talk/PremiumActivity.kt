/*
 * Shows a subscription purchase screen and starts the purchase of one fixed yearly product through
 * BillingViewModel. onCreate reads the "from" extra into fromSource, which tags the impression,
 * click and close events. It then creates the view model, registers three observers on its
 * LiveData, and starts a looping hint animation. buyButton reads the shared productDetails list,
 * so it can only start a purchase after that list holds a matching entry. billingViewModel is
 * lateinit and is first assigned in onCreate, so nothing may use it earlier.
 */
package walkie.talkie.talk

import android.animation.ObjectAnimator
import android.content.res.Resources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.ProductDetails
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.databinding.ActivityPremiumBinding
import walkie.talkie.talk.kotlinEx.setOnSingleClickListener
import walkie.talkie.talk.utils.AppUtils
import walkie.talkie.talk.viewmodels.BillingViewModel

class PremiumActivity : BaseActivity<ActivityPremiumBinding>() {

    /**
     * Starts a purchase only if productDetails has an entry with this id. If there are duplicates,
     * lastOrNull picks the last one. The click is logged even when nothing matched.
     */
    fun buyButton() {
        productDetails.lastOrNull { it.productId == "wt.a.sub.vip.p1y" }?.let {
            selectedProductId = it.productId
            productSelected = true
            billingViewModel.launchPurchase(this, "wt.a.sub.vip.p1y")
        }
        EventTracker.logEvent("iap_clk", fromSource, "wt.a.sub.vip.p1y")
    }

    /**
     * Reading popupView here creates the popup lazily if it does not exist yet.
     */
    fun dismissManageDialog() {
        if (popupView?.isShow == true && !isFinishing) {
            popupView?.dismiss()
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }

    /**
     * Starts empty, and buyButton does nothing while it stays empty.
     */
    val productDetails: ArrayList<ProductDetails> = ArrayList()

    @Volatile
    var selectedProductId: String = "wt.a.sub.vip.p1y"

    var productIds: List<String> = SubscriptionTexts.vipProductIds

    @Volatile
    var fromSource: String = ""

    // Chooses between the item-style layout and the classic layout
    val isNewStyle: Boolean = true

    val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Kept so that onDestroy can stop the infinitely repeating animation.
     */
    private var hintAnimator: ObjectAnimator? = null

    /**
     * Logs the close event for every finish call, including taps on the check icon.
     */
    override fun finish() {
        EventTracker.logEvent("iap_close", fromSource)
        super.finish()
    }

    override fun getBackgroundView(): View {
        return binding.buyPanel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // INVISIBLE keeps the hidden layout's space, unlike GONE.
        binding.itemBinding.root.visibility = if (isNewStyle) View.VISIBLE else View.INVISIBLE
        binding.benefitsList.visibility = if (!isNewStyle) View.VISIBLE else View.INVISIBLE
        if (isNewStyle) {
            findViewById<TextView?>(R.id.txtTerm)?.text = AppUtils.buildTermsSpannable(this)
            findViewById<TextView?>(R.id.txtTerm)?.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.termsText.text = AppUtils.buildTermsSpannable(this)
            binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        }
        // A missing extra becomes an empty source tag.
        fromSource = intent.getStringExtra("from") ?: ""
        // This must come before setupObservers, which reads the lateinit field.
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        setupObservers()

        // The close icon only appears 3000 ms after creation.
        binding.checkIcon.postDelayed({ binding.checkIcon.visibility = View.VISIBLE }, 3000)

        binding.checkIcon.setOnSingleClickListener {
            finish()
        }

        // Queries existing purchases and shows the loading popup if it is not already shown.
        // dismissManageDialog hides it again.
        binding.originalPriceText.setOnSingleClickListener {
            val billingClientLifecycle = (application as WalkieApplication).billingClientLifecycle
            billingClientLifecycle.queryPurchases(
                PurchaseQueryListener(
                    this, billingClientLifecycle
                )
            )
            if (popupView?.isShow == false) {
                popupView?.show()
            }
        }

        billingViewModel.observeLifecycle(this)

        val hintIcon: ImageView = if (isNewStyle) binding.itemBinding.icon else binding.icon
        hintIcon.visibility = View.VISIBLE
        // The icon moves between -5 and +5 dp, rounded to pixels; at density 2.0 that is -10 to 10
        // px. Each direction takes 500 ms, reversing forever.
        hintAnimator = ObjectAnimator.ofFloat(
            hintIcon, "translationX",
            Math.round(-5 * Resources.getSystem().displayMetrics.density).toFloat(),
            Math.round(5 * Resources.getSystem().displayMetrics.density).toFloat()
        ).setDuration(500).apply {
            this.repeatMode = ObjectAnimator.REVERSE
            this.repeatCount = ObjectAnimator.INFINITE
            start()
        }
        EventTracker.logEvent("iap_imp", fromSource)
    }

    override fun onDestroy() {
        lifecycle.addObserver(billingViewModel.billingClientLifecycle)
        disposables.dispose()
        hintAnimator?.cancel()
        super.onDestroy()
    }

    @Volatile
    var productSelected: Boolean = false

    /**
     * Built on first access, with no title.
     */
    val popupView: com.lxj.xpopup.impl.LoadingPopupView? by lazy {
        val popupInfo = com.lxj.xpopup.core.PopupInfo()
        val popup = com.lxj.xpopup.impl.LoadingPopupView(this)
        popup.setTitle(null)
        popup.popupInfo = popupInfo
        popup
    }

    lateinit var billingViewModel: BillingViewModel

    /**
     * Inside apply, these names resolve to the view model's members first. So productDetails here
     * is the view model's observable, not the activity's list.
     */
    private fun setupObservers() {
        billingViewModel.apply {
            productDetails.observe(
                this@PremiumActivity, PremiumProductsObserver(this@PremiumActivity)
            )
            purchases.observe(
                this@PremiumActivity, PremiumFinishObserver(this@PremiumActivity)
            )
            connectionState.observe(
                this@PremiumActivity, PremiumPurchaseObserver(this@PremiumActivity)
            )
        }
    }

    override fun createBinding() = ActivityPremiumBinding.inflate(
        layoutInflater
    )
}

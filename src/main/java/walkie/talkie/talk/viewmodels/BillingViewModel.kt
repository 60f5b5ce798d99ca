/*
 * Bridges the application's shared BillingClientLifecycle to the UI. It re-exposes that object's
 * purchase, product-detail and connection streams and lets an activity's lifecycle drive the
 * client. launchPurchase reads the latest cached product details, picks the cheapest untagged
 * offer and hands the resulting flow parameters back to the lifecycle object. Product details must
 * therefore have loaded before a purchase can start.
 */
package walkie.talkie.talk.viewmodels

import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import com.android.billingclient.api.BillingFlowParams
import io.reactivex.disposables.CompositeDisposable
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.billingrepo.BillingClientLifecycle

/** View model to expose purchases and product details from the `BillingClient` to the UI. */
class BillingViewModel(application: Application) : AndroidViewModel(application) {
    private  val disposables=CompositeDisposable()
    /**
     * This comes from the application rather than being created here, so it is shared with
     * anything else that reads it from WalkieApplication.
     */
    val billingClientLifecycle =
        (application as WalkieApplication).billingClientLifecycle
    val purchases=billingClientLifecycle.purchases
    val skusWithSkuDetails = billingClientLifecycle.stateFlow

    val productDetails = billingClientLifecycle.productDetailsLiveData
    val connectionState=billingClientLifecycle.connectionState

    fun launchPurchase(activity: AppCompatActivity, skuToPurchase: String) {
        val productDetailsHashmap = productDetails.value
        // If the SKU is missing from the cached map, or the map has not loaded yet, execution
        // falls through to the error log below.
        val productDetails = productDetailsHashmap?.get(skuToPurchase)

        if (productDetails != null) {
            // Keeps only untagged offers (the base plans, without a trial).
            val offersWithoutTrial = productDetails.subscriptionOfferDetails?.filter { offer ->
                offer.offerTags.isEmpty()
            }
            // When the product has no subscription offers, this block is skipped and no purchase
            // flow starts.
            offersWithoutTrial?.let { tokenString ->
                val offerToken = if (tokenString.isNullOrEmpty()) {
                    ""
                } else {
                    var cheapestPrice = Long.MAX_VALUE
                    var cheapestPriceToken = ""
                    // Scans every pricing phase of every offer and keeps the token of the offer
                    // that owns the lowest single price. For example, phases of 4990000 and
                    // 9990000 micros in different offers select the 4990000 offer.
                    tokenString.forEach { offer ->
                        offer.pricingPhases.pricingPhaseList.forEach {
                            if (it.priceAmountMicros < cheapestPrice) {
                                cheapestPrice = it.priceAmountMicros
                                cheapestPriceToken = offer.offerToken
                            }
                        }
                        // cheapest price offertoken
                    }
                    cheapestPriceToken
                }
                if (offerToken!=null) {
                    val billingParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(
                            listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .setOfferToken(offerToken)
                                    .build()
                            )
                        )
                        .build()
                    billingClientLifecycle.launchBillingFlow(
                        activity,
                        billingParams
                    )
                }
            }
        } else {
            Log.e("BillingViewModel", "Could not find ProductDetails to make purchase.")
        }
    }
    override fun onCleared() {
        super.onCleared()
        // Releases any subscriptions that were added to disposables.
        disposables.dispose()
    }

    /**
     * Make the [BillingClientLifecycle] observe the lifecycle of the given activity.
     */
    fun observeLifecycle(activity: AppCompatActivity) {
        activity.lifecycle.addObserver(billingClientLifecycle)
    }
}

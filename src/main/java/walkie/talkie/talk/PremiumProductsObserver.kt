/*
 * Fills the premium screen once product details arrive. The map's values are appended to the
 * activity's productDetails. Two purchase buttons, chosen by isNewStyle, then get product
 * descriptions and throttled click handlers keyed by the ids at productIds[2] and productIds[1],
 * and the buy panel and footer get click handlers. When the fixed VIP product id is among the
 * details, it also builds the linked policy and terms text and the offer and intro texts.
 */
package walkie.talkie.talk

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.lifecycle.Observer
import com.android.billingclient.api.ProductDetails
import walkie.talkie.talk.databinding.ActivityPremiumBinding
import walkie.talkie.talk.kotlinEx.ViewExtensions
import walkie.talkie.talk.utils.AppUtils

class PremiumProductsObserver(private val activity: PremiumActivity) : Observer<HashMap<String, ProductDetails>?> {

    override fun onChanged(t: HashMap<String, ProductDetails>?) {
        // A null or empty map returns at once, leaving the screen and productDetails untouched.
        if (t.isNullOrEmpty()) {
            return
        }
        t.size
        // productDetails only grows: each emission appends, so repeated ids pile up and the
        // findLast lookups below pick the entry added most recently.
        activity.productDetails.addAll(t.values)

        if (activity.productDetails.isNotEmpty()) {
            // Index 2 is the weekly product and index 1 the monthly one; productIds needs at
            // least three entries or this throws.
            val productTwoMonth = activity.productIds[2]
            val productOneMonth = activity.productIds[1]
            // Which button ids exist depends on isNewStyle; either lookup may return null, so
            // each use below is guarded.
            val doubleBtn = if (activity.isNewStyle) activity.findViewById<TextView>(R.id.textIapBuyDouble) else activity.findViewById<TextView>(R.id.textIapBuyClear)
            
            val twoMonthProduct = activity.productDetails.findLast { it.productId == productTwoMonth }
            if (twoMonthProduct != null && doubleBtn != null) {
                doubleBtn.text = SubscriptionTexts.getProductDescription(activity, twoMonthProduct)
            }
            if (doubleBtn != null) {
                // The handler is attached even when no matching product was found, and it carries
                // the id from productIds rather than the details object.
                ViewExtensions.setIntervalClickListener(doubleBtn, 600L, ProductSelectLambda(activity, productTwoMonth))
            }

            val textIapBuyUnlock = if (activity.isNewStyle) activity.findViewById<TextView>(R.id.textIapBuyUnlock) else activity.findViewById<TextView>(R.id.textIapBuyUnlockClear)
            
            val oneMonthProduct = activity.productDetails.findLast { it.productId == productOneMonth }
            if (oneMonthProduct != null && textIapBuyUnlock != null) {
                textIapBuyUnlock.text = SubscriptionTexts.getProductDescription(activity, oneMonthProduct)
            }
            if (textIapBuyUnlock != null) {
                // This button gets ProductPurchaseLambda, while the other button gets
                // ProductSelectLambda.
                ViewExtensions.setIntervalClickListener(textIapBuyUnlock, 600L, ProductPurchaseLambda(activity, productOneMonth))
            }

            // Throws ClassCastException if the activity's binding is not an
            // ActivityPremiumBinding.
            val binding = activity.binding as ActivityPremiumBinding
            ViewExtensions.setClickListener(binding.itemBinding.buyPanel, PremiumTextClickHandler(activity))
            val footerFrame = binding.footerFrame
            ViewExtensions.setClickListener(footerFrame, PremiumFrameClickHandler(activity))

            // The yearly VIP product fills the policy, offer and intro texts
            val vipProduct = activity.productDetails.findLast { it.productId == "wt.a.sub.vip.p1y" }
            if (vipProduct != null) {
                // New-style layouts put this text in benefitsList, and older ones use priceText.
                val priceTextView = if (activity.isNewStyle) binding.itemBinding.benefitsList else binding.priceText
                // Needed so the clickable spans from buildClickableText respond to taps.
                priceTextView.movementMethod = LinkMovementMethod.getInstance()
                val productTitle = SubscriptionTexts.getProductTitle(priceTextView.context, vipProduct)
                val text1 = activity.getString(R.string.subs_privacy_policy)
                val termsOfServiceText = activity.getString(R.string.text_terms_of_service)
                priceTextView.text = AppUtils.buildClickableText(activity, productTitle, text1, termsOfServiceText)
                
                binding.itemBinding.buyPanel.apply {
                    text = SubscriptionTexts.getOfferOrPriceText(context, vipProduct)
                }
                binding.restoreText.text = SubscriptionTexts.getIntroOfferText(binding.restoreText.context, vipProduct)
            }
        }
    }
}

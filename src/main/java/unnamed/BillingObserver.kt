package unnamed

import androidx.lifecycle.Observer
import app.common.core.billing.model.ProductDetail
import com.android.billingclient.api.ProductDetails
import walkie.talkie.talk.WelcomeActivityNew
import walkie.talkie.talk.repository.local.LocalPreferences

/**
 * Kind 0: the billing client's products go to the screen and its pager. Kind 1: once the chosen
 * product is owned, the welcome flow ends, as on the current welcome screens.
 */
class BillingObserver(private val kind: Int, private val activity: WelcomeActivityNew) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            // Unchecked cast: kind 0 must observe only the product-details map. A null map is
            // skipped.
            @Suppress("UNCHECKED_CAST")
            val details = (value as HashMap<String, ProductDetails>?)?.values ?: return
            activity.productDetails.addAll(details.map { ProductDetail(it) })
            activity.pageAdapter?.setDetails(activity.productDetails)
        } else if (!(value as List<*>?).isNullOrEmpty() && activity.hasUserSelectedSku) {
            // Kind 1 needs a non-empty purchase list and a product the user chose. The first-open
            // flag is cleared before finishing, so the welcome flow ends.
            LocalPreferences.putBoolean("is_first_open", false)
            activity.finishToMain(activity.intent)
        }
    }
}

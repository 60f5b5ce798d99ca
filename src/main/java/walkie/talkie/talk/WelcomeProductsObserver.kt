/*
 * Pushes newly loaded product details into the welcome pager's plan list.
 */
package walkie.talkie.talk

import androidx.lifecycle.Observer
import com.android.billingclient.api.ProductDetails

class WelcomeProductsObserver(private val activity: WelcomeActivityAnim) : Observer<HashMap<String, ProductDetails>?> {

    override fun onChanged(t: HashMap<String, ProductDetails>?) {
        if (t.isNullOrEmpty()) {
            return
        }
        t.size
        // productDetails accumulates across emissions, while planDetails is cleared and refilled
        // so it mirrors the whole list.
        activity.productDetails.addAll(t.values)

        if (activity.productDetails.isNotEmpty()) {
            // If there is no pager adapter yet, the details are still stored but nothing is
            // redrawn.
            activity.pagerAdapter?.let {
                it.planDetails.clear()
                it.planDetails.addAll(activity.productDetails)
                activity.updateTrialText()
                it.notifyDataSetChanged()
                it.planDetails.size
            }
        }
    }
}

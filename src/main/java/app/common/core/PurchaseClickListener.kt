/*
 * A click handler that starts buying one product through the activity's BillingViewModel, then
 * logs two click events that carry its product id.
 */
package app.common.core

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.common.core.billing.model.ProductDetail
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.viewmodels.BillingViewModel

/** Starts the purchase of [detail] through the screen's billing view model. */
class PurchaseClickListener(private val activity: AppCompatActivity, private val detail: ProductDetail?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null detail makes the click do nothing, including the logging.
        val sku = detail?.sku ?: return
        // The activity-scoped provider returns the same BillingViewModel on each click.
        ViewModelProvider(activity).get(BillingViewModel::class.java).launchPurchase(activity, sku)
        EventTracker.logEvent("iap_clk", "first_open", sku)
        EventTracker.logEvent("first_open_iap_clk", sku)
    }
}

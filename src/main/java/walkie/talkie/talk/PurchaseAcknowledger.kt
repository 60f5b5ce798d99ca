/*
 * Handles a purchase list by passing each item, in list order, to
 * BillingClientLifecycle.processPurchase. It then dismisses the activity's age popup and returns
 * Unit. An empty list only dismisses the popup, and items that are not Purchase throw.
 */
package walkie.talkie.talk

import com.android.billingclient.api.Purchase
import walkie.talkie.talk.billingrepo.BillingClientLifecycle

class PurchaseAcknowledger(
    private val activity: WelcomeActivityPSNew,
    private val billingLifecycle: BillingClientLifecycle
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        val purchases = value as List<*>
        purchases.forEach {
            billingLifecycle.processPurchase(it as Purchase)
        }
        activity.dismissAgePopup()
        return Unit
    }
}

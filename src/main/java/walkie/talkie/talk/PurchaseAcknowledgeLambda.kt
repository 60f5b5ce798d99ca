/*
 * Passes each new purchase, in list order, to the billing lifecycle for processing, then dismisses
 * the manage dialog; an empty list only dismisses it.
 */
package walkie.talkie.talk

import com.android.billingclient.api.Purchase
import walkie.talkie.talk.billingrepo.BillingClientLifecycle

class PurchaseAcknowledgeLambda(
    private val activity: PremiumActivity,
    private val billingLifecycle: BillingClientLifecycle,
) : (List<Purchase>) -> Unit {

    override fun invoke(newPurchases: List<Purchase>) {
        for (purchase in newPurchases) {
            billingLifecycle.processPurchase(purchase)
        }

        activity.dismissManageDialog()
    }
}

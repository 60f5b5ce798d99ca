/*
 * Turns a purchase query response into an Rx stream that is handled on the main thread.
 */
package walkie.talkie.talk

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import io.reactivex.android.schedulers.AndroidSchedulers
import walkie.talkie.talk.billingrepo.BillingClientLifecycle

class PurchaseQueryListener(
    private val activity: PremiumActivity,
    private val billingClientLifecycle: BillingClientLifecycle
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        val disposables = activity.disposables
        // The list is wrapped as a single item and flatMapped through PurchasesToObservable, and
        // results are observed on the Android main thread.
        val purchaseObservable = io.reactivex.Observable.just(purchases)
            .flatMap(com.google.firebase.crashlytics.internal.b(PurchasesToObservable))
            .observeOn(AndroidSchedulers.mainThread())
        val acknowledgeConsumer = com.applovin.exoplayer2.a.u0(PurchaseAcknowledgeLambda(activity, billingClientLifecycle), 1)
        // Stream errors go to PremiumErrorLambda, and items go to PurchaseAcknowledgeLambda
        // together with the billing client lifecycle.
        val errorConsumer = SwitchConsumer(PremiumErrorLambda(activity) as (Any?) -> Any?, 1)
        val consumable = purchaseObservable.subscribe(acknowledgeConsumer, errorConsumer)
        // Keeping the subscription in activity.disposables ties its disposal to the activity's
        // other subscriptions.
        disposables.add(consumable)
    }
}

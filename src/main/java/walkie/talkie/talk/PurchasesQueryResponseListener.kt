package walkie.talkie.talk

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

import walkie.talkie.talk.billingrepo.BillingClientLifecycle

/**
 * Handles the purchase query result by passing each purchase to the acknowledger on the main
 * thread.
 */
class PurchasesQueryResponseListener(
    private val activity: WelcomeActivityPSNew,
    private val billingClientLifecycle: BillingClientLifecycle
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>
    ) {
        val i = WelcomeActivityPSNew.ZERO
        // The billing result is ignored; an empty list emits nothing.
        val purchaseObservable = io.reactivex.Observable.just(purchases)
            .flatMap { PurchaseListToObservable(it) as io.reactivex.Observable<*> }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val observer = purchaseObservable.subscribe(
            { PurchaseAcknowledger(activity, billingClientLifecycle)(it) },
            { WelcomeErrorHandler(activity)(it) }
        )
        // Errors go to the welcome error handler instead of the acknowledger.
        // The observer is added to the activity's disposables so it can be disposed with the
        // activity.
        activity.disposables.add(observer)
    }
}

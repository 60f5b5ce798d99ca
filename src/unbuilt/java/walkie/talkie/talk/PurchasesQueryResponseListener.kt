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
        val purchaseObservable = io.reactivex.l.d(purchases)
            .c(MappingFunction(PurchaseListToObservable, 1))
            .e(io.reactivex.android.schedulers.a.a())
        val observer = io.reactivex.internal.observers.f(
            SwitchableConsumer(PurchaseAcknowledger(activity, billingClientLifecycle), 1),
            SwitchableErrorConsumer(WelcomeErrorHandler(activity), 1)
        )
        // Errors go to the welcome error handler instead of the acknowledger.
        purchaseObservable.b(observer)
        // The observer is added to the activity's disposables so it can be disposed with the
        // activity.
        activity.disposables.c(observer)
    }
}

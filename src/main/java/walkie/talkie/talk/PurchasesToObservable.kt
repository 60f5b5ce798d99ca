/*
 * Turns a purchase list into an Rx stream: an empty list becomes an error with the message NO
 * PURCHASES, and any other list is emitted once.
 */
package walkie.talkie.talk

import com.android.billingclient.api.Purchase
import io.reactivex.Observable

object PurchasesToObservable : (List<Purchase>) -> Observable<List<Purchase>> {

    override fun invoke(purchases: List<Purchase>): Observable<List<Purchase>> =
        if (purchases.isEmpty()) {
            val throwable = Throwable("NO PURCHASES")
            Observable.error(throwable)
        } else {
            Observable.just(purchases)
        }
}

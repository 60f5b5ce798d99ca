/*
 * Turns a purchase list into an Observable: an empty list gives an error carrying "NO PURCHASES",
 * and any other list is emitted once, whole.
 */
package walkie.talkie.talk

import io.reactivex.Observable

object PurchaseListToObservable : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        val purchases = value as List<*>
        return if (purchases.isEmpty()) {
            Observable.error<List<*>>(Throwable("NO PURCHASES"))
        } else {
            Observable.just(purchases)
        }
    }
}

package walkie.talkie.talk

import io.reactivex.functions.Consumer

/**
 * Consumer that casts each value to BillingResult, the type the function takes; other types
 * throw.
 */
class ReactiveConsumer(
    private val function: (com.android.billingclient.api.BillingResult) -> Unit
) : Consumer<Any?> {

    override fun accept(p0: Any?) {
        val function = function
        function(p0 as com.android.billingclient.api.BillingResult)
    }
}

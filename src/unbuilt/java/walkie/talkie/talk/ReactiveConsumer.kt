package walkie.talkie.talk

import io.reactivex.functions.Consumer

/**
 * Consumer that casts each value to the billing type expected by CallbackFunction1; other types
 * throw.
 */
class ReactiveConsumer(
    private val function: CallbackFunction1
) : Consumer<Any?> {

    override fun accept(p0: Any?) {
        val function = function
        val unsetCode = MainActivity.unsetCode
        function(p0 as com.android.billingclient.api.h)
    }
}

/*
 * One adapter implements four callback interfaces, and each method casts payload to its own type.
 * apply returns the payload or a transform's result. a forwards three longs to e.a, invoke stores
 * its argument in an AtomicReference, and test defers to BannerModuleInterface.f. Only apply reads
 * kind.
 */
package com.google.firebase.inappmessaging.internal

import com.smaato.sdk.banner.framework.BannerModuleInterface
import com.smaato.sdk.core.ad.AdFormat
import com.smaato.sdk.core.flow.Action1
import com.smaato.sdk.core.framework.AdPresenterModuleInterface
import com.smaato.sdk.core.util.fi.Predicate
import com.yandex.mobile.ads.impl.lg
import java.util.concurrent.atomic.AtomicReference

class CallbackAdapter(val payload: Any?, val kind: Int) : io.reactivex.functions.c<Any?, Any?>, Predicate<Any>, Action1<Any>, lg.a {
    override fun apply(obj: Any?): Any? {
        // Kind 0 ignores obj and returns the payload as it is. Any other kind calls the payload as
        // a function on obj, and a result that is not a String fails the cast.
        return when (kind) {
            0 -> {
                val message = payload as com.google.internal.firebase.inappmessaging.v1.b
                message
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val transform = payload as (Any?) -> Any?
                transform(obj) as String
            }
        }
    }

    override fun a(first: Long, second: Long, third: Long) {
        com.yandex.mobile.ads.exo.offline.e.a(payload as com.yandex.mobile.ads.exo.offline.e, first, second, third)
    }

    override fun invoke(obj: Any?) {
        @Suppress("UNCHECKED_CAST")
        (payload as AtomicReference<Any?>).set(obj)
    }

    override fun test(t: Any?): Boolean {
        return BannerModuleInterface.f(payload as AdFormat, t as AdPresenterModuleInterface)
    }
}

/*
 * As a success listener it ignores c and passes the result to the function in d; as an invoke
 * callback, c 0 routes to a.c0 and any other c to BannerViewLoader.b.
 */
package com.applovin.exoplayer2.a

import com.google.android.gms.tasks.OnSuccessListener
import com.smaato.sdk.banner.widget.BannerViewLoader
import com.smaato.sdk.core.flow.Action1

class h0(@JvmField val d: Any?, @JvmField val c: Int) : com.applovin.exoplayer2.l.p.a<Any?>, Action1<Any?>, OnSuccessListener<Any?> {
    override fun onSuccess(res: Any?) {
        val callback: Function1<Any?, Unit> = d as Function1<Any?, Unit>
        callback(res)
    }

    override fun invoke(value: Any?) {
        if (c == 0) a.c0(d as b.a?, value as b?) else BannerViewLoader.b(d as BannerViewLoader?, value as Throwable?)
    }
}

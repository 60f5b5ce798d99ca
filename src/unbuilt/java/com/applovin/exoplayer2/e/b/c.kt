/*
 * Wraps one captured object, c, so a single instance can serve as any of six callback types. Each
 * override casts c to the type that callback needs, then forwards the call or compares against c.
 * The cast runs on every call, so a c of the wrong kind fails only when that particular callback
 * fires.
 */
package com.applovin.exoplayer2.e.b

import android.view.Display

import com.applovin.exoplayer2.media.a_2
import com.applovin.exoplayer2.media.p
import com.applovin.exoplayer2.m.m
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnSuccessListener
import com.smaato.sdk.banner.widget.BannerViewLoader
import com.smaato.sdk.core.flow.Function1
import com.smaato.sdk.core.util.Pair
import com.smaato.sdk.core.util.fi.Predicate

import walkie.talkie.talk.MainActivity

// Shared callback for several interfaces; each one works on the captured value [c].
class c(
    @JvmField val c: Any?
) : a_2.d, m.b.a, ListenerSet.Event<Any?>, Function1<Any?, Any?>, Predicate<Any?>,
    OnSuccessListener<Any?> {

    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (c as p).a(timeUs)
    }

    override fun apply(value: Any?): Any? {
        return BannerViewLoader.e(c as BannerViewLoader?, value as Pair<*, *>?)
    }

    override fun invoke(listener: Any?) {
        DefaultAnalyticsCollector.W(c as AnalyticsListener.EventTime?, listener as AnalyticsListener?)
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        m.a(c as m?, display)
    }

    override fun test(value: Any?): Boolean {
        // The match ignores case: with c = "Abc", "aBC" passes, and a null value fails.
        return (c as String).equals(value as String?, true)
    }

    override fun onSuccess(result: Any?) {
        // The result of the field read is discarded. c must be a one-argument function, and it
        // receives the task result.
        MainActivity.unsetCode
        (c as (Any?) -> Any?).invoke(result)
    }
}

/*
 * Adapts one untyped object c to several callback interfaces. Each method casts c to the type it
 * needs, so only the methods that match c's real type can run without a ClassCastException.
 */
package com.google.android.exoplayer2.video

import android.view.Display
import com.smaato.sdk.core.util.fi.CheckedRunnable
import com.yandex.mobile.ads.impl.cn
import com.yandex.mobile.ads.impl.f80
import com.yandex.mobile.ads.impl.q8
import java.io.IOException
import net.pubnative.lite.sdk.rewarded.activity.HyBidRewardedActivity
import net.pubnative.lite.sdk.views.CloseableContainer

class b(@JvmField val c: Any) : VideoFrameReleaseHelper.DisplayHelper.Listener, CheckedRunnable, f80.a,
    CloseableContainer.OnCloseListener, io.reactivex.functions.c<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(obj: Any): Any {
        // The result of c is cast to io.reactivex.m even though the declared return type is Any.
        return (c as Function1<Any, Any>).invoke(obj) as io.reactivex.m<*>
    }

    override fun invoke(obj: Any) {
        cn.z(c as q8.a, obj as q8)
    }

    override fun onClose() {
        (c as HyBidRewardedActivity).dismiss()
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.a(c as VideoFrameReleaseHelper, display)
    }

    @Throws(IOException::class)
    override fun run() {
        (c as java.io.Closeable).close()
    }
}

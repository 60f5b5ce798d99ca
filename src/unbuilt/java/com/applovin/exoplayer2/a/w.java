/*
 * Captures a mode and two values and forwards them to fixed handlers. These are two event routes
 * chosen by mode, a replacement of an in-app messaging client's cached rate-limit state, a
 * checked-function combinator, and an SDK initialisation step run once device info has loaded.
 * Each method casts d and e to the types its own handler needs. An instance therefore only works
 * through the method that matches what it was built with.
 */
package com.applovin.exoplayer2.a;

import com.google.firebase.inappmessaging.internal.e1;
import com.google.firebase.inappmessaging.internal.k1;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.f80;
import com.yandex.mobile.ads.impl.q8;
import com.yandex.mobile.ads.impl.sb0;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.HyBid;

public final class w implements com.applovin.exoplayer2.l.p.a, io.reactivex.functions.a, CheckedFunction, f80.a, DeviceInfo.Listener {

    /**
     * Read only by invoke: 0 selects a.x with an exception, and any other value selects cn.e with
     * an sb0.
     */
    public final int c;

    public final Object d;

    public final Object e;

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a.x((b.a) this.d, (Exception) this.e, (b) obj);
                break;
            default:
                cn.e((q8.a) this.d, (sb0) this.e, (q8) obj);
                break;
        }
    }

    @Override // io.reactivex.functions.a
    public final void run() {
        k1 client = (k1) this.d;
        e1 limits = (e1) this.e;
        e1 defaultLimits = k1.d_3;
        client.getClass();
        // Replaces the client's cached Maybe with one that holds the given limits, so later
        // subscribers to c receive these limits.
        client.c = io.reactivex.h.d(limits);
    }

    @Override // com.smaato.sdk.video.fi.CheckedFunction
    public final Object apply(Object obj) {
        return CheckedFunctionUtils.b((CheckedFunction) this.d, (CheckedFunction) this.e, obj);
    }

    @Override // net.pubnative.lite.sdk.DeviceInfo.Listener
    public final void onInfoLoaded() {
        // Runs as a device-info listener, so the HyBid.a step waits until that info has loaded.
        HyBid.a((String) this.d, (HyBid.InitialisationListener) this.e);
    }

    public w(int mode, Object first, Object second) {
        this.c = mode;
        this.d = first;
        this.e = second;
    }
}

/*
 * Holds two objects and reads them differently in each of its three interface methods. accept
 * passes both as lists, with the parse result, to IconParser.c. invoke treats them as an event
 * time and an ac value and calls a.V on the b listener. run stores the second object into field d
 * of the first, which is cast to f.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.google.firebase.inappmessaging.internal.f;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.e;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class h implements com.applovin.exoplayer2.l.p.a, io.reactivex.functions.a, NonNullConsumer {
    public final Object c;
    public final Object d;

    public h(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final void accept(Object object) {
        IconParser.c((List) this.c, (List) this.d, (ParseResult) object);
    }

    @Override
    public final void invoke(Object dispatchee) {
        a.V((b.a) this.c, (ac) this.d, (b) dispatchee);
    }

    @Override
    public final void run() {
        ((f) this.c).d = (e) this.d;
    }
}

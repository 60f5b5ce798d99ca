/*
 * Collects eight unrelated one-argument actions behind Consumer, each pairing the captured object
 * with the accepted value according to kind. Kinds 0 to 2 forward both to static routines, kind 3
 * reports an ad violation, kinds 4 to 6 set String fields on VAST builders, and the rest append a
 * parse error to a captured list.
 */
package com.smaato.sdk.core.lifecycle;

import android.os.Handler;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.iahb.InAppBiddingException;
import com.smaato.sdk.iahb.SmaatoSdkInAppBidding;
import com.smaato.sdk.richmedia.framework.RichMediaModuleInterface;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ParseErrorConsumer implements Consumer {

    public final Object    captured;
    public final int       kind;

    public ParseErrorConsumer(Object object, int n) {
        this.kind = n;
        this.captured = object;
    }

    @Override
    public final void accept(Object object) {
        // Kinds 7 and above, and any negative kind, skip every case and end in the list append,
        // which adds each ParseError in the order accept is called.
        switch (this.kind) {
            case 0: {
                ProcessLifecycleOwner.c((ProcessLifecycleOwner)this.captured, (Handler)object);
                return;
            }
            case 1: {
                SmaatoSdkInAppBidding.b((AtomicReference)this.captured, (InAppBiddingException)object);
                return;
            }
            case 2: {
                RichMediaModuleInterface.q((RichMediaModuleInterface)this.captured, (DiRegistry)object);
                return;
            }
            case 3: {
                // The captured String goes in as the second argument after the fixed
                // "AUTO_REDIRECT" label, so every callback passed to this consumer receives the
                // same text.
                String string = (String)this.captured;
                ((RichMediaWebView.Callback)object).onAdViolation("AUTO_REDIRECT", string);
                return;
            }
            case 4: {
                ((Category.Builder)this.captured).setAuthority((String)object);
                return;
            }
            case 5: {
                ((JavaScriptResource.Builder)this.captured).setBrowserOptional((String)object);
                return;
            }
            case 6: {
                ((UniversalAdId.Builder)this.captured).setIdRegistry((String)object);
                return;
            }
        }
        ((List)this.captured).add((ParseError)object);
    }
}

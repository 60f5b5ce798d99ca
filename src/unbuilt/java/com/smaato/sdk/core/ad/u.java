/*
 * Bundles five one-argument actions into a single Consumer, chosen by the int fixed at
 * construction. accept casts its argument to whatever that action needs, so callers must pair each
 * type with the right kind of object or get a ClassCastException.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;

public final class u implements Consumer {
    // Selects which action this instance performs on the accepted object.
    public final int a;

    public u(int type) {
        this.a = type;
    }

    @Override
    public final void accept(Object obj) {
        // Type 1 just runs the given Runnable; types 2 and 4 call a method on the object itself,
        // while 0 and 3 pass it to static helpers. Values above 3 or below 0 all reach the VAST
        // player's onAdError.
        switch (a) {
            case 0:
                DiAdLayer.p((DiRegistry) obj);
                return;
            case 1:
                ((Runnable) obj).run();
                return;
            case 2:
                ((RewardedAdPresenter) obj).onCloseClicked();
                return;
            case 3:
                MediaFileParser.b((ParseError) obj);
                return;
            default:
                ((VastVideoPlayer.EventListener) obj).onAdError();
                return;
        }
    }
}

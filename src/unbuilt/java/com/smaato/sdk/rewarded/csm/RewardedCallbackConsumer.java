/*
 * Holds only an index and no target. accept casts its argument to the type the index names and
 * calls one no-argument method on it: onDestroy on a rewarded network event, a web-view-loaded
 * signal, or a video-completed report.
 */
package com.smaato.sdk.rewarded.csm;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.player.VastPlayerEvents;

// Runs one of several callbacks on the given object, chosen by the index passed at construction.
public final class RewardedCallbackConsumer implements Consumer {

    public final int index;

    public RewardedCallbackConsumer(final int index) {
        this.index = index; }

    @Override
    public final void accept(final Object o) {
        switch (index) {
            case 0: {
                ((SMARewardedNetworkEvent) o).onDestroy();
                return;
            }
            case 1: {
                ((RichMediaWebView.Callback) o).onWebViewLoaded();
                return;
            }
            // Any index other than 0 or 1 reaches this case.
            default: {
                ((VastPlayerEvents.VastPlayerListener) o).onVideoCompleted();
                return;
            }
        }
    }
}

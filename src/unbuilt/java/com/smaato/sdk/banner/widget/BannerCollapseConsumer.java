/*
 * Runs one of three single-argument callbacks picked by kind: it releases an ad presenter, asks an
 * MRAID callback to process a collapse, or reports a video impression to a VAST player listener.
 * Every kind other than 0 and 1 takes the last branch.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;

public final class BannerCollapseConsumer implements Consumer {
    // Selects the action performed by accept()
    public final int kind;

    public BannerCollapseConsumer(int i) {
        this.kind = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((AdPresenter) obj).release();
                return;
            case 1:
                ((MraidInteractor.Callback) obj).processCollapse();
                return;
            default:
                ((VastVideoPlayer.EventListener) obj).onVideoImpression();
                return;
        }
    }
}

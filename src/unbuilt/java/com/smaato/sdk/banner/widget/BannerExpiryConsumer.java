/*
 * Runs one of three callbacks picked by kind on the accepted object. Kind 0 sends a TTL expiry
 * notice to a banner view, kind 1 calls the static MraidInteractor.o with an MRAID callback, and
 * any other kind sends a close event to a VAST player listener.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;

public final class BannerExpiryConsumer implements Consumer {
    // Selects the action performed by accept()
    public final int kind;

    public BannerExpiryConsumer(int i) {
        this.kind = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((BannerView) obj).onTTLExpired();
                return;
            case 1:
                MraidInteractor.o((MraidInteractor.Callback) obj);
                return;
            default:
                ((VastVideoPlayer.EventListener) obj).onClose();
                return;
        }
    }
}

/*
 * Builds an Open Measurement session for a native ad and stores the session and its event handles
 * on InnerNativeMgr. The creative counts as video when the native ad has a VAST config, and as
 * native display otherwise. For video, media events are also created and handed to the media view
 * when one exists. The session is started before the loaded event is sent. Any exception is
 * swallowed, leaving the manager's fields set only as far as setup got.
 */
package com.tp.adx.sdk;

import com.iab.omid.library.tradplus.adsession.AdEvents;
import com.iab.omid.library.tradplus.adsession.CreativeType;
import com.iab.omid.library.tradplus.adsession.media.MediaEvents;
import com.iab.omid.library.tradplus.adsession.media.Position;
import com.iab.omid.library.tradplus.adsession.media.VastProperties;
import com.tradplus.ads.base.GlobalTradPlus;

public final class NativeOmSessionTask implements Runnable {

    public final InnerNativeMgr nativeMgr;

    public NativeOmSessionTask(InnerNativeMgr mgr) {
        this.nativeMgr = mgr;
    }

    @Override
    public final void run() {
        try {
            boolean isVideo = null != this.nativeMgr.innerNativeAd.getVastVideoConfig();
            // The bid's OM SDK flag is passed through; a null session skips all event setup below.
            this.nativeMgr.adSession = com.tp.ads.adx.utils.OmSdkHelper.createAdSession(GlobalTradPlus.getInstance().getContext(),
                    null, isVideo ? CreativeType.VIDEO : CreativeType.NATIVE_DISPLAY, this.nativeMgr.bidInfo.isOpenOMSdk());
            if (null != this.nativeMgr.adSession) {
                this.nativeMgr.adEvents = AdEvents.createAdEvents(this.nativeMgr.adSession);
                if (isVideo) {
                    this.nativeMgr.mediaEvents = MediaEvents.createMediaEvents(this.nativeMgr.adSession);
                    if (null != this.nativeMgr.tpInnerMediaView) {
                        this.nativeMgr.tpInnerMediaView.setMediaEvent(this.nativeMgr.adSession, this.nativeMgr.mediaEvents);
                    }
                }

                // The session is started before loaded() is sent, as the OM SDK expects events on
                // a started session.
                this.nativeMgr.adSession.start();
                if (null != this.nativeMgr.adEvents) {
                    if (isVideo) {
                        // For video, the loaded event declares non-skippable media with autoplay
                        // on and a standalone position.
                        VastProperties vastProperties = VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE);
                        this.nativeMgr.adEvents.loaded(vastProperties);
                    } else {
                        this.nativeMgr.adEvents.loaded();
                    }
                }

            }
        } catch (Throwable e) {
        }
    }
}

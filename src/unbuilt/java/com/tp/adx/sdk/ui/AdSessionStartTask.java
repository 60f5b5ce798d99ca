/*
 * Builds and starts an Open Measurement ad session for the wrapped InnerActivity and writes the
 * session and its event objects back into the activity's fields. HTML ads get an HTML display
 * session registered on the web view. Other ads get a video or native display session registered
 * on the video view, with media events attached to the media view when a cached video exists. In
 * both paths tracking starts before the session starts, and the loaded event is sent after it. Any
 * thrown error is swallowed, which leaves the activity without measurement.
 */
package com.tp.adx.sdk.ui;

import android.text.TextUtils;

import com.iab.omid.library.tradplus.adsession.AdEvents;
import com.iab.omid.library.tradplus.adsession.CreativeType;
import com.iab.omid.library.tradplus.adsession.media.MediaEvents;
import com.iab.omid.library.tradplus.adsession.media.Position;
import com.iab.omid.library.tradplus.adsession.media.VastProperties;
import com.tp.ads.adx.utils.OmSessionFactory;
import com.tradplus.ads.base.GlobalTradPlus;

public final class AdSessionStartTask implements Runnable {
    public final InnerActivity activity;

    public AdSessionStartTask(InnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            if (!activity.isHtmlAd) {
                // The ad counts as video only when a VAST config exists and its disk media file
                // URL is non-empty; otherwise the session is typed as native display.
                boolean hasVideo = activity.vastVideoConfig != null
                        && !TextUtils.isEmpty(activity.vastVideoConfig.getDiskMediaFileUrl());
                activity.adSession = OmSessionFactory.createAdSession(
                        GlobalTradPlus.getInstance().getContext(),
                        null,
                        hasVideo ? CreativeType.VIDEO : CreativeType.NATIVE_DISPLAY,
                        activity.adResponse.isOpenOMSdk());
                if (activity.adSession != null) {
                    activity.adEvents = AdEvents.createAdEvents(activity.adSession);
                    activity.mediaEvents = MediaEvents.createMediaEvents(activity.adSession);
                    if (hasVideo && activity.mediaView != null) {
                        activity.mediaView.setMediaEvent(activity.adSession, activity.mediaEvents);
                    }
                    // Registration and startAdTracking run before start(), and loaded events are
                    // sent only after start().
                    activity.adSession.registerAdView(activity.videoView);
                    InnerActivity.startAdTracking(activity);
                    activity.adSession.start();
                    if (activity.adEvents != null) {
                        if (hasVideo) {
                            // skipOffset is multiplied by 1000, so a skipOffset of 5 is passed as
                            // 5000; the media is marked skippable with a standalone position.
                            VastProperties vastProperties = VastProperties.createVastPropertiesForSkippableMedia(
                                    Float.valueOf(1000 * activity.skipOffset), true, Position.STANDALONE);
                            activity.adEvents.loaded(vastProperties);
                        } else {
                            activity.adEvents.loaded();
                        }
                    }
                }
            } else {
                activity.adSession = OmSessionFactory.createAdSession(
                        GlobalTradPlus.getInstance().getContext(),
                        null,
                        CreativeType.HTML_DISPLAY,
                        activity.adResponse.isOpenOMSdk());
                if (activity.adSession != null) {
                    activity.adSession.registerAdView(activity.webView);
                    activity.adEvents = AdEvents.createAdEvents(activity.adSession);
                    InnerActivity.startAdTracking(activity);
                    activity.adSession.start();
                    if (activity.adEvents != null) {
                        activity.adEvents.loaded();
                    }
                }
            }
        } catch (Throwable ignore) {
            // ignore
        }
    }
}

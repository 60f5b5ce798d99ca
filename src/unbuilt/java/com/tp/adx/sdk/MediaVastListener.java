/*
 * Handles VastManager callbacks for one media video ad and records the outcome on the shared
 * InnerMediaVideoMgr. When the prepared config has a file on disk, it stores the config and merges
 * the VAST impression and click trackers into the bid's ext URL lists. Only when an ad listener is
 * set does it go on to mark the ad loaded, send the win notice, call onAdLoaded, register the
 * media callback and inflate the layout with its controls. Otherwise it reports the end of the
 * download, if one began, and a load failure to the listener.
 */
package com.tp.adx.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.tp.adx.open.AdError;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.tracking.InnerTrackNotification;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.vast.VastManager;
import com.tp.vast.VastTracker;
import com.tp.vast.VastVideoConfig;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.bean.TPAdMediaInfo;
import com.tradplus.ads.common.util.ResourceUtils;

public final class MediaVastListener implements VastManager.VastManagerListener {

    public final InnerMediaVideoMgr mediaVideoMgr;

    public final VastManager vastManager;

    /**
     * Start timestamp, used only in the failure branch where it is passed to sendDownloadAdEnd.
     */
    public final long startTime;

    public final TPPayloadInfo.SeatBid.Bid bid;

    public MediaVastListener(InnerMediaVideoMgr mediaVideoMgr, VastManager vastManager,
                      long startTime, TPPayloadInfo.SeatBid.Bid bid) {
        this.mediaVideoMgr = mediaVideoMgr;
        this.vastManager = vastManager;
        this.startTime = startTime;
        this.bid = bid;
    }

    @Override
    public final void onVastVideoDownloadStart() {
        this.mediaVideoMgr.sendEventMessage.sendDownloadAdStart("5830");
    }

    @Override
    public final void onVastVideoConfigurationPrepared(VastVideoConfig vastVideoConfig) {
        InnerLog.v("InnerSDK", "onVastVideoConfigurationPrepared " + (null == vastVideoConfig ? "null" : vastVideoConfig.toJsonString()));
        InnerSendEventMessage sendEventMessage = this.mediaVideoMgr.sendEventMessage;
        // This runs before the config is checked, so it fires on both success and failure; with no
        // event sender it passes an empty request id.
        this.mediaVideoMgr.onVastConfigPrepared(null != sendEventMessage ? sendEventMessage.getRequestId() : "");
        // Success needs both a config and a disk media file URL; a config without a local file
        // goes to the failure branch, the same as a null config.
        if (null != vastVideoConfig && null != vastVideoConfig.getDiskMediaFileUrl()) {
            this.mediaVideoMgr.vastVideoConfig = vastVideoConfig;
            TPPayloadInfo.SeatBid.Bid bid = this.bid;
            if (null != bid) {
                // Ext is created on demand so the tracker loops below have an ext object to append
                // to.
                if (null == bid.getExt()) {
                    bid.setExt(new TPPayloadInfo.SeatBid.Bid.Ext());
                }
                // Trackers with empty content are skipped, and nothing checks for duplicates, so a
                // URL already in the bid's list is added again.
                for (VastTracker vastTracker : vastVideoConfig.getImpressionTrackers()) {
                    if (!TextUtils.isEmpty(vastTracker.getContent())) {
                        bid.getExt().getImpurl().add(vastTracker.getContent());
                    }
                }
                for (VastTracker vastTracker : vastVideoConfig.getClickTrackers()) {
                    if (!TextUtils.isEmpty(vastTracker.getContent())) {
                        bid.getExt().getClkurl().add(vastTracker.getContent());
                    }
                }
            }
            // With no listener, the config is still stored and the trackers merged, but loaded
            // stays unchanged and no layout is built.
            if (null != this.mediaVideoMgr.adListener) {
                this.mediaVideoMgr.loaded = true;
                // The win notice gets the network media URL, while the media info below points at
                // the local disk file.
                InnerTrackNotification.sendWinNotification(this.bid, VastManager.getVastNetworkMediaUrl(vastVideoConfig));
                this.mediaVideoMgr.adListener.onAdLoaded();
                this.mediaVideoMgr.mediaCallbacks.addCallback(this.mediaVideoMgr.mediaCallback);
                this.mediaVideoMgr.adMediaInfo = new TPAdMediaInfo(vastVideoConfig.getDiskMediaFileUrl());

                // Inflate the media layout and wire up its detail, privacy and skip controls
                Context context = GlobalTradPlus.getInstance().getContext();
                // The layout resource is looked up by the manager's layoutName and inflated with
                // no parent.
                ViewGroup mediaLayout = (ViewGroup) LayoutInflater.from(context)
                        .inflate(ResourceUtils.getLayoutIdByName(context, this.mediaVideoMgr.layoutName), null);
                this.mediaVideoMgr.mediaLayout = mediaLayout;
                if (null != mediaLayout) {
                    // Each looked-up control is wired only if found, so a layout without that view
                    // just leaves the control inactive.
                    View detailView = (Button) mediaLayout.findViewById(ResourceUtils.getViewIdByName(context, "tp_inner_detail"));
                    if (null != detailView) {
                        detailView.setOnClickListener(new DetailClickListener(this.mediaVideoMgr));
                    }
                    // The time button is stored even when it is null; it gets no listener here.
                    this.mediaVideoMgr.timeButton = (Button) this.mediaVideoMgr.mediaLayout.findViewById(ResourceUtils.getViewIdByName(context, "tp_inner_time"));
                    View privacyView = (ImageView) this.mediaVideoMgr.mediaLayout.findViewById(ResourceUtils.getViewIdByName(context,
                            "tp_inner_privacy_tips"));
                    if (null != privacyView) {
                        privacyView.setOnClickListener(new PrivacyTipsClickListener(this.mediaVideoMgr));
                    }
                    Button skipButton = (Button) this.mediaVideoMgr.mediaLayout.findViewById(ResourceUtils.getViewIdByName(context, "tp_inner_skip"));
                    this.mediaVideoMgr.skipButton = skipButton;
                    if (null != skipButton) {
                        skipButton.setOnClickListener(new SkipClickListener(this.mediaVideoMgr));
                    }
                }
            }

        } else {
            // The download end event is sent only when a download actually started, so a failure
            // before any download sends no end event.
            if (null != this.mediaVideoMgr.sendEventMessage && vastManager.isStartDownload()) {
                this.mediaVideoMgr.sendEventMessage.sendDownloadAdEnd("5840", 18, startTime);
            }
            TPInnerAdListener adListener = this.mediaVideoMgr.adListener;
            // The failure goes only to a listener that is set; with none, the error is dropped
            // after the end event.
            if (null != adListener) {
                adListener.onAdLoadFailed(new AdError(1006, "ad media source download fail"));
            }
        }
    }
}

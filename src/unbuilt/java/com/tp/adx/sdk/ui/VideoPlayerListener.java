/*
 * Handles the InnerActivity's player events. Start notifies the listener, sends 0% VAST progress,
 * shows the countdown and records an impression. Completion reports show end, finishes playback,
 * sends 100% progress and releases the media view. A failed show reports error 405. Progress
 * updates set the countdown text and decide skipping.
 */
package com.tp.adx.sdk.ui;

import android.view.View;

import com.tp.adx.open.TPInnerMediaView;
import com.tp.adx.sdk.tracking.InnerVastNotificationUtils;
import com.tp.common.InnerImpressionUtils;

public final class VideoPlayerListener implements TPInnerMediaView.OnPlayerListener {
    public final InnerActivity activity;

    public VideoPlayerListener(InnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVideoPlayStart() {
        if (activity.adListener != null) {
            activity.adListener.onVideoStart();
        }
        if (activity.vastVideoConfig != null) {
            InnerVastNotificationUtils.getInstance().sendProgressNotification(0, activity.vastVideoConfig);
        }
        activity.countDownText.setVisibility(View.VISIBLE);
        // The default impression setting uses the default tracker; any other impressionType uses
        // the alternate one.
        if (InnerImpressionUtils.isDefaultImpressionSetting(activity.impressionType)) {
            activity.trackDefaultImpression();
        } else {
            activity.trackAlternateImpression();
        }
    }

    @Override
    public final void onVideoPlayCompletion() {
        activity.adTracker.sendShowEndAd(1);
        activity.finishPlayback();
        if (activity.adListener != null) {
            activity.adListener.onVideoEnd();
        }
        if (activity.vastVideoConfig != null) {
            InnerVastNotificationUtils.getInstance().sendProgressNotification(100, activity.vastVideoConfig);
        }
        if (activity.mediaView != null){
            activity.mediaView.release();
        }
    }

    @Override
    public final void onVideoShowFailed() {
        activity.reportError("405");
        activity.finishPlayback();
    }

    @Override
    public final void onVideoMute() {

    }

    @Override
    public final void onVideoNoMute() {

    }

    @Override
    public final void onVideoUpdateProgress(int progress, int videoLength) {
        // Remaining time is in whole seconds: a 15000 ms video at progress 9500 gives (15000 -
        // 9500) / 1000 = 5, shown as "5s".
        int leftTime = (activity.mediaView.getVideoLength() - progress) / 1000;
        if (leftTime > 0) {
            activity.countDownText.setText(leftTime + "s");

            // skipMode 1 uses skipOffset and any other mode uses fallbackSkipOffset; if the
            // duration in seconds does not exceed it, this update stops here.
            int offset = activity.skipMode == 1 ? activity.skipOffset : activity.fallbackSkipOffset;
            int duration = activity.mediaView.getDuration() / 1000;
            if (duration <= offset) {
                return;
            }

            if (activity.skipMode == 1) {
                if (progress / 1000 > 30) {
                    if (!activity.canSkip)
                        activity.canSkip = true;
                }
            }

            //show skipButton
            int videoLengthSec = activity.mediaView.getVideoLength() / 1000;
            // With length 15, left 5 and offset 5, elapsed 10 > 5 shows the button unless
            // skipLocked.
            if (videoLengthSec - leftTime > offset) {
                if (!activity.skipLocked)
                    activity.skipButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Under one second left, skipping is allowed in any mode.
            if (!activity.canSkip)
                activity.canSkip = true;
        }
    }
}

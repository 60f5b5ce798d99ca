/*
 * One-shot layout listener that starts a splash ad impression once its container has been laid
 * out. It detaches itself, stops with an error notice on an invalid bid, and uses the manager's
 * impressionStarted flag so only the first call goes on. It then either records the impression at
 * once or passes the container to the visibility check.
 */
package com.tp.adx.sdk;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.tp.common.InnerImpressionUtils;

public final class SplashImpressionListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final InnerSplashMgr splashMgr;

    public final ViewTreeObserver viewTreeObserver;

    public final ViewGroup container;

    public SplashImpressionListener(InnerSplashMgr splashMgr, ViewTreeObserver viewTreeObserver,
                             ViewGroup container) {
        this.splashMgr = splashMgr;
        this.viewTreeObserver = viewTreeObserver;
        this.container = container;

    }

    @Override
    public final void onGlobalLayout() {
        // Removing from a dead observer throws IllegalStateException; detaching first keeps later
        // layout passes from calling this again.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        if (splashMgr.isBidInvalid(splashMgr.bidInfo)) {
            splashMgr.pushErrorNotification("900");
            return;
        }
        if (splashMgr.impressionStarted) {
            return;
        }
        // The flag is set before either path runs, so a second listener cannot start another
        // impression while the visibility check is pending.
        splashMgr.impressionStarted = true;
        if (InnerImpressionUtils.isDefaultImpressionSetting(splashMgr.payloadInfo)) {
            splashMgr.adContainer = container;
            splashMgr.onImpression();
        } else {
            splashMgr.checkVisible(container);
        }
    }
}

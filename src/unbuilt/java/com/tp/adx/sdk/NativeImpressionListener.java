/*
 * One-shot layout listener that starts a native ad impression once its container has been laid
 * out. It detaches itself, stops with an error notice on an invalid bid, and uses the manager's
 * impressionStarted flag so only the first call goes on. It then either records the impression at
 * once or passes the container to the visibility check.
 */
package com.tp.adx.sdk;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.tp.common.InnerImpressionUtils;

public final class NativeImpressionListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final InnerNativeMgr nativeMgr;

    public final ViewTreeObserver viewTreeObserver;

    public final ViewGroup container;

    public NativeImpressionListener(InnerNativeMgr nativeMgr, ViewTreeObserver viewTreeObserver,
                             ViewGroup container) {
        this.nativeMgr = nativeMgr;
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
        if (nativeMgr.isBidInvalid(nativeMgr.bidInfo)) {
            nativeMgr.pushErrorNotification("900");
            return;
        }
        if (nativeMgr.impressionStarted) {
            return;
        }
        // The flag is set before either path runs, so even if visibility checking takes time a
        // second listener cannot start another impression.
        nativeMgr.impressionStarted = true;
        if (InnerImpressionUtils.isDefaultImpressionSetting(nativeMgr.payloadInfo)) {
            nativeMgr.adContainer = container;
            nativeMgr.onImpression();
        } else {
            nativeMgr.checkVisible(container);
        }
    }
}

/*
 * Public wrapper that forwards each call to one InnerFullScreenMgr built from the two constructor
 * strings. Only loadAd is handed to TPTaskManager.runNormalTask; the other calls run directly on
 * the caller's thread.
 */
package com.tp.adx.open;

import com.tp.adx.sdk.InnerFullScreenMgr;
import com.tradplus.ads.base.common.TPTaskManager;

public class TPInnerFullScreen {
    public InnerFullScreenMgr fullScreenMgr;

    public TPInnerFullScreen(String str, String str2) {
        fullScreenMgr = new InnerFullScreenMgr(str, str2);
    }

    /**
     * The manager is asked directly, so this can still be false right after loadAd returns if the
     * queued load has not run yet.
     */
    public boolean isReady() {
        return fullScreenMgr.isReady();
    }

    public void loadAd() {
        TPTaskManager.getInstance().runNormalTask(new Runnable() {
            @Override
            public final void run() {
                fullScreenMgr.loadAd();
            }
        });
    }

    public void setAdListener(TPInnerAdListener tPInnerAdListener) {
        fullScreenMgr.setAdListener(tPInnerAdListener);
    }

    public void setAdOptions(TPAdOptions tPAdOptions) {
        fullScreenMgr.setAdOption(tPAdOptions);
    }

    public void show() {
        fullScreenMgr.show();
    }
}

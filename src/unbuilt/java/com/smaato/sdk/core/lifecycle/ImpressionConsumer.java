/*
 * Holds no captured state: accept treats its argument as the callback to fire. Kind 0 notifies a
 * ProcessLifecycleOwner listener, kind 1 an ImpressionDetector callback, and any other kind a
 * video impression callback.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.tracker.ImpressionDetector;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.player.z;

public final class ImpressionConsumer implements Consumer {

    public final int       kind;

    public ImpressionConsumer(int n) {
        this.kind = n;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                ((ProcessLifecycleOwner.Listener)object).onLastActivityStopped();
                return;
            }
            case 1: {
                ((ImpressionDetector.Callback)object).onImpressionStateDetected();
                return;
            }
        }
        ((z.b)object).onVideoImpression();
    }
}

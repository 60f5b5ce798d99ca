/*
 * Runs one of four fixed actions on the object it receives: releasing an ad presenter, registering
 * resource loader dependencies in a DI registry, telling a listener the orientation changed, or
 * hiding a VAST player's progress indicator. The constructor index picks the action. The caller
 * must pass an object of the type the chosen case casts to, or accept throws ClassCastException.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.resourceloader.DiResourceLoaderLayer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.framework.OrientationChangeWatcher;
import com.smaato.sdk.video.vast.widget.VastVideoPlayerView;

public final class AdPresenterConsumer implements Consumer {
    public final int switchIndex;

    public AdPresenterConsumer(int i) {
        this.switchIndex = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.switchIndex) {
            case 0:
                ((AdPresenter) obj).release();
                return;
            case 1:
                DiResourceLoaderLayer.registerResourceLoaderDependencies((DiRegistry) obj);
                return;
            case 2:
                ((OrientationChangeWatcher.Listener) obj).onOrientationChange();
                return;
            default:
                ((VastVideoPlayerView) obj).showProgressIndicator(false);
                return;
        }
    }
}

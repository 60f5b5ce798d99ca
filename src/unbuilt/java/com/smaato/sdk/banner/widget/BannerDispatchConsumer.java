/*
 * Holds one object chosen at construction and, when accept is called, combines it with the given
 * value in one of six ways picked by index. The actions are loading a banner ad for a request
 * state, invoking an MRAID callback, registering video module dependencies, setting a media file
 * bitrate, setting verification parameters, or binding a presenter to a VAST element view. From
 * case to case, only the pairing of target and argument types changes.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class BannerDispatchConsumer implements Consumer {
    public final int switchIndex;
    public final Object target;

    public BannerDispatchConsumer(Object obj, int i) {
        this.switchIndex = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.switchIndex) {
            case 0:
                // The request state is the stored target and the loader arrives as the argument,
                // the reverse of BannerBindingConsumer case 0, which stores the loader.
                BannerView.loadAdWithRequest((BannerViewLoader.BannerAdRequestState) this.target, (BannerViewLoader) obj);
                return;
            case 1:
                MraidPresenterImpl.invokeCallback((Whatever) this.target, (Consumer) obj);
                return;
            case 2:
                VideoModuleInterface.registerVideoDependencies((VideoModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 3:
                ((MediaFile.Builder) this.target).setBitrate((Integer) obj);
                return;
            case 4:
                ((Verification.Builder) this.target).setVerificationParameters((String) obj);
                return;
            // Indices 5 and above, and any negative index, end here and cast target to
            // VastElementView.
            default:
                VastElementView.bindPresenter((VastElementView) this.target, (VastElementPresenter) obj);
                return;
        }
    }
}

/*
 * Joins a stored target with the accepted object in one of four ways selected by index. It can
 * hand a loaded ad presenter to the banner view loader, close an image interstitial through its
 * listener, report an MRAID position change with a rectangle, or set a media file's delivery. The
 * index and the target's type must agree, since each case casts target.
 */
package com.smaato.sdk.banner.widget;

import android.graphics.Rect;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.ImageAdObject;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class BannerPresenterConsumer implements Consumer {
    public final int switchIndex;
    public final Object target;

    public BannerPresenterConsumer(Object obj, int i) {
        this.switchIndex = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.switchIndex) {
            case 0:
                BannerViewLoader.onAdPresenterLoaded((BannerViewLoader) this.target, (AdPresenter) obj);
                return;
            case 1:
                ImageAdObject imageAdObject = (ImageAdObject) this.target;
                InterstitialAdPresenter.Listener listener = (InterstitialAdPresenter.Listener) obj;
                // getClass() is called only for its effect: it throws NullPointerException if the
                // ad object is null, before the listener is reached.
                imageAdObject.getClass();
                // The listener receives the image ad object itself as the closed ad.
                listener.onClose(imageAdObject);
                return;
            case 2:
                MraidInteractor.notifyPositionChanged((Rect) this.target, (MraidInteractor.Callback) obj);
                return;
            default:
                ((MediaFile.Builder) this.target).setDelivery((Delivery) obj);
                return;
        }
    }
}

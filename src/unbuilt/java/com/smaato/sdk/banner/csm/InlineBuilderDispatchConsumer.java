/*
 * Runs the action the selector picks on a fixed target with the accepted value: applying a CSM
 * content view to a banner presenter, sending a click or a banner listener notification, or
 * setting an inline title or a viewable-impression id. The target and the value are cast to the
 * branch's types, and any selector other than 0 to 3 sets the viewable-impression id.
 */
package com.smaato.sdk.banner.csm;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.csm.CsmAdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.ImageAdObject;
import com.smaato.sdk.richmedia.ad.RichMediaAdBinder;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.ViewableImpression;

// Runs one of several small actions on the target, chosen by the selector.
public final class InlineBuilderDispatchConsumer implements Consumer {
  public final int selector;
  public final Object target;

  public InlineBuilderDispatchConsumer(Object target, int arg) {
    this.selector = arg;
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    switch(selector) {
      case 0: BannerCsmAdPresenterImpl.applyContentView((BannerCsmAdPresenterImpl)target, (CsmAdContentView)arg); break;
      case 1: {
        ImageAdObject presenter = (ImageAdObject) target;
        AdPresenter.Listener listener = (InterstitialAdPresenter.Listener) arg;
        // The listener receives the ImageAdObject target as the clicked presenter.
        listener.onAdClicked(presenter);
        break;
      }
      case 2: RichMediaAdBinder.notifyBannerListener((RichMediaAdBinder)target, (BannerAdPresenter.Listener)arg); break;
      case 3: ((InLine.Builder) target).setAdTitle((String)arg); break;
      default: ((ViewableImpression.Builder) target).setId((String)arg); break;
    }
  }
}

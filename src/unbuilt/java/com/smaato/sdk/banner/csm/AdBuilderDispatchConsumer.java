/*
 * Bundles a fixed target and an integer selector into one Consumer, so a single class can serve as
 * several different one-argument callbacks. Each accept call switches on the selector, casts the
 * target and the accepted value to the types that branch needs, and runs one action: a static
 * helper on a presenter, lifecycle, MRAID or parser class, or a VAST builder setter. Selectors 0
 * to 5 have their own branches, and any other value, negatives included, falls to the default. A
 * value of the wrong type fails its cast with ClassCastException.
 */
package com.smaato.sdk.banner.csm;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.RichMediaAdBinder;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

// Runs one of several small actions on the target, chosen by the selector.
public final class AdBuilderDispatchConsumer implements Consumer {
  public final int selector;
  public final Object target;

  /**
   * The selector is the second constructor argument, after the target.
   */
  public AdBuilderDispatchConsumer(Object target, int arg) {
    this.selector = arg;
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    switch(selector) {
      case 0: BannerCsmAdPresenterImpl.reportToAdListener((BannerCsmAdPresenterImpl)target, (AdPresenter.Listener)arg); break;
      case 1: ActivityLifecycle.dispatchToObserver((ActivityLifecycle)target, (Lifecycle.Observer)arg); break;
      case 2: {
        RichMediaAdBinder.EventCallback callback = (RichMediaAdBinder.EventCallback) target;
        ((BannerAdPresenter.Listener) arg).onAdExpanded(callback.this$0);
        break;
      }
      case 3: MraidInteractor.deliverOrientationProperties((MraidOrientationProperties)target, (MraidInteractor.Callback)arg); break;
      case 4: ((Ad.Builder) target).setAdType((String)arg); break;
      case 5: ((InLine.Builder) target).setDescription((String)arg); break;
      default: ViewableImpressionParser.storeError((List)target, (Exception)arg); break;
    }
  }
}

/*
 * Lets one Consumer class stand for several callbacks: the selector set at construction picks
 * which action accept applies to the stored target and the accepted value. The branches handle an
 * ad view for a banner presenter, report an interstitial error, notify an interstitial listener,
 * and set the conditional flag or the codec on VAST builders. Any selector other than 0 to 3 sets
 * the codec.
 */
package com.smaato.sdk.banner.csm;

import android.view.View;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.MediaFile;

// Runs one of several small actions on the target, chosen by the selector.
public final class MediaBuilderDispatchConsumer implements Consumer {
  public final int selector;
  public final Object target;

  public MediaBuilderDispatchConsumer(Object target, int arg) {
    this.selector = arg;
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    switch(selector) {
      case 0: BannerCsmAdPresenterImpl.handleAdView((BannerCsmAdPresenterImpl)target, (View)arg); break;
      case 1: {
        InterstitialAdPresenter presenter = (InterstitialAdPresenter) target;
        InterstitialAdPresenter.Listener listener = (InterstitialAdPresenter.Listener) arg;
        listener.onAdError(presenter);
        break;
      }
      case 2: InterstitialCsmAdPresenterImpl.notifyInterstitialListener((InterstitialCsmAdPresenterImpl)target, (InterstitialCsmAdPresenter.Listener)arg); break;
      case 3: ((Ad.Builder) target).setConditionalAd((Boolean)arg); break;
      default: ((MediaFile.Builder) target).setCodec((String)arg); break;
    }
  }
}

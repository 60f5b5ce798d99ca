/*
 * Runs one of four steps on a stored target, picked by the selector: telling a CSM listener that a
 * banner ad loaded, dispatching to an AndroidX lifecycle observer, telling an interstitial
 * listener that its ad opened, or setting the VAST ad tag URI on a Wrapper builder. Both listener
 * branches report the presenter held in the target listener's this$0 field. Any selector other
 * than 0 to 2 sets the URI.
 */
package com.smaato.sdk.banner.csm;

import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl;
import com.smaato.sdk.video.vast.model.Wrapper;

// Runs one of several small actions on the target, chosen by the selector.
public final class WrapperDispatchConsumer implements Consumer {
  public final int selector;
  public final Object target;

  public WrapperDispatchConsumer(Object target, int arg) {
    this.selector = arg;
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    switch(selector) {
      case 0: {
        BannerCsmAdPresenterImpl.NetworkEventListenerImpl listener = (BannerCsmAdPresenterImpl.NetworkEventListenerImpl) target;
        ((CsmAdPresenter.Listener) arg).onAdLoaded(listener.this$0);
        break;
      }
      case 1: AndroidXLifecycle.dispatchToObserver((AndroidXLifecycle)target, (Lifecycle.Observer)arg); break;
      case 2: {
        InterstitialCsmAdPresenterImpl.NetworkEventListenerImpl listener = (InterstitialCsmAdPresenterImpl.NetworkEventListenerImpl) target;
        ((InterstitialCsmAdPresenter.Listener) arg).onAdOpened(listener.this$0);
        break;
      }
      default: ((Wrapper.Builder) target).setVastAdTagUri((String)arg); break;
    }
  }
}

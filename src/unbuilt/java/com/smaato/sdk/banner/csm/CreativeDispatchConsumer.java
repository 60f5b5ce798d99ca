/*
 * Carries a target and a selector, and on accept performs the action the selector picks: notifying
 * a listener for a banner or interstitial presenter, storing a response value, forwarding to a
 * lifecycle observer, or setting a creative id. The target and the accepted value are cast per
 * branch, so each selector must be paired with matching types.
 */
package com.smaato.sdk.banner.csm;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.csm.CsmAdPresenterBuilderImpl;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl;
import com.smaato.sdk.video.vast.model.Creative;

import java.util.Map;

// Runs one of several small actions on the target, chosen by the selector.
public final class CreativeDispatchConsumer implements Consumer {
  public final int selector;
  public final Object target;

  public CreativeDispatchConsumer(Object target, int arg) {
    this.selector = arg;
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    switch(selector) {
      case 0: {
        BannerCsmAdPresenterImpl.NetworkEventListenerImpl listener = (BannerCsmAdPresenterImpl.NetworkEventListenerImpl) target;
        ((AdPresenter.Listener) arg).onTTLExpired(listener.this$0);
        break;
      }
      case 1: {
        Map values = (Map) target;
        // Here the accepted value is the String and the target Map goes second, the reverse of the
        // order used by the other helper calls in this switch.
        CsmAdPresenterBuilderImpl.putResponseValue((String) arg, values);
        break;
      }
      case 2: AndroidXLifecycle.forwardToObserver((AndroidXLifecycle)target, (Lifecycle.Observer)arg); break;
      case 3: {
        InterstitialCsmAdPresenterImpl.NetworkEventListenerImpl listener = (InterstitialCsmAdPresenterImpl.NetworkEventListenerImpl) target;
        ((CsmAdPresenter.Listener) arg).onAdFailedToLoad(listener.this$0);
        break;
      }
      default: ((Creative.Builder) target).setId((String)arg); break;
    }
  }
}

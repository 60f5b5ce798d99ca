/*
 * Carries a target and a selector, and accept applies the selected step to the target with the
 * accepted value. The steps are registering banner CSM in a DiRegistry, adding a query parameter
 * to a Uri.Builder, relaying to a lifecycle observer, reporting TTL expiry for an interstitial, or
 * setting an AdSystem version or a Creative sequence. Any selector other than 0 to 4 sets the
 * sequence.
 */
package com.smaato.sdk.banner.csm;

import android.net.Uri;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Creative;

// Runs one of several small actions on the target, chosen by the selector.
public final class SystemDispatchConsumer implements Consumer {
  public final int selector;
  public final Object target;

  public SystemDispatchConsumer(Object target, int arg) {
    this.selector = arg;
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    switch(selector) {
      case 0: BannerCsmModuleInterface.registerBannerCsm((BannerCsmModuleInterface)target, (DiRegistry)arg); break;
      // Adds the value under the key dimension; for example, 320x50 yields the query
      // dimension=320x50, encoded by Uri.Builder.
      case 1: ((Uri.Builder) target).appendQueryParameter("dimension", (String) arg); break;
      case 2: AndroidXLifecycle.relayToObserver((AndroidXLifecycle)target, (Lifecycle.Observer)arg); break;
      case 3: {
        InterstitialCsmAdPresenterImpl.NetworkEventListenerImpl listener = (InterstitialCsmAdPresenterImpl.NetworkEventListenerImpl) target;
        ((InterstitialCsmAdPresenter.Listener) arg).onTTLExpired(listener.this$0);
        break;
      }
      case 4: ((AdSystem.Builder) target).setVersion((String)arg); break;
      default: ((Creative.Builder) target).setSequence((Integer)arg); break;
    }
  }
}

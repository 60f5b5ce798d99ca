/*
 * Holds two fixed targets and a selector, and passes both targets together with the accepted value
 * to one of two static helpers. One registers a presenter name shaper in a DiRegistry for the
 * banner CSM module, and the other resizes a rich media web view with ResizeParams. Every selector
 * except 0 resizes.
 */
package com.smaato.sdk.banner.csm;

import com.smaato.sdk.core.ad.AdPresenterNameShaper;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

// Runs one of two actions on the two targets, chosen by the selector.
public final class ResizeDispatchConsumer implements Consumer {
  public final int selector;
  public final Object target;
  public final Object secondTarget;

  /**
   * Unlike the other dispatch consumers here, this one takes the selector as its first constructor
   * argument.
   */
  public ResizeDispatchConsumer(int arg, Object target, Object secondTarget) {
    this.selector = arg;
    this.target = target;
    this.secondTarget = secondTarget;
  }

  @Override
  public final void accept(Object arg) {
    switch(selector) {
      case 0: BannerCsmModuleInterface.registerPresenterNameShaper((BannerCsmModuleInterface)target, (AdPresenterNameShaper)secondTarget, (DiRegistry)arg); break;
      default: RichMediaAdContentView.resizeWebView((RichMediaAdContentView)target, (RichMediaWebView)secondTarget, (ResizeParams)arg); break;
    }
  }

}

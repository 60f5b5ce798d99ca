/*
 * Wraps a fixed target and a selector into a Consumer whose accept runs one of eight actions: load
 * callbacks for banner and interstitial presenters, a passback URL request, lifecycle and MRAID
 * delivery, a resize failure report, video module registration, or attaching a player view. Each
 * branch casts the target and the accepted value to its own types, so pairing a selector with the
 * wrong objects throws ClassCastException. Any selector other than 0 to 6 attaches a
 * VastVideoPlayerView.
 */
package com.smaato.sdk.banner.csm;

import android.graphics.Rect;

import com.smaato.sdk.core.csm.CsmAdObject;
import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.csm.CsmAdPresenterBuilder;
import com.smaato.sdk.core.csm.CsmAdPresenterBuilderImpl;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoPlayerView;

// Runs one of several small actions on the target, chosen by the selector.
public final class LifecycleDispatchConsumer implements Consumer {
  public final int selector;
  public final Object target;

  public LifecycleDispatchConsumer(Object target, int arg) {
    this.selector = arg;
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    switch(selector) {
      case 0: {
        BannerCsmAdPresenterImpl.NetworkEventListenerImpl listener = (BannerCsmAdPresenterImpl.NetworkEventListenerImpl) target;
        ((CsmAdPresenter.Listener) arg).onAdFailedToLoad(listener.this$0);
        break;
      }
      case 1: CsmAdPresenterBuilderImpl.requestPassbackUrl((CsmAdObject)target, (CsmAdPresenterBuilder.PassbackUrlRequestListener)arg); break;
      case 2: ActivityLifecycle.forwardToObserver((ActivityLifecycle)target, (Lifecycle.Observer)arg); break;
      case 3: {
        InterstitialCsmAdPresenterImpl.NetworkEventListenerImpl listener = (InterstitialCsmAdPresenterImpl.NetworkEventListenerImpl) target;
        ((CsmAdPresenter.Listener) arg).onAdLoaded(listener.this$0);
        break;
      }
      case 4: MraidInteractor.deliverRect((Rect)target, (MraidInteractor.Callback)arg); break;
      case 5: {
        // The target is the failure reason string itself, and it is passed unchanged to the resize
        // listener.
        String reason = (String) target;
        ((ResizeManager.Listener) arg).onResizeFailed(reason);
        break;
      }
      case 6: VideoModuleInterface.registerVideoModule((VideoModuleInterface)target, (DiRegistry)arg); break;
      // In the default branch the target is the presenter and the accepted value is the view to
      // attach.
      default: VastVideoPlayerPresenter.attachPlayerView((VastVideoPlayerPresenter)target, (VastVideoPlayerView)arg); break;
    }
  }
}

/*
 * Applies one of four fixed actions to the accepted value, picked by the selector: destroying a
 * banner network event, registering the ad quality violation reporter in a DiRegistry, hiding a
 * static image progress indicator, or calling onMute on a video player listener. Any selector
 * other than 0 to 2 takes the mute branch.
 */
package com.smaato.sdk.banner.csm;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.image.ui.StaticImageAdContentView;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;

// Runs one of several small actions on the accepted value, chosen by the selector.
public final class EventDispatchConsumer implements Consumer {
  public final int selector;

  public EventDispatchConsumer(int arg) {
    this.selector = arg;
  }

  @Override
  public final void accept(Object arg) {
    switch(selector) {
      case 0: ((SMABannerNetworkEvent)arg).onDestroy(); break;
      case 1: DiAdQualityViolationReporterLayer.registerReporter((DiRegistry)arg); break;
      case 2: ((StaticImageAdContentView)arg).showProgressIndicator(false); break;
      default: ((VastVideoPlayer.EventListener)arg).onMute(); break;
    }
  }
}

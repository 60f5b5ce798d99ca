/*
 * Binds a target to a selector so that accept performs one fixed step: notifying a CSM listener
 * from a banner presenter, applying a visibility tracker, appending an Integer to a StringBuilder
 * through RichMediaHtmlUtils, or filling a VAST builder or tracking list. The casts follow the
 * branch, so each selector needs its own target and value types.
 */
package com.smaato.sdk.banner.csm;

import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.RichMediaAdBinder;
import com.smaato.sdk.richmedia.ad.tracker.RichMediaVisibilityTracker;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

import java.util.LinkedList;

// Runs one of several small actions on the target, chosen by the selector.
public final class ListenerDispatchConsumer implements Consumer {
  public final int selector;
  public final Object target;

  public ListenerDispatchConsumer(Object target, int arg) {
    this.selector = arg;
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    switch(selector) {
      case 0: BannerCsmAdPresenterImpl.notifyCsmListener((BannerCsmAdPresenterImpl)target, (CsmAdPresenter.Listener)arg); break;
      case 1: RichMediaAdBinder.applyVisibilityTracker((RichMediaAdBinder)target, (RichMediaVisibilityTracker)arg); break;
      case 2: RichMediaHtmlUtils.appendValue((StringBuilder)target, (Integer)arg); break;
      case 3: ((AdParameters.Builder) target).setParameters((String)arg); break;
      case 4: ((MediaFile.Builder) target).setType((String)arg); break;
      // In this default branch the Tracking is the target and the LinkedList is the accepted
      // value.
      default: VastEventTrackerCreator.addTracking((Tracking)target, (LinkedList)arg); break;
    }
  }
}

/*
 * Pairs a stored target with a selector so that each accept call runs one step. The steps are
 * forwarding a listener to a banner presenter, showing a CSM presenter in a BannerView,
 * registering a name shaper, delivering an MRAID state, and setting a VAST sequence, tracking
 * events or height. For any selector other than 0 to 6, it records an exception in a List through
 * ViewableImpressionParser. The target and the accepted value are cast to the types of the chosen
 * branch, and a mismatch throws ClassCastException.
 */
package com.smaato.sdk.banner.csm;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdPresenterNameShaper;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleLoader;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

// Runs one of several small actions on the target, chosen by the selector.
public final class PresenterDispatchConsumer implements Consumer {
  public final int selector;
  public final Object target;

  public PresenterDispatchConsumer(Object target, int arg) {
    this.selector = arg;
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    switch(selector) {
      case 0: BannerCsmAdPresenterImpl.forwardToAdListener((BannerCsmAdPresenterImpl)target, (AdPresenter.Listener)arg); break;
      case 1: BannerViewLoader.showCsmPresenter((BannerCsmAdPresenter)target, (BannerView)arg); break;
      case 2: CoreModuleLoader.registerNameShaper((AdPresenterNameShaper)target, (DiRegistry)arg); break;
      case 3: MraidInteractor.deliverState((MraidStateMachineFactory.State)target, (MraidInteractor.Callback)arg); break;
      case 4: ((Ad.Builder) target).setSequence((Integer)arg); break;
      case 5: ((Companion.Builder) target).setTrackingEvents((List)arg); break;
      // The height must arrive as a Float; an Integer value fails the cast.
      case 6: ((MediaFile.Builder) target).setHeight((Float)arg); break;
      default: ViewableImpressionParser.collectError((List)target, (Exception)arg); break;
    }
  }
}

/*
 * Holds a fixed target and an integer selector, and on each accept runs the one action the
 * selector names: a static presenter or MRAID helper, a VAST builder setter, or, for any selector
 * other than 0 to 5, the error helper on ViewableImpressionParser. The target and the accepted
 * value are cast to the branch's types, so a mismatched value raises ClassCastException.
 */
package com.smaato.sdk.banner.csm;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

// Runs one of several small actions on the target, chosen by the selector.
public final class BuilderDispatchConsumer implements Consumer {
  public final int selector;
  public final Object target;

  public BuilderDispatchConsumer(Object target, int arg) {
    this.selector = arg;
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    switch(selector) {
      case 0: BannerCsmAdPresenterImpl.notifyAdListener((BannerCsmAdPresenterImpl)target, (AdPresenter.Listener)arg); break;
      case 1: MraidInteractor.deliverString((String)target, (MraidInteractor.Callback)arg); break;
      case 2: ((Ad.Builder) target).setId((String)arg); break;
      case 3: ((Companion.Builder) target).setAltText((String)arg); break;
      case 4: ((InLine.Builder) target).setAdServingId((String)arg); break;
      // The width must arrive as a Float; an Integer value fails this cast.
      case 5: ((MediaFile.Builder) target).setWidth((Float)arg); break;
      default: ViewableImpressionParser.addErrorToList((List)target, (Exception)arg); break;
    }
  }
}

/*
 * Supplies one dependency-injection module instance per selector: on get, it hands the
 * DiConstructor to the create method of the banner CSM, API, data collector, IAHB, interstitial
 * CSM or video module. Selectors 0 to 4 each name one module, and every other value returns the
 * video module instance.
 */
package com.smaato.sdk.banner.csm;

import com.smaato.sdk.core.api.DiApiLayer;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.interstitial.csm.InterstitialCsmModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;

// Creates one of several module instances, chosen by the selector.
public final class DiModuleClassFactory implements ClassFactory {
  public final int selector;

  /**
   * The selector is fixed here, so a given factory always builds the same module.
   */
  public DiModuleClassFactory(int arg) {
    this.selector = arg;
  }

  @Override
  public final Object get(DiConstructor arg) {
    switch(selector) {
      case 0: return BannerCsmModuleInterface.createBannerCsmInstance(arg);
      case 1: return DiApiLayer.createApiInstance(arg);
      case 2: return DiDataCollectorLayer.createDataCollectorInstance(arg);
      case 3: return IahbModuleInterface.createIahbInstance(arg);
      case 4: return InterstitialCsmModuleInterface.createInterstitialCsmInstance(arg);
      default: return VideoModuleInterface.createVideoInstance(arg);
    }
  }
}

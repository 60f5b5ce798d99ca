/*
 * Koin definition that assembles an Initializer from three providers resolved in the scope plus
 * the deviceEventsSource imported from the devkit core package.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.AdIdProvider
import com.moloco.sdk.internal.services.AppInfoProvider
import com.moloco.sdk.internal.services.usertracker.UserTrackerStore
import com.moloco.sdk.internal.services.init.Initializer
import com.moloco.sdk.xenoss.sdkdevkit.android.core.deviceEventsSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitializerFactory : Function2<Scope, ParametersHolder, Initializer> {
  /**
   * Unlike AnalyticsEventTrackerFactory, this passes a device events source that bypasses the
   * scope, so a Koin binding of DeviceEventsSource does not reach the Initializer.
   */
  override fun invoke(
    scope: Scope,
    parameterHolder: ParametersHolder
  ): Initializer =
    Initializer(
      adIdProvider = scope.get<AdIdProvider>(),
      appInfoProvider = scope.get<AppInfoProvider>(),
      userTrackerStore = scope.get<UserTrackerStore>(),
      deviceEventsSource = deviceEventsSource
    )
}

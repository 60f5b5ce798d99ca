/*
 * Koin definition that builds an AnalyticsEventTracker each time it is invoked, wiring
 * AnalyticsEventTrackerImpl to the process-wide persistent transport and to the user event builder
 * and device events source resolved from the calling scope.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.analytics.AnalyticsEventTrackerImpl
import com.moloco.sdk.internal.services.analytics.AnalyticsEventTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.DeviceEventsSource
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsEventTrackerFactory : Function2<Scope, ParametersHolder, AnalyticsEventTracker> {
  /**
   * Parameters are ignored; either scope lookup throws if its type is not registered in the Koin
   * graph.
   */
  override fun invoke(
    scope: Scope,
    parameterHolder: ParametersHolder
  ): AnalyticsEventTracker =
    AnalyticsEventTrackerImpl(
      persistentTransport = PersistentTransportProvider.transport,
      basicEventBuilder = scope.get<UserEventBuilderService>(),
      deviceEventsSource = scope.get<DeviceEventsSource>()
    )
}

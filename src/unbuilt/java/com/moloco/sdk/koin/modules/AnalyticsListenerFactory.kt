/*
 * Koin definition that creates a SingleObserverBackgroundThenForegroundAnalyticsListener bound to
 * the lifecycle of the whole process and fed by an AnalyticsEventTracker resolved from the scope.
 */
package com.moloco.sdk.koin.modules

import androidx.lifecycle.ProcessLifecycleOwner
import com.moloco.sdk.internal.services.SingleObserverBackgroundThenForegroundAnalyticsListener
import com.moloco.sdk.internal.services.analytics.AnalyticsEventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsListenerFactory : Function2<Scope, ParametersHolder, SingleObserverBackgroundThenForegroundAnalyticsListener> {
  /**
   * Because the tracker is registered as a factory, each call here also builds a new tracker for
   * the new listener.
   */
  override fun invoke(
    scope: Scope,
    parameterHolder: ParametersHolder
  ): SingleObserverBackgroundThenForegroundAnalyticsListener =
    SingleObserverBackgroundThenForegroundAnalyticsListener(
      lifecycle = ProcessLifecycleOwner.get().lifecycle,
      analyticsEventTracker = scope.get<AnalyticsEventTracker>()
    )
}

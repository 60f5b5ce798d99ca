/*
 * Registers the three analytics bindings as Koin factories, so every lookup builds a new instance;
 * LifecycleListener resolves the analytics listener, which resolves the event tracker.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.SingleObserverBackgroundThenForegroundAnalyticsListener
import com.moloco.sdk.internal.services.LifecycleListener
import com.moloco.sdk.internal.services.analytics.AnalyticsEventTracker
import org.koin.core.module.Module

internal object AnalyticsModuleDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // Registration order does not matter because Koin resolves these dependencies only at lookup
    // time.
    module.factory<AnalyticsEventTracker>(definition = AnalyticsEventTrackerFactory)

    module.factory<SingleObserverBackgroundThenForegroundAnalyticsListener>(definition = AnalyticsListenerFactory)

    module.factory<LifecycleListener>(definition = LifecycleListenerFactory)
  }
}

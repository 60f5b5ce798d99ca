/*
 * Koin definition that builds a LifecycleListenerImpl on the process lifecycle, handing it an
 * analytics listener resolved from the scope.
 */
package com.moloco.sdk.koin.modules

import androidx.lifecycle.ProcessLifecycleOwner
import com.moloco.sdk.internal.services.LifecycleListener
import com.moloco.sdk.internal.services.LifecycleListenerImpl
import com.moloco.sdk.internal.services.SingleObserverBackgroundThenForegroundAnalyticsListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LifecycleListenerFactory : Function2<Scope, ParametersHolder, LifecycleListener> {
  /**
   * Resolving the listener runs AnalyticsListenerFactory, which in turn resolves a tracker, so one
   * call builds the whole three-object chain.
   */
  override fun invoke(
    scope: Scope,
    parameterHolder: ParametersHolder
  ): LifecycleListener =
    LifecycleListenerImpl(
      lifecycle = ProcessLifecycleOwner.get().lifecycle,
      singleObserverBackgroundThenForegroundAnalyticsListener = scope.get<SingleObserverBackgroundThenForegroundAnalyticsListener>()
    )
}

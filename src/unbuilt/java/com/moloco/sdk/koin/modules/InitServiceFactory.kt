/*
 * Koin definition that builds an InitService from the host application's package name and the
 * process-wide persistent transport, without using the scope or parameters.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.init.InitService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.application
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitServiceFactory : Function2<Scope, ParametersHolder, InitService> {
  /**
   * Nothing is resolved from Koin here, so this binding needs no other registrations.
   */
  override fun invoke(
    scope: Scope,
    parameterHolder: ParametersHolder
  ): InitService =
    InitService(packageName = application(null).packageName, persistentTransport = PersistentTransportProvider.transport)
}

/*
 * Koin factory definition that passes the Context registered in the scope to a new
 * ContextScopedService; it throws if no Context is registered.
 */
package com.moloco.sdk.koin.modules

import android.content.Context
import com.moloco.sdk.internal.services.ContextScopedService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ContextScopedServiceFactory : Function2<Scope, ParametersHolder, ContextScopedService> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ContextScopedService =
    ContextScopedService(context = scope.get<Context>())
}

/*
 * Koin factory definition that passes the Context registered in the scope to a new ContextService;
 * it throws if no Context is registered.
 */
package com.moloco.sdk.koin.modules

import android.content.Context
import com.moloco.sdk.internal.services.ContextService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ContextServiceFactory : Function2<Scope, ParametersHolder, ContextService> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ContextService = ContextService(context = scope.get<Context>())
}

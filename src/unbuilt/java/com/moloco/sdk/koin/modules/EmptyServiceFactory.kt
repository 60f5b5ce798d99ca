/*
 * Koin definition that returns a new EmptyService on every call, using neither the scope nor the
 * parameters.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.EmptyService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class EmptyServiceFactory : Function2<Scope, ParametersHolder, EmptyService> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): EmptyService = EmptyService()
}

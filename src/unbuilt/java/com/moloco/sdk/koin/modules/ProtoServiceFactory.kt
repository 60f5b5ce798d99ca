/*
 * Koin definition that returns a new ProtoService on every call, ignoring both the scope and the
 * parameters.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.proto.ProtoService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProtoServiceFactory : Function2<Scope, ParametersHolder, ProtoService> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ProtoService = ProtoService()
}

/*
 * Koin factory definition that passes the Context registered in the scope to a new ContextLoader;
 * it throws if no Context is registered.
 */
package com.moloco.sdk.koin.modules

import android.content.Context
import com.moloco.sdk.internal.services.ContextLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ContextLoaderFactory : Function2<Scope, ParametersHolder, ContextLoader> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ContextLoader =
    ContextLoader(context = scope.get<Context>())
}

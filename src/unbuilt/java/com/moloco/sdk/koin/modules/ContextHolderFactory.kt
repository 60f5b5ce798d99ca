/*
 * Koin factory definition that wraps the Context registered in the scope in a new
 * ContextHolderImpl; it throws if no Context is registered.
 */
package com.moloco.sdk.koin.modules

import android.content.Context
import com.moloco.sdk.internal.services.ContextHolderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ContextHolderFactory : Function2<Scope, ParametersHolder, ContextHolderImpl> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ContextHolderImpl =
    ContextHolderImpl(context = scope.get<Context>())
}

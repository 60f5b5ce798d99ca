/*
 * Koin factory that builds a ContextService from the scope's Context and ignores any parameters
 * passed when it is resolved.
 */
package com.moloco.sdk.koin.modules

import android.content.Context
import com.moloco.sdk.internal.services.ContextService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ContextServiceFactory = { scope: Scope, _: ParametersHolder ->
    ContextService(
        context = scope.get<Context>()
    )
}

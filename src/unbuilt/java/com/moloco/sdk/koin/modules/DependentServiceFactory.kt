/*
 * Koin factory that builds a DependentService from a Context and an AdIdProvider resolved in the
 * scope. Passed parameters are ignored, so both types must already be defined there.
 */
package com.moloco.sdk.koin.modules

import android.content.Context
import com.moloco.sdk.internal.services.AdIdProvider
import com.moloco.sdk.internal.services.DependentService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DependentServiceFactory = { scope: Scope, _: ParametersHolder ->
    DependentService(
        context = scope.get<Context>(),
        adIdProvider = scope.get<AdIdProvider>()
    )
}

/*
 * Resolves MolocoSdkCore from Koin with the init response as parameters, anew on each invocation.
 */
package com.moloco.sdk.koin.components

import com.moloco.sdk.internal.MolocoSdkCore
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder

/**
 * Получает [MolocoSdkCore] из Koin с переданными параметрами.
 */
internal class KoinInjectLazy(
    context: MolocoKoinContext,
    parameters: InitParametersProvider,
) : () -> MolocoSdkCore {
    private val component: KoinComponent = context
    private val parameters: () -> ParametersHolder = parameters

    override fun invoke(): MolocoSdkCore {
        // A scoped component resolves from its own scope. Otherwise the root scope of the
        // component's Koin is used. For MolocoKoinContext, that is the holder's lazily built
        // container.
        return if (component is KoinScopeComponent) {
            (component as KoinScopeComponent).scope.get(MolocoSdkCore::class, null, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(MolocoSdkCore::class, null, parameters)
        }
    }
}

package com.moloco.sdk.koin.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import proto.Init

/**
 * Параметры инициализации для Koin-компонентов.
 *
 * Возвращает ParametersHolder с переданным [response].
 */
internal class InitParametersProvider(private val response: Init.SDKInitResponse): () -> ParametersHolder {
    /**
     * The response is the sole parameter, at index 0, for definitions that read it.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(response)
    }
}

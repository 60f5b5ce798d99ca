/*
 * Holds the app context and a Koin container that is built, configured and eagerly populated once,
 * on the first read of koinLazy.
 */
package com.moloco.sdk.koin.components

import android.content.Context
import org.koin.core.KoinApplication

internal object MolocoKoinHolder {

    var appContext: Context? = null

    val koinLazy = lazy {
        // Создаем KoinApplication и применяем конфигурацию SDK
        val app = KoinApplication.init()
        KoinAppConfigurator(app)
        app.createEagerInstances()
        app.koin
    }
}

/*
 * Configures a Koin application. It binds the stored Android application context, then registers
 * the service, user tracker, events, init and analytics modules. MolocoKoinHolder.appContext must
 * be set before this runs.
 */
package com.moloco.sdk.koin.components

import com.moloco.sdk.koin.modules.EventsModule
import com.moloco.sdk.koin.modules.InitModule
import com.moloco.sdk.koin.modules.ServiceModules
import com.moloco.sdk.koin.modules.UserTrackerModule
import com.moloco.sdk.koin.modules.analyticsModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

internal object KoinAppConfigurator: (KoinApplication) -> Unit {

    override fun invoke(app: KoinApplication) {
        // Throwing here stops the container from being built without a context. MolocoKoinContext
        // stores the context before it triggers creation.
        val context = MolocoKoinHolder.appContext
            ?: throw UninitializedPropertyAccessException("lateinit property appContext has not been initialized")

        app.androidContext(context)

        app
            .modules(ServiceModules.factoryModule)
            .modules(ServiceModules.singletonModule)
            .modules(UserTrackerModule.userTrackerModule)
            .modules(EventsModule.eventsModule)
            .modules(InitModule.initModule)
            .modules(analyticsModule)
    }
}

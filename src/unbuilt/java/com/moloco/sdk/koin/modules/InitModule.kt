/*
 * Koin module for SDK startup that holds one shared instance each of SdkSession, InitServiceImpl
 * and the two init interfaces, whose instances come from factory objects rather than constructor
 * lookup.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.SdkSession
import com.moloco.sdk.internal.services.init.InitConfigProvider
import com.moloco.sdk.internal.services.init.InitServiceImpl
import com.moloco.sdk.internal.services.init.InitStepRunner
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

object InitModule {
    val initModule = module {
        singleOf(::SdkSession, SdkSessionBinding)
        // Resolving InitStepRunner calls InitServiceFactory with the current scope and parameters.
        single<InitStepRunner>(definition = InitServiceFactory)
        single<InitConfigProvider>(definition = InitializerFactory)
        singleOf(::InitServiceImpl, InitServiceImplBinding)
    }
}

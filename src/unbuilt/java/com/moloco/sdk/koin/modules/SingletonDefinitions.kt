package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.ContextHolder
import org.koin.core.module.Module

internal object SingletonDefinitions : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // Single definition: one ContextHolder is created lazily and shared for the life of the Koin
    // context.
    module.single<ContextHolder>(definition = PreferencesStoreFactory)
  }
}

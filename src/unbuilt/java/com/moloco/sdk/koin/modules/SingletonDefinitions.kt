package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.PreferencesStore
import org.koin.core.module.Module

internal object SingletonDefinitions : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // Single definition: one PreferencesStore is created lazily and shared for the life of the
    // Koin context.
    module.single<PreferencesStore>(definition = PreferencesStoreFactory)
  }
}

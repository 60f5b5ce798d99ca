/*
 * Koin module for user tracking: UserTrackerSource and UserTrackerCoordinator are shared
 * singletons, while UserTrackerDefaults is rebuilt on each lookup, and the bindings also expose
 * them as repository, delegate and store.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.usertracker.UserTrackerCoordinator
import com.moloco.sdk.internal.services.usertracker.UserTrackerDefaults
import com.moloco.sdk.internal.services.usertracker.UserTrackerSource
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

object UserTrackerModule {
    val userTrackerModule = module {
        singleOf(::UserTrackerSource, UserTrackerRepositoryBinding)
        factoryOf(::UserTrackerDefaults, UserTrackerDelegateBinding)
        singleOf(::UserTrackerCoordinator, UserTrackerStoreBinding)
    }
}

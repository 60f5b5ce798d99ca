/*
 * Koin factory that builds a PreferencesStore around a preferences DataStore whose file comes from
 * PreferencesDataStoreProvider given the Koin scope.
 */
package com.moloco.sdk.koin.modules

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.moloco.sdk.internal.services.PreferencesStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PreferencesStoreFactory : (Scope, ParametersHolder) -> PreferencesStore {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): PreferencesStore {
        // Each call opens a new DataStore, and DataStore permits only one active instance per
        // file.
        val dataStore =
            PreferenceDataStoreFactory.create(
                produceFile = PreferencesDataStoreProvider(scope),
            )
        return PreferencesStore(dataStore)
    }
}

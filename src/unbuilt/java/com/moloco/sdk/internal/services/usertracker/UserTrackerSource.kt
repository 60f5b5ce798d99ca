package com.moloco.sdk.internal.services.usertracker

import com.moloco.sdk.internal.services.ContextHolder

/**
 * Data-layer source wrapping the underlying [ContextHolder].
 *
 * - Field:  [dataStoreService]
 * - Role:   Thin delegation to suspend functions on the datastore.
 * - Errors: Propagates exceptions from the datastore suspend APIs; each function
 *           performs a single datastore operation.
 */
internal class UserTrackerSource(
    private val dataStoreService: ContextHolder
) : UserTrackerRepository {
    // Persists the provided [userId] to the datastore.
    override suspend fun saveUserId(userId: String) {
        // One datastore write per call; a later loadUserId returns whatever the datastore then
        // holds.
        dataStoreService.save(userId)
    }

    // Loads the user id from the datastore.
    override suspend fun loadUserId(): String? = dataStoreService.load()
}

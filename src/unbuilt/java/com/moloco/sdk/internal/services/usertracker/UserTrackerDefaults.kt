/*
 * Generates a new random UUID string on every call.
 */
package com.moloco.sdk.internal.services.usertracker

import java.util.UUID

internal class UserTrackerDefaults : UserTrackerDelegate {

    override fun generate(): String = UUID.randomUUID().toString()
}

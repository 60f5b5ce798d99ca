/*
 * Groups an event controller and a coroutine scope in one immutable holder.
 */
package com.draratix.android.sdk.tracking

import com.draratix.android.sdk.analytics.EventController
import kotlinx.coroutines.CoroutineScope

internal class TrackingDependencies(
    val eventController: EventController,
    val coroutineScope: CoroutineScope
)

/*
 * Koin module for events: each request for EventsTracker builds a new instance, while a single
 * EventsSink is kept per container.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.events.EventsSink
import com.moloco.sdk.internal.services.events.EventsTracker
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

object EventsModule {
    val eventsModule = module {
        factoryOf(::EventsTracker, XenossDeviceInfoBinding)
        singleOf(::EventsSink, XenossDeviceEventsBinding)
    }
}

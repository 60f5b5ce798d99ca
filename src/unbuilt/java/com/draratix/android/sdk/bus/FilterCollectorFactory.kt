/*
 * Builds a placement-filtering collector for a shared event flow, with collection running in the
 * supplied coroutine scope.
 */
package com.draratix.android.sdk.bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

internal object FilterCollectorFactory {
    inline fun <reified T : Event2> createFilteredCollector(
        flow: SharedFlow<T>,
        scope: CoroutineScope
    ): DefaultFilterEventCollector<T> = DefaultFilterEventCollector(flow, scope)
}

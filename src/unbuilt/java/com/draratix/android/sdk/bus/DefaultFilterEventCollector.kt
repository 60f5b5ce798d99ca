/*
 * Collects a shared event flow in the given scope and passes on only events addressed to one
 * placement or broadcast with a blank identifier.
 */
package com.draratix.android.sdk.bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class DefaultFilterEventCollector<T : Event2>(
    private val flow: SharedFlow<T>,
    private val scope: CoroutineScope
) : FilterEventCollector<T>, CoroutineScope by scope {
    private var collectJob: Job? = null

    override fun startCollecting(eventListener: EventListener<T>, placementName: String?) {
        collectJob = launch {
            flow.collect {
                // With a null placement name only blank-identifier events pass, since a String
                // never equals null.
                if (it.identifier.isBlank() || it.identifier == placementName) {
                    eventListener.onEvent(it)
                }
            }
        }
    }

    override fun stopCollecting() {
        collectJob?.cancel()
        collectJob = null
    }
}

package com.draratix.android.sdk.bus

import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Purely a coroutine implementation of initiating a posting of event to the bus. The [postUpdate] will
 * take an identifier, data string, and the relevant [EventBus] and convert them into an event with the
 * bus's factory method, emitting it to the flow or logging it if it is invalid.
 */
internal class PostUpdateCoroutine(
    private val bus: EventBus<Any>,
    private val identifier: String,
    private val data: String,
    private val flow: MutableSharedFlow<Any>,
) {
    suspend fun postUpdate() {
        val factoryResponse = bus.factoryMethod(identifier, data)
        // Invalid events are logged at debug level and dropped, so collectors never see them.
        if (factoryResponse is Event2.InvalidEvent) {
            val logMessage = """
                Unknown parsing event:
                  identifier: $identifier
                  data:  $data
                  message:  ${factoryResponse.errorMessage}
              """

            DraraTixLog.d(logMessage)
            return
        } else {
            // Suspends until the shared flow accepts the event, which with no buffer means waiting
            // for every current subscriber.
            flow.emit(factoryResponse)
        }
    }
}

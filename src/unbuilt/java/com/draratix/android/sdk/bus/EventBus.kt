package com.draratix.android.sdk.bus

import com.draratix.android.sdk.core.js.QuickJsEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A coroutine-fueled Event Bus that interfaces with a JS Bus. The JS is used to track events;
 * This Event Bus will take these updates from the JS and convert them into a Kotlin-friendly counterpart;
 * the listener for these events is expected to be a SharedFlow that will emit the events
 */
internal class EventBus<T>(
    /**
     * The name of the bus. It is evaluated in the JS engine to get this bus's session token.
     */
    val name: String,
    /**
     * The factory method that converts an identifier and data into an [Event2].
     */
    val factoryMethod: (String, String) -> Event2,
    /**
     * The [QuickJsEngine] engine used to get this bus's session token
     */
    jsEngine: QuickJsEngine,

    private val scope: CoroutineScope
) : CoroutineScope by scope {
    /**
     *  The bus's session token, evaluated lazily in the JS engine.
     */
    val sessionToken by lazy {
        // The bus name is run as a JS expression, and its result is cast to a string on first
        // access.
        jsEngine.evaluate("""$name""") as String
    }

    /**
     * A plain map with no locking, so getFlow is safe only when called from one thread at a time.
     */
    private val flows = mutableMapOf<String, MutableSharedFlow<T>>()

    /**
     *  Returns the [MutableSharedFlow] for the given placement, creating it if it doesn't exist yet.
     */
    fun getFlow(placementName: String): SharedFlow<T> {
        // Repeated calls for one placement share a single flow, so every collector of that
        // placement sees the same events.
        return flows[placementName] ?: run {
            MutableSharedFlow<T>().also {
                flows[placementName] = it
            }
        }
    }
}

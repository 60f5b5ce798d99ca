/*
 * Runs JavaScript through one QuickJS context from the Quack library, created when the engine is
 * constructed. evaluate and exposeObject run on the caller's thread, while the suspend variants
 * switch to the injected dispatcher. Each evaluation catches Exception, logs it and passes a
 * message to every registered ScriptErrorListener instead of rethrowing. If context creation
 * failed, the field stays null and the calls return null or false.
 */
package com.draratix.android.sdk.core.js

import com.draratix.android.sdk.utility.DraraTixLog
import com.koushikdutta.quack.QuackContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class QuickJSEngine(defaultDispatcher: CoroutineDispatcher) : JsEngine {
    private val dispatcher = defaultDispatcher
    /**
     * Created eagerly. It stays null when creation threw an Error, and no path re-creates it.
     */
    private var quackContext: QuackContext? = createContext()
    private val listeners = ArrayList<ScriptErrorListener>()

    override fun addListener(listener: ScriptErrorListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: ScriptErrorListener) {
        listeners.remove(listener)
    }

    /**
     * Only Error is caught here, so an Exception from create propagates out of the constructor.
     */
    private fun createContext(): QuackContext? {
        var interp: QuackContext? = null
        try {
            interp = QuackContext.create()
        } catch (error: Error) {
            DraraTixLog.e("Error creating context: $error")
        }

        return interp
    }

    override fun clear() {
        // no-op
    }

    override fun evaluate(script: String): Any? {
        DraraTixLog.d("Evaluating script $script")
        var result: Any? = null
        try {
            // A null context yields null without notifying listeners, so it cannot be told apart
            // from a script whose value is null.
            result = quackContext?.evaluate(script)
        } catch (ex: Exception) {
            DraraTixLog.e("Evaluate $script failed with exception $ex", ex)
            listeners.forEach {
                // Uses the localized message, or falls back to the string form of the stack-trace
                // array when the message is null.
                it(ex.localizedMessage ?: ex.stackTrace.toString())
            }
        }
        return result
    }

    override fun exposeObject(obj: Any, name: String) {
        quackContext?.globalObject?.set(name, obj)
    }

    /**
     * Returns true only when a context exists and the script ran without an Exception.
     */
    override suspend fun loadSharedJs(script: String): Boolean {
        return withContext(dispatcher) {
            val interp = quackContext

            when (interp) {
                null -> {
                    DraraTixLog.e("There was an error creating the JS Interpreter")
                    false
                }
                else -> {
                    try {
                        interp.evaluate(script)

                        true
                    } catch (ex: Exception) {
                        DraraTixLog.e("Error loading shared code")

                        listeners.forEach {
                            it(ex.localizedMessage ?: ex.stackTrace.toString())
                        }

                        false
                    }
                }
            }
        }
    }

    /**
     * Runs like evaluate on the dispatcher but discards the script's value.
     */
    override suspend fun evaluateSuspend(script: String) {
        withContext(dispatcher) {
            DraraTixLog.d("Evaluating $script")
            try {
                quackContext?.evaluate(script)
            } catch (ex: Exception) {
                DraraTixLog.e("Exception  $ex")
                listeners.forEach {
                    it(ex.localizedMessage ?: ex.stackTrace.toString())
                }
            }
        }
    }

    /**
     * Suspending counterpart of evaluate with the same null-on-failure result.
     */
    override suspend fun evaluateForResponse(script: String): Any? {
        return withContext(dispatcher) {
            DraraTixLog.d("Evaluating $script")
            var result: Any? = null

            try {
                result = quackContext?.evaluate(script)
            } catch (ex: Exception) {
                DraraTixLog.e("Evaluate $script failed with exception $ex", ex)
                listeners.forEach {
                    it(ex.localizedMessage ?: ex.stackTrace.toString())
                }
            }

            result
        }
    }

    /**
     * The field still references the context after it is closed.
     */
    override fun close() {
        quackContext?.close()
    }
}

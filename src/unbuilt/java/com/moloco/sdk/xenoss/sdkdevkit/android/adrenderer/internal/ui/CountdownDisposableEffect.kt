/*
 * Serves as the result of a Compose DisposableEffect. When the effect leaves composition, it
 * unregisters the lifecycle observer and then cancels the job held in the shared reference at that
 * moment, if there is one.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal class CountdownDisposableEffect(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
    private val jobRef: Ref.ObjectRef<Job?>,
) : DisposableEffectResult {
    override fun dispose() {
        // Stop when leaving composition
        lifecycle.removeObserver(observer)
        jobRef.element?.cancel()
    }
}

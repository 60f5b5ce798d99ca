/*
 * Exposes the playback overlay as a single stored composable function value with a BoxScope
 * receiver.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Cached singleton composable lambda for playback control overlay
internal object PlaybackControlSingletons {
    /**
     * Each call uses with on the shared instance so that its BoxScope-extension invoke resolves.
     */
    val playbackControlLambda: @Composable BoxScope.(Boolean, () -> Unit) -> Unit =
        { visible, onClick ->
            with(PlaybackControlOverlayLambda.instance) {
                invoke(visible, onClick)
            }
        }
}

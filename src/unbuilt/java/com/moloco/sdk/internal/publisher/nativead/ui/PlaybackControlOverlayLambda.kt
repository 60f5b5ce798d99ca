/*
 * Places the play/pause button at the bottom center of the enclosing Box, inset 4 dp, and
 * crossfades whenever the state flips.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PlaybackControlOverlayLambda {
    @Composable
    operator fun BoxScope.invoke(
        visible: Boolean,
        onClick: () -> Unit,
    ) {
        Crossfade(
            targetState = visible,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(4.dp),
        ) {
            // The crossfaded flag becomes playing, so visible true shows the pause icon and false
            // the play icon.
            PlayPauseIconLambda(onClick)(it)
        }
    }

    companion object {
        val instance = PlaybackControlOverlayLambda()
    }
}

/*
 * Binds a click callback into a class whose invoke operator draws a white two-tone play/pause
 * PlaybackIconButton, so callers render it as PlayPauseIconLambda(onClick)(playing).
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.moloco.sdk.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.PlaybackIconButton

/**
 * The callback is fixed at construction, so every button drawn by one instance triggers the same
 * action.
 */
internal class PlayPauseIconLambda(private val onClick: () -> Unit) {
    // Shows the pause icon while playing and the play icon otherwise
    @Composable
    operator fun invoke(playing: Boolean) {
        PlaybackIconButton(
            painter = painterResource(if (playing) R.drawable.moloco_twotone_pause_24 else R.drawable.moloco_twotone_play_arrow_24),
            onClick = onClick,
            contentDescription = "play/pause",
            tint = Color.White,
        )
    }
}

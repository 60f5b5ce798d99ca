/*
 * Renders the medium native template with a VAST video player in its media slot. Through
 * weight(1f) in the template's column, the player takes the vertical space left between the header
 * and the CTA button, and it fills the full width. The player's close, countdown, CTA, progress
 * bar and playback control are all passed as null, and taps on the player go to the content's
 * optional click handler.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.withOptionalClick
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.MuteToggleAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastVideoPlayer2

@Composable
internal fun NativeMediumVideo(
    modifier: Modifier = Modifier,
    data: NativeMediumVideoData
) {
    NativeMedium(modifier, data) {
        data.content.let { content ->
            VastVideoPlayer2.Render(
                vastAdViewModel = content.vastAd,
                modifier = Modifier.padding(horizontal = ContentPadding, vertical = 6.dp)
                    .weight(1f)
                    .fillMaxWidth()
                    .withOptionalClick(content.onClick),
                backgroundColor = Color.Black,
                closeButton = null,
                countdownButton = null,
                ctaButton = null,
                progressBar = null,
                muteToggleAction = MuteToggleAction(content.onClick, content.onClick),
                playbackControl = null
            )
        }
    }
}

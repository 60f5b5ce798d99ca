/*
 * Renders the medium native template and fills its content slot with the ad's main image, which
 * Coil loads asynchronously from mainImage.uri.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.moloco.sdk.internal.publisher.nativead.ui.withOptionalClick

/** Medium native template whose body is the main image. */
@Composable
internal fun NativeMediumImage(modifier: Modifier = Modifier, data: NativeMediumImageData) {
    // The image takes the slot's remaining height through weight(1f) and its full width. Fit
    // scaling keeps the whole image visible, and it becomes clickable only when mainImage.onClick
    // is set.
    NativeMedium(modifier, data, content = {
        AsyncImage(
            model = data.mainImage.uri,
            contentDescription = "main image",
            modifier = Modifier
                .padding(horizontal = ContentPadding, vertical = 11.dp)
                .weight(1f)
                .fillMaxWidth()
                .withOptionalClick(data.mainImage.onClick),
            contentScale = ContentScale.Fit,
        )
    })
}

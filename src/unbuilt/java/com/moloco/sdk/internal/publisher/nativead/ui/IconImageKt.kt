/*
 * Loads an ad icon from a URI through Coil's AsyncImage, cropped to fill its bounds and clipped to
 * a rounded square. Two internal composables fix the icon's size and corner shape, then hand off
 * to one private composable that also passes the optional click handler to withOptionalClick.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The 64 dp icon gets the 7 dp corner and the 42 dp icon the 5 dp corner.
 */
private val smallIconShape = RoundedCornerShape(7.dp)
private val mediumIconShape = RoundedCornerShape(5.dp)

@Composable
private fun IconImage(
    modifier: Modifier = Modifier,
    imageUri: String,
    shape: RoundedCornerShape,
    onClick: (() -> Unit)?,
) {
    // ContentScale.Crop fills the clipped square even when the source aspect ratio differs.
    AsyncImage(
        model = imageUri,
        modifier = modifier
            .clip(shape)
            .withOptionalClick(onClick),
        contentDescription = "ad icon",
        contentScale = ContentScale.Crop,
    )
}

@Composable
internal fun IconImageMedium(
    modifier: Modifier = Modifier,
    imageUri: String,
    onClick: (() -> Unit)? = null,
) {
    IconImage(
        modifier = modifier.size(42.dp),
        imageUri,
        mediumIconShape,
        onClick,
    )
}

@Composable
internal fun IconImageSmall(
    modifier: Modifier = Modifier,
    imageUri: String,
    onClick: (() -> Unit)? = null,
) {
    IconImage(
        modifier = modifier.size(64.dp),
        imageUri,
        smallIconShape,
        onClick,
    )
}

/*
 * Wraps ad content in the default MaterialTheme and stretches it to fill its host view.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ThemedContent(content: @Composable (Modifier) -> Unit) {
    MaterialTheme {
        FillMaxSizeContent(content = content)
    }
}

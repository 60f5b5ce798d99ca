package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

/** Creates a ComposeView for the given Activity and Composable content. */
internal fun createComposeView(activity: Activity, content: @Composable (Modifier) -> Unit): ComposeView {
    // The view is tied to the given Activity, so it must not outlive it; the content is composed
    // only once the view is attached.
    return ComposeView(activity).apply {
        setContent {
            ThemedContent(content = content)
        }
    }
}

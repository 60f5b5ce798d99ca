/*
 * Adds a click handler to a Modifier only when one is given, so elements with no action get no
 * click semantics or ripple.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

internal fun Modifier.withOptionalClick(onClick: (() -> Unit)?): Modifier {
    return if (onClick != null) {
        this.clickable(onClick = onClick)
    } else {
        this
    }
}

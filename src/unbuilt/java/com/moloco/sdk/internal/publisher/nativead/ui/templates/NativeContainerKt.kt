/*
 * Builds the outer frame of a native ad card: a white column that is optionally clickable and
 * sized to its widest child. A header row is drawn first when there is a divider or a dismiss
 * button. The caller's content follows it.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.withOptionalClick
import com.moloco.sdk.internal.publisher.nativead.ui.NativeDismissButton
import com.moloco.sdk.internal.publisher.nativead.ui.NativeDivider

private val whiteColor = Color(0xFFFFFFFF)

/**
 * White container column; when a divider or dismiss button is needed, a 20dp header row
 * is placed above [content], which is told whether that header is shown.
 */
@Composable
internal fun NativeContainer(
    modifier: Modifier = Modifier,
    showDivider: Boolean,
    onDismiss: (() -> Unit)?,
    onClick: (() -> Unit)?,
    content: @Composable() (ColumnScope.(Boolean) -> Unit)
) {
    // Either flag alone is enough. For example, showDivider false with onDismiss set still yields
    // a header row that holds only the dismiss button.
    val hasHeader = showDivider || onDismiss != null
    // IntrinsicSize.Max makes the column as wide as its widest child's preferred width, so header
    // and content share one width.
    Column(
        modifier = modifier.background(whiteColor).withOptionalClick(
            onClick
        ).width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        if (hasHeader) {
            Row(
                modifier = Modifier.height(20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (showDivider) {
                    NativeDivider(modifier = Modifier.padding(start = 1.dp, top = 1.dp))
                }
                if (onDismiss != null) {
                    // The weighted spacer takes the row's leftover width so the dismiss button
                    // sits after it, apart from any divider.
                    Spacer(modifier = Modifier.weight(1f))
                    NativeDismissButton(onClick = onDismiss)
                }
            }
        }
        // Called last so the content is always placed below the header when one exists.
        content(hasHeader)
    }
}

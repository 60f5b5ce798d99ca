/*
 * Lays out the medium native ad template: a header row with icon, title, optional body and
 * optional rating, then a media slot the caller supplies, then a CTA button, all inside
 * NativeContainer. Callers such as the video template pass only the media composable, while all
 * text and click handlers come from NativeAdData. NativeContainer reports whether an icon exists,
 * and that decides the header's top padding.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.CtaButton
import com.moloco.sdk.internal.publisher.nativead.ui.IconImageMedium
import com.moloco.sdk.internal.publisher.nativead.ui.NativeBody
import com.moloco.sdk.internal.publisher.nativead.ui.NativeRating
import com.moloco.sdk.internal.publisher.nativead.ui.NativeTitle

/**
 * Horizontal inset shared by the header row here and the media view in the video template, so
 * their edges line up.
 */
internal val ContentPadding = 19.dp

@Composable
internal fun NativeMedium(
    modifier: Modifier = Modifier,
    data: NativeAdData,
    content: @Composable ColumnScope.() -> Unit
) {
    // Passed to NativeContainer so the container knows about the body before any text is drawn; a
    // null body also skips NativeBody below.
    val hasBody = data.body != null
    // With an icon the header row sits flush at the top (0dp); without one it gets a 16dp top
    // inset.
    NativeContainer(modifier, hasBody, data.onClick, data.onDismiss) { isIconExists ->
        // Top view
        Row(
            modifier = Modifier.padding(
                start = ContentPadding,
                end = ContentPadding,
                top = if (isIconExists) 0.dp else 16.dp,
                bottom = 0.dp
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            IconImageMedium(icon = data.icon.uri, onIconClick = data.icon.onClick)
            Column(
                modifier = Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NativeTitle(title = data.title.text, onTitleClick = data.title.onClick)
                data.body?.let { nativeBody ->
                    NativeBody(body = nativeBody.text, onBodyClick = nativeBody.onClick)
                }
                // The rating is drawn out of a fixed 5 stars; a null rating leaves out the row
                // entirely.
                data.rating?.let { nativeRating ->
                    NativeRating.RenderRating(
                        rating = nativeRating.value,
                        maxRatingStars = 5,
                        onClick = nativeRating.onClick
                    )
                }
            }
        }
        // media view
        content()

        // CTA button
        CtaButton.RenderCtaMedium(
            cta = data.cta.text,
            onCtaClick = data.cta.onClick
        )
    }
}

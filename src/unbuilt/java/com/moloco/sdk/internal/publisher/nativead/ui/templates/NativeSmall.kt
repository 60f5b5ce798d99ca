/*
 * Lays out a compact native ad from a NativeAdData: the icon on the left, then a column with the
 * title above a row that holds the body and rating next to the call-to-action button. The ad-level
 * click and dismiss handlers, and whether a body exists, go to NativeContainer. Its content lambda
 * gets back a hasBody flag that sets the row's top padding. Each drawn element takes its own click
 * handler from the matching data field, so taps on the icon, title, body, rating or button can be
 * handled separately.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.moloco.sdk.internal.publisher.nativead.ui.CtaButton
import com.moloco.sdk.internal.publisher.nativead.ui.IconImageSmall
import com.moloco.sdk.internal.publisher.nativead.ui.NativeRating
import com.moloco.sdk.internal.publisher.nativead.ui.TitleText
import com.moloco.sdk.internal.publisher.nativead.ui.BodyText

/**
 * Used for the row's bottom edge, and for its top edge only when there is no body.
 */
private val OuterPadding: Dp = 18.dp
/**
 * Gap between the icon and the text column, and between the text column and the button.
 */
private val ItemSpacing: Dp = 10.dp

@Composable
internal fun NativeSmall(modifier: Modifier = Modifier, data: NativeAdData) {
    // With a body the row's top padding is 0 dp, and without one it is 18 dp. Start and end use
    // ContentPadding, and the bottom is always 18 dp.
    NativeContainer(
        modifier = modifier,
        hasBody = data.body != null,
        onClick = data.onClick,
        onDismiss = data.onDismiss,
    ) { hasBody ->
        Row(
            modifier = Modifier
                .padding(
                    start = ContentPadding,
                    top = if (hasBody) 0.dp else OuterPadding,
                    end = ContentPadding,
                    bottom = OuterPadding
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because the row centers its children vertically, the icon lines up with the middle
            // of the text column.
            IconImageSmall(uri = data.icon.uri, onClick = data.icon.onClick)

            Column(
                modifier = Modifier.padding(start = ItemSpacing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitleText(text = data.title.text, onClick = data.title.onClick)
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // weight(1f) lets this column take the width left over after the button is
                    // measured, which keeps the button at the row's end.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Body and rating are each optional. If both are null this column is empty
                        // and only the title and button show.
                        if (data.body != null) {
                            BodyText(text = data.body.text, onClick = data.body.onClick)
                        }
                        if (data.rating != null) {
                            // The rating value is drawn against a fixed scale of five stars.
                            NativeRating(value = data.rating.value, stars = 5, onClick = data.rating.onClick)
                        }
                    }

                    CtaButton(
                        text = data.cta.text,
                        onClick = data.cta.onClick,
                        modifier = Modifier.padding(start = ItemSpacing)
                    )
                }
            }
        }
    }
}

/*
 * Draws the call-to-action button in two fixed sizes. CTASmall and CTAMedium only pick a size, a
 * shape and a text size from the private constants and delegate to CTA. CTA renders a Material
 * Button filled with the theme's primary color and showing one line of white text.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.moloco.sdk.internal.ThemeColors

private val textSizeSmall = 10.sp
private val textSizeMedium = 12.sp
private val buttonPadding = PaddingValues(horizontal = 10.dp)
private val buttonShapeSmall = RoundedCornerShape(3.dp)
private val buttonShapeMedium = RectangleShape

@Composable
fun CTA(
    modifier: Modifier = Modifier,
    shape: Shape,
    textSize: TextUnit,
    text: String,
    onClick: (() -> Unit)
) {
    // Text button colors with a background set give a filled look, and contentPadding adds 10 dp
    // only on the left and right.
    Button(
        modifier = modifier,
        shape = shape,
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = ThemeColors.primary,
            contentColor = Color.White
        ),
        contentPadding = buttonPadding
    ) {
        // The label gets no click handler of its own, so clicks are handled by the enclosing
        // Button, and maxLines of 1 keeps long text to a single line.
        AdText(
            text = text,
            maxLines = 1,
            fontWeight = FontWeight.W600,
            fontSize = textSize,
            onClick = null
        )
    }
}

@Composable
fun CTASmall(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)
) {
    // The fixed 94 by 30 dp size is appended to the caller's modifier, so a size the caller
    // already set constrains it first.
    CTA(
        modifier.size(width = 94.dp, 30.dp),
        buttonShapeSmall,
        textSizeSmall,
        text,
        onClick
    )
}

@Composable
fun CTAMedium(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)
) {
    // Fills the available width at a fixed 33 dp height with square corners.
    CTA(
        modifier.fillMaxWidth().height(33.dp),
        buttonShapeMedium,
        textSizeMedium,
        text,
        onClick
    )
}

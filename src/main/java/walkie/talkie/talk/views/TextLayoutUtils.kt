/*
 * Draws a string as a left-aligned StaticLayout wrapped to a given width at a given canvas
 * position. It first looks the layout up in the shared LayoutCache under a key built from the text
 * and every layout parameter.
 */
package walkie.talkie.talk.views

import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

object TextLayoutUtils {
    @JvmStatic
    fun drawCachedLayout(canvas: Canvas, text: String, paint: TextPaint, width: Int, x: Float, y: Float) {
        val textEnd = text.length

        // Layout parameters
        val alignment = Layout.Alignment.ALIGN_NORMAL
        val spacingMultiplier = 1f
        val spacingAddition = 0f
        val includePadding = true
        val ellipsisWidth = width
        val ellipsize: TextUtils.TruncateAt? = null

        // Check the layout cache
        val cacheKey: String =
            text + '-' + 0 + '-' + textEnd + '-' + paint + '-' + width + '-' + alignment+ '-' + spacingMultiplier+ '-' + spacingAddition+ '-' +
                    includePadding+ '-' + ellipsisWidth+ '-' + ellipsize
        val layoutCache = LayoutCache.layoutCache
        // The key includes the paint's string form and the width, so the same text with another
        // width or paint misses the lookup and a new layout is built.
        var layout = LayoutCache.layoutCache[cacheKey] as StaticLayout?
        if (layout == null) {
            layout = StaticLayout.Builder.obtain(
                text, 0, text.length, paint, width
            )
                    .setAlignment(alignment!!)
                    .setLineSpacing(spacingAddition, spacingMultiplier)
                    .setIncludePad(includePadding)
                    .setEllipsizedWidth(ellipsisWidth)
                    .setEllipsize(ellipsize)
                    .build()
        }
        // Saving before translate and restoring in finally leaves the caller's canvas matrix
        // unchanged, even if draw throws.
        val restoreCount = canvas.save()

        // Apply the drawing position
        canvas.translate(x, y)
        try {
            // Draw the layout to the canvas
            layout.draw(canvas)
        } finally {
            canvas.restoreToCount(restoreCount)
        }
    }
}

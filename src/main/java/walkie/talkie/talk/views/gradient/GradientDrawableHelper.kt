package walkie.talkie.talk.views.gradient

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import walkie.talkie.talk.R

/**
 * Builds the left-to-right gradient background of the gradient views from their
 * gradientStartColor / gradientEndColor attributes; null when either colour is missing.
 */
object GradientDrawableHelper {
    fun create(context: Context, attrs: AttributeSet?): Drawable? {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GradientView)
        // The finally block recycles the typed array even on the early return.
        try {
            // Because both values were checked, the fallback 0 passed to getColor is never
            // returned.
            if (!a.hasValue(R.styleable.GradientView_gradientStartColor) || !a.hasValue(R.styleable.GradientView_gradientEndColor)) return null
            val colors = intArrayOf(
                a.getColor(R.styleable.GradientView_gradientStartColor, 0),
                a.getColor(R.styleable.GradientView_gradientEndColor, 0),
            )
            return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        } finally {
            a.recycle()
        }
    }
}

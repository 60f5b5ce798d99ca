/*
 * Image view whose background, not its image content, is set from the drawable
 * GradientDrawableHelper builds from its XML attributes.
 */
package walkie.talkie.talk.views.gradient

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class GradientImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
): AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        // A null result keeps the default background.
        GradientDrawableHelper.create(context, attrs)?.let { 
            background = it
        }
    }
}

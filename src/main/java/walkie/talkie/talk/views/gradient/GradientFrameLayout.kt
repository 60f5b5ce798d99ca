/*
 * Frame layout that, during construction, takes as its background the drawable
 * GradientDrawableHelper builds from its XML attributes.
 */
package walkie.talkie.talk.views.gradient

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class GradientFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // A null result keeps the inherited background.
        GradientDrawableHelper.create(context, attrs)?.let { 
            background = it
        }
    }
}

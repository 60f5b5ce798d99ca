package walkie.talkie.talk.views

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/** Screen measures for the welcome pages. */
object DpConverter {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}

package walkie.talkie.talk.views

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/** Screen sizes and dp conversion for the welcome screens' layout margins. */
object DpConverter {

    /**
     * Rounds to nearest: 3 dp at density 2.75 is 8.25, giving 8 px.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Height of the bottom system bar over the window, 0 when there is none. */
    fun getBottomInset(context: Context): Int =
        (context as? Activity)?.window?.decorView?.rootWindowInsets?.systemWindowInsetBottom ?: 0
}

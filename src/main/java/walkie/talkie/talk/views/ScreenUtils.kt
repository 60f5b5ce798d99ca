/*
 * Gives the screen width in pixels and converts dp to pixels.
 */
package walkie.talkie.talk.views

import android.content.Context
import android.content.res.Resources

object ScreenUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 +
     * 0.5, which becomes 8.
     */
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

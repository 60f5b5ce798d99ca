package app.common.core.util

import android.content.Context

object StatusBarUtil {
    /** The system's status bar height in px, 0 when it defines none. */
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the framework defines no such dimen.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

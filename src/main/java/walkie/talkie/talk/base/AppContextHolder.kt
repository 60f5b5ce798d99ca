/*
 * Process-wide holder for the application Context plus an initialized flag and an app-foreground
 * flag.
 */
package walkie.talkie.talk.base

import android.content.Context

object AppContextHolder {
    @JvmField
    var initialized: Boolean = false

    @JvmStatic
    lateinit var appContext: Context

    @JvmField
    var isAppForeground: Boolean = false
}

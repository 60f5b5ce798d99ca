/*
 * Gives each subclass a private SharedPreferences file named by preferencesName(), opened lazily
 * on first use.
 */
package walkie.talkie.talk.utils

import android.content.Context
import walkie.talkie.talk.base.AppContextHolder

abstract class PreferencesHolder {

    abstract fun preferencesName(): String

    /**
     * AppContextHolder.appContext must already be set at first access.
     */
    val preferences by lazy {
        AppContextHolder.appContext.getSharedPreferences(
            this.preferencesName(), Context.MODE_PRIVATE
        )
    }
}

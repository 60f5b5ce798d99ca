/*
 * Backs a nullable String property with a SharedPreferences entry in the holder's file, keyed by
 * the property's name.
 */
package walkie.talkie.talk.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceDelegate(private val holder: PreferencesHolder,val defaultResult: String?): ReadWriteProperty<Any, String?> {

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): String? {
        return holder.preferences.getString(property.name, defaultResult)
    }

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: String?
    ) {
        // apply() writes asynchronously. Storing null removes the key, so later reads return
        // defaultResult.
        holder.preferences.edit().putString(property.name, value).apply()
    }
}

/*
 * Stores a list of strings as one comma-separated preference under the key value, in a file named
 * after this object.
 */
package walkie.talkie.talk.utils

import android.text.TextUtils

object StringListPreferences: PreferencesHolder() {
    private var value: String? by PreferenceDelegate(this, null)

    fun getValues(): ArrayList<String> {
        return ArrayList(
            if (TextUtils.isEmpty(value)) {
                emptyList()
            } else {
                // Example: " a, b ,c" yields [a, b, c]. A null or empty value yields an empty
                // list, and each call returns a new list.
                value!!.split(",").map { it.trim() }
            }
        )
    }

    override fun preferencesName(): String {
        return StringListPreferences::class.java.simpleName
    }
}

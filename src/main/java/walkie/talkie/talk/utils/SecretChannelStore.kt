/*
 * Keeps up to ten channel names as one comma-joined preference string, newest first. Reading
 * splits and trims that string. add moves a name to the front and writes back the first ten.
 */
package walkie.talkie.talk.utils

/**
 * Recently joined channels, newest first, kept in StringListPreferences.
 */
object SecretChannelStore {
    private const val KEY = "recent_secret_channels"
    private const val MAX = 10

    fun getChannelList(): MutableList<String> {
        val value = StringListPreferences.preferences.getString(KEY, null)
        return if (value.isNullOrEmpty()) ArrayList() else value.split(",").map { it.trim() }.toMutableList()
    }

    fun contains(channel: String): Boolean = getChannelList().contains(channel)

    fun add(channel: String) {
        val list = getChannelList()
        // Removing first stops a rejoined name from showing up twice: [B, A] plus A gives [A, B],
        // not [A, B, A].
        list.remove(channel)
        list.add(0, channel)
        StringListPreferences.preferences.edit().putString(KEY, list.take(MAX).joinToString(",")).apply()
    }
}

/*
 * Wraps the SharedPreferences from PreferencesHolder, under the name local_preferences, with typed
 * getters and setters; several of these are aliases for the same key. The user is kept as JSON
 * under "user" through a lazily built Moshi adapter. The premium checks all read the one
 * "premium_user" flag. Writes use apply, so they land in memory at once and reach disk in the
 * background.
 */
package walkie.talkie.talk.repository.local

import java.util.Locale
import walkie.talkie.talk.repository.model.User
import walkie.talkie.talk.utils.MoshiProvider
import walkie.talkie.talk.utils.PreferencesHolder

/**
 * The app's one preference store: every screen reads and writes its keys here.
 */
object LocalPreferences : PreferencesHolder() {

    /** Values set this session ahead of their stored copy (theme_color). */
    val cache = HashMap<String, Any?>()

    /**
     * Created on the first getUser or saveUser call.
     */
    private val userAdapter by lazy { MoshiProvider.moshi.adapter(User::class.java) }

    override fun preferencesName(): String = "local_preferences"

    /**
     * Only reads the preferences property, so any setup that access performs happens now rather
     * than on a later call.
     */
    fun ensureInit() {
        preferences
    }

    fun ensureInitialized() = ensureInit()

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getLong(key: String, defValue: Long): Long = preferences.getLong(key, defValue)

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun put(key: String, value: Long) = putLong(key, value)

    fun getLongValue(key: String, defValue: Long): Long = getLong(key, defValue)

    fun setLongValue(key: String, value: Long) = putLong(key, value)

    fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    /**
     * Null when nothing is stored; malformed stored JSON makes Moshi throw here.
     */
    @JvmStatic
    fun getUser(): User? = getString("user", null)?.let { userAdapter.fromJson(it) }

    /** Null clears the stored user. */
    fun saveUser(user: User?) = putString("user", user?.let { userAdapter.toJson(it) })

    fun setUser(user: User?) = saveUser(user)

    /** "premium_user" is written from the billing cache (PremiumStatusObserver); unset means not paid. */
    fun getPremiumUser(): Boolean = getBoolean("premium_user", false)

    fun isPremium(): Boolean = getPremiumUser()

    fun isVip(): Boolean = getPremiumUser()

    fun isAdFree(): Boolean = getPremiumUser()

    /**
     * Falls back to the device locale's language code, such as "en", when none was saved. The
     * fallback itself is not stored.
     */
    fun getLanguage(): String = getString("default_language", null) ?: Locale.getDefault().language

    fun setLanguage(language: String) = putString("default_language", language)

    /**
     * A cached Int wins over the stored value; a cached value of another type is ignored. With
     * neither present the index is 0.
     */
    fun getThemeIndex(): Int = cache["theme_color"] as? Int ?: preferences.getInt("theme_color", 0)

    fun shouldSkipMutePopup(): Boolean = getBoolean("skip_mute_popup", false)
}

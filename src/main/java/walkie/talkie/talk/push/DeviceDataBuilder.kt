/*
 * Builds the ordered key-value map of device and install data that goes with every push event. It
 * gathers the app version, device identifiers, the push token, locale and timezone, the push
 * opt-in, the brand and model, and the signed-in uid. Values come from the stored user and
 * preferences, the system configuration, PackageManager and, for the Android ID, PathCache. The
 * object also holds a retry counter that the push-event sender reads and increments.
 */
package walkie.talkie.talk.push

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.utils.AppUtils
import walkie.talkie.talk.utils.PathCache

object DeviceDataBuilder {

    /**
     * Counts the 401-triggered user refetches done by sendPushEventCoroutine; being on the object,
     * the count lasts for the whole process, and nothing here resets it.
     */
    var syncRetryCount = 0

    /**
     * Returns a LinkedHashMap, so keys keep their insertion order when serialized; with no stored
     * user, uid is an empty string.
     */
    fun buildDeviceData(context: Context, deviceToken: String): LinkedHashMap<String, Any?> {
        val lastUser = LocalPreferences.getUser()
        val uid = lastUser?.uid ?: ""
        val configuration: Configuration = context.resources.configuration
        val locale: Locale = configuration.locale
        // Push opt-in defaults to true when the preference was never written.
        val isHotTopicPushOpen = LocalPreferences.getBoolean("hot_topic_push_open",
            true)
        return linkedMapOf(
            "appVersion" to try {
                // A missing package gives "" instead of failing the whole map.
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            },
            "deviceId" to AppUtils.getDeviceId(),
            "deviceToken" to deviceToken,
            "deviceType" to "android",
            "pushType" to "FCM",
            "language" to locale.language,
            "locale" to "${locale.language}-${locale.country}",
            "timezone" to TimeZone.getDefault().id,
            "deviceCountry" to locale.country,
            "androidId" to kotlin.run {
                // The Android ID is looked up only while the cache is null or empty: the secure
                // setting first, then the System setting as a fallback, with any exception giving
                // "".
                if (PathCache.getCachedAndroidId().isNullOrEmpty()) {
                    val cachedAndroidId = try {
                        val contentResolver = context.contentResolver
                        var androidId = Settings.Secure.getString(contentResolver,
                            Settings.Secure.ANDROID_ID)
                        if (androidId.isNullOrEmpty()) {
                            androidId = Settings.System.getString(contentResolver,
                                Settings.System.ANDROID_ID)
                        }
                        androidId
                    } catch (e: Exception) { "" }
                    PathCache.saveAndroidId(cachedAndroidId)
                }
                // Reads back from the cache rather than the local result, so both branches return
                // the same source, with null turned into "".
                PathCache.getCachedAndroidId() ?: ""
            },
            "appIdentifier" to context.packageName,
            "pushNotificationEnable" to isHotTopicPushOpen,
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "uid" to uid,
        )

    }
}

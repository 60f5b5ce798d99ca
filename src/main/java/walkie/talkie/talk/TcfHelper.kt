/*
 * Turns the IAB TCF purpose-consent string kept in default SharedPreferences into Firebase
 * Analytics consent settings. refreshTcfPurposes converts the string to a bit field, then asks
 * isPurposeEnabled about mask indexes 0 to 3. Each index is checked against a mask from the remote
 * config key "google_dma_mask" or the built-in list. The four answers become AD_STORAGE,
 * ANALYTICS_STORAGE, AD_PERSONALIZATION and AD_USER_DATA for setConsent. A four-character result
 * is cached in LocalPreferences, and a "dma_gg" event is logged only when that result changes.
 */
package walkie.talkie.talk

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Types
import java.util.EnumMap
import java.util.regex.Pattern
import timber.log.Timber
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.utils.MoshiProvider

object TcfHelper {

    /**
     * A purpose is enabled when flags contain every bit of its mask entry. An entry of 0 is always
     * enabled, and an index past the end of the list is enabled. Blank or unparsable remote JSON,
     * or an empty list, falls back to the built-in masks. For example, built-in entry 3 is 65
     * (bits 0 and 6): flags 65 pass, while flags 1 give 1 and 65 = 1, which is not 65, so it
     * fails.
     */
    fun isPurposeEnabled(purposeId: Int, flags: Int): Boolean {
        val maskJson = RemoteConfigHolder.remoteConfig.getString("google_dma_mask")
        val mask = runCatching {
            if (maskJson.isNotBlank()) {
                MoshiProvider.moshi
                    .adapter<List<Int>>(
                        Types.newParameterizedType(
                            List::class.java,
                            Int::class.javaObjectType
                        )
                    ).fromJson(maskJson)
            } else null
        }.getOrNull()

        // Built-in masks per purpose index, used when no remote mask is configured
        val finalMask = if (mask.isNullOrEmpty()) listOf(
            0b00000001,
            0b00000000,
            0b00001100,
            0b01000001,
        ) else mask

        return finalMask.getOrNull(purposeId)?.let { requiredFlags ->
            (flags and requiredFlags) == requiredFlags
        } ?: true // If index is out of bounds or purpose not found in mask, default to true
    }

    fun refreshTcfPurposes(context: Context) {
        val GRANTED = FirebaseAnalytics.ConsentStatus.GRANTED
        val DENIED = FirebaseAnalytics.ConsentStatus.DENIED
        val appContext = context.applicationContext
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(appContext)

        val purposesConsents = sharedPrefs.getString("IABTCF_PurposeConsents", "")?.trim() ?: ""

        // Anything but one or more 0/1 characters, including a missing key, returns before consent
        // or the cache are touched, so the last consent set stays in effect.
        if (!Pattern.compile("^[01]+$").matcher(purposesConsents).matches()) return

        val purposeList = purposesConsents.toCharArray().map { it.toString() }

        Timber.d("TCFHelper_refreshTCFPurposes purposesConsents:$purposesConsents")
        if (purposeList.isEmpty()) return

        var currentFlags = 0
        // Character i sets bit i: "1011" gives 1 + 4 + 8 = 13. Kotlin masks shift distances to
        // five bits, so a character at position 32 or later ORs into bit i mod 32.
        for (i in purposeList.indices) {
            val isConsented = purposeList[i] == "1"
            if (isConsented) {
                currentFlags = currentFlags or (1 shl i)
            }
        }

        val consentMap: MutableMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> =
            EnumMap(FirebaseAnalytics.ConsentType::class.java)

        // These are indexes into the mask list, one per Firebase consent type, in the order used
        // by finalResult.
        val adStorage = isPurposeEnabled(0, currentFlags)
        consentMap[FirebaseAnalytics.ConsentType.AD_STORAGE] = if (adStorage) GRANTED else DENIED

        val analytics = isPurposeEnabled(1, currentFlags)
        consentMap[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = if (analytics) GRANTED else DENIED

        val personalisation = isPurposeEnabled(2, currentFlags)
        consentMap[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] =
            if (personalisation) GRANTED else DENIED

        val adSelection = isPurposeEnabled(3, currentFlags)
        consentMap[FirebaseAnalytics.ConsentType.AD_USER_DATA] = if (adSelection) GRANTED else DENIED

        FirebaseAnalytics.getInstance(appContext).setConsent(consentMap)

        // One digit per consent type in the order ad storage, analytics, personalization, user
        // data; all granted gives "1111".
        val finalResult = "${if (adStorage) "1" else "0"}${if (analytics) "1" else "0"}${if (personalisation) "1" else "0"}${if (adSelection) "1" else "0"}"
        val cachedResult = LocalPreferences.getString("tcf_result", "") ?: ""
        // On the first run the cache is empty, so the event always fires once. After that it fires
        // only when a grant changes, and it carries both the raw consent string and the result.
        if (cachedResult != finalResult) {
            EventTracker.logEvent("dma_gg", map = linkedMapOf("purpose" to purposesConsents, "result" to finalResult))
            LocalPreferences.putString("tcf_result", finalResult)
        }
        Timber.d("TCFHelper_refreshTCFPurposes consentMap:$consentMap cachedResult:$cachedResult flags:$currentFlags")
    }
}

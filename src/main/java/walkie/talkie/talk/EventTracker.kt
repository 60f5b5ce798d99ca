/*
 * Routes analytics events either through the shared EventLogger or straight to Firebase Analytics.
 * The logger is created or reused and configured once, when EventTracker is first accessed, and
 * that access needs AppContextHolder.appContext to be an Application already. logEvent picks its
 * path by whether a numeric value is given.
 */
package walkie.talkie.talk

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import fm.castbox.eventlogger.EventLogger
import timber.log.Timber
import walkie.talkie.talk.base.AppContextHolder

@Suppress("UNUSED")
object EventTracker {

    /**
     * Reuses EventLogger.instance if one is set, otherwise creates and registers one, so every
     * caller shares a single logger. It is then enabled, given the "EventLogger" preferences and
     * the Firebase instance, and only after that is setup() called.
     */
    @JvmField
    val logger: EventLogger = run {
        if (EventLogger.instance == null) {
            EventLogger.instance = EventLogger()
        }
        EventLogger.instance
    }.apply {
        isEnabled = true
        isLoggerTrackAppEnabled = true
        val application = AppContextHolder.appContext as Application
        preferences = application.getSharedPreferences("EventLogger", Context.MODE_PRIVATE)
        if (isLoggerTrackAppEnabled && isEnabled) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
            this.firebaseAnalytics = firebaseAnalytics
            firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        }
        setup()
    }

    fun logEvent(
        event: String,
        category: String? = null,
        itemName: String? = null,
        value: Long? = null,
        map: LinkedHashMap<String, String>? = null
    ) {
        // The caller's map is copied, so neither the Bundle nor the logger gets the caller's own
        // map; a null map gives an empty payload.
        val payload = LinkedHashMap<String, String>().apply {
            if (map != null) {
                putAll(map)
            }
        }
        // With a value, the event goes straight to Firebase: category and item name are added only
        // when non-empty, and any exception is dropped. For example, logEvent("share", "menu",
        // null, 3) sends the payload plus item_category "menu" and value 3, with no item_name.
        if (value != null) {
            with(logger) {
                Timber.d(
                    "Log event: event name=%s, category=%s, itemName=%s, value=%d, extendSession=%s.",
                    event,
                    category,
                    itemName,
                    value,
                    false.toString()
                )
                @Suppress("SENSELESS_COMPARISON")
                if (isLoggerTrackAppEnabled) {
                    try {
                        @Suppress("SENSELESS_COMPARISON")
                        if (firebaseAnalytics != null) {
                            val params = EventLogger.toBundle(payload)
                            if (category.isNullOrEmpty().not()) {
                                params.putString("item_category", category ?: "")
                            }
                            if (itemName.isNullOrEmpty().not()) {
                                params.putString("item_name", itemName ?: "")
                            }
                            params.putLong("value", value)
                            firebaseAnalytics.logEvent(event, params)
                        }
                    } catch (ignore: Exception) {
                    }
                }
            }
        } else {
            // Without a value, the logger's own logEvent handles the category, item name and
            // payload.
            logger.logEvent(event, category, itemName, payload)
        }
    }
}

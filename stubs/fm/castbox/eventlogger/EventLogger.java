// Stand-in for the EventLogger analytics helper (fm.castbox.eventlogger; not served here): forwards events
// with their category, item name and params to Firebase Analytics, and keeps the first-setup time.
package fm.castbox.eventlogger;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class EventLogger {
    private static final String KEY_FIRST_SETUP = "first_setup_time";

    public static EventLogger instance;

    public boolean isEnabled;
    public boolean isLoggerTrackAppEnabled;
    public SharedPreferences preferences;
    public FirebaseAnalytics firebaseAnalytics;

    /** Records the time of the first setup, the start of getElapsedSeconds(). */
    public void setup() {
        if (preferences != null && !preferences.contains(KEY_FIRST_SETUP)) {
            preferences.edit().putLong(KEY_FIRST_SETUP, System.currentTimeMillis()).apply();
        }
    }

    /** Seconds since the first setup, 0 before it. */
    public long getElapsedSeconds() {
        if (preferences == null) return 0;
        long first = preferences.getLong(KEY_FIRST_SETUP, System.currentTimeMillis());
        return (System.currentTimeMillis() - first) / 1000;
    }

    public void logEvent(String event, String category, String itemName, Map<String, String> params) {
        if (!isEnabled) return;
        Log.d("EventLogger", "Log event: " + event + ", category=" + category + ", itemName=" + itemName + ", " + params);
        if (isLoggerTrackAppEnabled && firebaseAnalytics != null) {
            Bundle bundle = toBundle(params);
            if (!TextUtils.isEmpty(category)) bundle.putString("item_category", category);
            if (!TextUtils.isEmpty(itemName)) bundle.putString("item_name", itemName);
            firebaseAnalytics.logEvent(event, bundle);
        }
    }

    public void trackEvent(String event, String category, String itemName, Map<String, String> params) {
        logEvent(event, category, itemName, params);
    }

    public static Bundle toBundle(Map<String, String> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}

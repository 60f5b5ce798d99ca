/*
 * Turns a boolean switch into Firebase Cloud Messaging topic changes. Enabling subscribes to
 * hot-data and also to hot, but only when the unsubscribe_hot_data_topic preference is false and
 * more than thirty minutes have elapsed according to the event tracker. Disabling unsubscribes
 * from hot-data only, so any hot subscription stays. Each call attaches a new
 * TaskCompletionListener to the returned task and returns without waiting for it.
 */
package walkie.talkie.talk.utils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.messaging.FirebaseMessaging;

import walkie.talkie.talk.EventTracker;
import walkie.talkie.talk.repository.local.LocalPreferences;

public final class TopicSubscriber {

    /** MainActivity's name for the same switch. */
    public static void setHotTopicEnabled(boolean enabled) {
        subscribeHotData(enabled);
    }

    public static void subscribeHotData(boolean subscribed) {
        if (subscribed) {
            FirebaseMessaging.getInstance().subscribeToTopic("hot-data")
                    .addOnCompleteListener((OnCompleteListener) new TaskCompletionListener());

            if (!LocalPreferences.getBoolean("unsubscribe_hot_data_topic", false)) {
                var delta = EventTracker.logger.getElapsedSeconds();
                // 30 * 60 is 1800, so the value must exceed 1800 seconds; at exactly 1800 the hot
                // topic is skipped on this call.
                if (delta > 30 * 60) {
                    FirebaseMessaging.getInstance().subscribeToTopic("hot")
                            .addOnCompleteListener((OnCompleteListener) new TaskCompletionListener());
                }
            }

        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("hot-data")
                    .addOnCompleteListener((OnCompleteListener) new TaskCompletionListener());
        }
    }
}

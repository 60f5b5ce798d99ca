package walkie.talkie.talk.utils;

import com.google.firebase.messaging.FirebaseMessaging;

import walkie.talkie.talk.EventTracker;
import walkie.talkie.talk.repository.local.LocalPreferences;

public final class TopicSubscriber {

    /**
     * true subscribes to "hot-data" and, under the conditions below, to "hot"; false only
     * unsubscribes from "hot-data".
     */
    public static void subscribeHotData(boolean subscribed) {
        if (subscribed) {
            FirebaseMessaging.c().k.onSuccessTask(new com.google.firebase.messaging.q("hot-data"))
                    .addOnCompleteListener(new com.airbnb.lottie.parser.moshi.d());

            // "hot" is added only if the user has not opted out and more than 30 minutes (1800
            // seconds) have passed.
            if (!LocalPreferences.getBoolean("unsubscribe_hot_data_topic", false)) {
                var delta = EventTracker.logger.getElapsedSeconds();
                if (delta > 30 * 60) {
                    FirebaseMessaging.c().k
                            .onSuccessTask(new com.google.android.datatransport.runtime.scheduling.persistence.n("hot"))
                            .addOnCompleteListener(new com.amazon.aps.shared.analytics.b());
                }
            }

        } else {
            FirebaseMessaging.c().k
                    .onSuccessTask(new com.google.android.datatransport.runtime.scheduling.persistence.n("hot-data"))
                    .addOnCompleteListener(new TaskCompletionListener());
        }
    }
}

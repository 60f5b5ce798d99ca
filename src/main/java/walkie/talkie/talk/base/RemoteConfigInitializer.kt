/*
 * Does the app's background startup work as a no-argument function that WalkieApplication runs on
 * a new thread. It makes sure a device_id exists, configures Remote Config, requests the messaging
 * token, initialises the TikTok SDK and registers lifecycle callbacks. It then reads the app
 * config document and launches asyncInitCoroutine. Most of these calls only start asynchronous
 * tasks, so their results arrive later through listeners, not in this order.
 */
package walkie.talkie.talk.base

import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory
import com.bytedance.sdk.open.tiktok.TikTokOpenConfig
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import walkie.talkie.talk.RemoteConfigHolder
import walkie.talkie.talk.RemoteConfigIntervalSetter
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.utils.AppUtils

class RemoteConfigInitializer(private val application: WalkieApplication) : () -> Unit {

    override fun invoke() {
        val device_id = LocalPreferences.getString(
            "device_id", ""
        )
        // An id is generated only when missing or empty, so an existing one survives later
        // launches.
        if (device_id.isNullOrEmpty()) {
            LocalPreferences.putString(
                "device_id",
                AppUtils.generateRandomHash()
            )
        }
        //remote
        val remoteConfig = RemoteConfigHolder.remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings(RemoteConfigIntervalSetter))
        remoteConfig.setDefaultsAsync(2132082694)

        //firebase
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener(FirebaseTokenListener(application))

        TikTokOpenApiFactory.init(TikTokOpenConfig("YOUR_TIKTOK_CLIENT_KEY"))

        // The application is its own callback; from here on it keeps its activities list and
        // isForeground flag updated.
        application.registerActivityLifecycleCallbacks(application)

        // Failures are ignored, so ReviewVersionChecker runs only when the document fetch
        // succeeds.
        FirestoreUserQueries.appConfigRef.get()
            .addOnSuccessListener(FunctionSuccessListener(ReviewVersionChecker(application)))
            .addOnFailureListener { }

        // asyncInitCoroutine suspends, so it needs a coroutine; GlobalScope ties it to no
        // lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            asyncInitCoroutine(application)
        }
    }

}

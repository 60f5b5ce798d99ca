package androidx.room

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.z
import com.inmobi.media.u7
import com.smaato.sdk.core.util.notifier.StandardTimer
import com.smaato.sdk.core.util.notifier.Timer
import walkie.talkie.talk.SplashActivity
import walkie.talkie.talk.WelcomeActivityAnim

class g(@JvmField val d: Any, @JvmField val c: Int): Runnable {
    override fun run() {
        when(c){
            0 -> MultiInstanceInvalidationClient.b((d as MultiInstanceInvalidationClient))
            1 -> {
                // Only runs setup while proxy_notification_initialized is false; the result is
                // never stored here, so the flag is left for other code to set.
                val context = (d as FirebaseMessaging).d
                // Defaults to true so delegation is enabled unless the manifest metadata
                // explicitly sets the key.
                var shouldBeInitialized = true
                // Falls back to the given context when applicationContext is null.
                val sharedPreferences: SharedPreferences = (context.applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)
                if (!sharedPreferences.getBoolean("proxy_notification_initialized", false)) {
                    try {
                        val appContext: Context = context.applicationContext
                        val packageManager = appContext.packageManager
                        if (packageManager != null) {
                            val applicationInfo = packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                            if (applicationInfo != null) {
                                val bundle = applicationInfo.metaData
                                if (bundle != null && bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    shouldBeInitialized = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                                }
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {}
                    // Below Android Q no proxy setup is done; the built task is discarded either
                    // way, so callers here never wait on it.
                    if (!PlatformVersion.isAtLeastQ()) {
                        Tasks.forResult(null as Void?)
                    } else {
                        val taskCompletionSource = TaskCompletionSource<Void>()
                        z.a(context, shouldBeInitialized, taskCompletionSource)
                        taskCompletionSource.task
                    }
                }
            }
            2 -> u7.d((d as u7))
            3 -> StandardTimer.b((d as Timer.Listener))
            else -> {
                // Forwards the launching intent's extras and data so deep links survive the splash
                // screen.
                val activity = d as SplashActivity
                val intent = Intent(activity, WelcomeActivityAnim::class.java)
                // The logo is the shared element, named "icon_app", so the next screen must tag
                // its view with the same name for the transition to match.
                val options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity, androidx.core.util.Pair.create(activity.binding.logoImage, "icon_app"))
                activity.intent?.extras?.let { intent.putExtras(it) }
                activity.intent?.data?.let { intent.data = it }
                activity.startActivity(intent, options.toBundle())
            }
        }
    }

}

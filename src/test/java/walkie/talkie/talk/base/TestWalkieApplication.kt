package walkie.talkie.talk.base

import android.app.Activity
import android.app.Instrumentation
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.google.firebase.auth.FirebaseAuth
import walkie.talkie.talk.billingrepo.BillingClientLifecycle
import walkie.talkie.talk.billingrepo.localdb.LocalBillingDb
import walkie.talkie.talk.repository.local.LocalPreferences

/**
 * Robolectric uses this in place of WalkieApplication in tests (its Test* naming rule): it starts
 * the backend replacement once per run and points the app's base URL settings at it, then runs the
 * real startup, waiting for its sign-in.
 */
class TestWalkieApplication : WalkieApplication() {
    override fun onCreate() {
        // Reading the lazy value starts the server once per JVM and sets the URL properties before
        // super.onCreate reads the settings.
        backendUrl
        // Screens a previous test left open end with it, as they would with its process.
        val instrumentation = Instrumentation()
        // Each callback runs in runCatching, so one failing screen doesn't stop the others from
        // closing.
        leftOpen.filterNot { it.isDestroyed }.forEach { activity ->
            runCatching { instrumentation.callActivityOnPause(activity) }
            runCatching { instrumentation.callActivityOnStop(activity) }
            runCatching { instrumentation.callActivityOnDestroy(activity) }
        }
        leftOpen.clear()
        // A new process's lifecycle, with no counts, observers or pending events from the previous
        // test; Robolectric starts no manifest providers, so androidx.startup's is started here.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        fun field(name: String) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field("mHandler").get(owner) as Handler?)?.removeCallbacksAndMessages(null)
        // The values of a process that has started nothing yet: zero counters, pause and stop
        // already sent, a new registry.
        mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true,
            "mRegistry" to LifecycleRegistry(owner)).forEach { (name, value) -> field(name).set(owner, value) }
        InitializationProvider().attachInfo(this, packageManager.getProviderInfo(
            ComponentName(this, InitializationProvider::class.java), PackageManager.GET_META_DATA))
        // Tracks every screen created so the next test's onCreate can close those still open.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { leftOpen.add(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) { leftOpen.remove(activity) }
        })
        // A new process on a device, with an account that bought nothing: no billing singletons or
        // purchases left from the previous test.
        BillingClientLifecycle.instance = null
        LocalBillingDb.instance = null
        BillingClient.testClearPurchases()
        // The view-model factory keeps the first Application it is given; give it this one.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // Runs only after every reset above, so the real startup sees a fresh process.
        super.onCreate()
        // Tests start once the startup's sign-in is done, so a test's own sign-in isn't overtaken by it.
        val end = System.currentTimeMillis() + 15_000
        // Waits at most 15 s and doesn't fail on timeout. A test that needs the sign-in finds out
        // by itself.
        while (System.currentTimeMillis() < end && !signedIn()) Thread.sleep(20)
    }

    private fun signedIn(): Boolean {
        val user = LocalPreferences.getUser() ?: return false
        return FirebaseAuth.getInstance().currentUser?.uid == user.uid
    }

    companion object {
        /**
         * Lives in the companion, so it outlasts each test's Application instance.
         */
        private val leftOpen = mutableSetOf<Activity>()
        val backend = BackendServer()
        /**
         * lazy makes start() run once per JVM, however many Applications are created.
         */
        val backendUrl: String by lazy {
            backend.start().also {
                System.setProperty("walkie.api.base_url", it)
                System.setProperty("walkie.dns.base_url", it)
            }
        }
    }
}

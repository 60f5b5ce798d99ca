package walkie.talkie.talk.base

import backend.BackendServer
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
        backendUrl
        // A new process on a device: no billing singletons left from the previous test's app.
        BillingClientLifecycle.instance = null
        LocalBillingDb.instance = null
        super.onCreate()
        // Tests start once the startup's sign-in is done, so a test's own sign-in isn't overtaken by it.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && !signedIn()) Thread.sleep(20)
    }

    private fun signedIn(): Boolean {
        val user = LocalPreferences.getUser() ?: return false
        return FirebaseAuth.getInstance().currentUser?.uid == user.uid
    }

    companion object {
        val backend = BackendServer()
        val backendUrl: String by lazy {
            backend.start().also {
                System.setProperty("walkie.api.base_url", it)
                System.setProperty("walkie.dns.base_url", it)
            }
        }
    }
}

package walkie.talkie.talk.base

import backend.BackendServer

/**
 * Robolectric uses this in place of WalkieApplication in tests (its Test* naming rule): it starts
 * the backend replacement once per run and points the app's base URL settings at it, then runs the
 * real startup.
 */
class TestWalkieApplication : WalkieApplication() {
    override fun onCreate() {
        backendUrl
        super.onCreate()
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

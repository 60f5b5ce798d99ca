package walkie.talkie.talk.repository

import walkie.talkie.talk.repository.model.User
import walkie.talkie.talk.repository.remote.ApiService
import walkie.talkie.talk.repository.remote.Response
import walkie.talkie.talk.repository.local.LocalPreferences

/**
 * The app's access to its backend; RemoteApiFactory.getInstance builds the one instance.
 */
class LocalRepository(val api: ApiService) : Repository {

    /**
     * Asks the backend for this install's user (tokens included), keyed by the device id.
     */
    suspend fun fetchUser(): Response<User> = api.secretToken(mapOf("deviceId" to LocalPreferences.getString("device_id", "")))
}

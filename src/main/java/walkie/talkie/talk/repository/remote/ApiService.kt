/*
 * Retrofit interface for three POST endpoints. Each sends a JSON map body and suspends for the
 * reply: two get a status-only EmptyResponse, and one gets a User.
 */
package walkie.talkie.talk.repository.remote

import retrofit2.http.Body
import retrofit2.http.POST
import walkie.talkie.talk.repository.model.User

interface ApiService {

    @POST("device/api/v1/devices")
    suspend fun registerDevice(@Body data: Map<String, @JvmSuppressWildcards Any?>): EmptyResponse

    @POST("push/api/v1/push/app/event")
    suspend fun pushEvent(@Body data: Map<String, @JvmSuppressWildcards Any?>): EmptyResponse

    @POST("auth/api/v1/tokens/provider/secret")
    suspend fun secretToken(@Body data: Map<String, @JvmSuppressWildcards Any?>): Response<User>
}

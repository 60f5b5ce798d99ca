package walkie.talkie.talk.repository.remote

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The host name goes out as the "name" query parameter of GET resolve.
 */
interface IpResolverApi {

    /**
     * Suspends until the DNS-over-HTTPS answer comes back.
     */
    @GET("resolve")
    suspend fun resolve(@Query("name") hostName: String): IpResponse
}

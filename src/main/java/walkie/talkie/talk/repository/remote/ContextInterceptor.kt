/*
 * Adds caching rules to OkHttp responses based on connectivity. A response that already has
 * Cache-Control passes through unchanged. Otherwise an online device gets a five-minute max-age,
 * and an offline one gets only-if-cached with a long max-stale. Any exception is turned into the
 * error response from RemoteApiFactory.
 */
package walkie.talkie.talk.repository.remote

import android.content.Context
import android.net.ConnectivityManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ContextInterceptor(private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val appContext: Context = context
        return try {
            val request: Request = chain.request()
            val response: Response = chain.proceed(request)
            // Caching rules from the server take precedence over the defaults below.
            if (response.headers.names().contains("Cache-Control")) {
                response.newBuilder().build()
            } else {
                val connManager: ConnectivityManager? =
                    appContext.getSystemService("connectivity") as? ConnectivityManager
                val networkInfo =
                    connManager?.activeNetworkInfo
                // A missing connectivity service or no active network counts as offline.
                val isConnected: Boolean = networkInfo?.isConnected ?: false

                if (isConnected) {
                    response.newBuilder()
                        .header("Cache-Control", "public, max-age=300")
                        .build()
                } else {
                    // 2419200 seconds allows 28 days of staleness while offline.
                    response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=2419200")
                        .build()
                }
            }
        } catch (e: Exception) {
            RemoteApiFactory.errorResponse(e, chain.request())
        }
    }
}

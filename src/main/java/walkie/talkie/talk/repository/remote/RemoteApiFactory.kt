/*
 * Builds Retrofit clients for the backend and for DNS-over-HTTPS lookups, and keeps one shared
 * LocalRepository over the backend client. getInstance creates the backend client and then the
 * repository under a lock, so later calls return the same objects; createDnsApi builds a new
 * client on every call. errorResponse and httpErrorResponse turn exceptions and HTTP errors into
 * status-200 responses whose JSON body carries the real code. Retrofit then hands them to the
 * converter like any success, and the failure is read from the body's code field.
 */
package walkie.talkie.talk.repository.remote

import android.content.Context
import com.ihsanbal.logging.LoggingInterceptor
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.platform.Platform
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.repository.LocalRepository
import walkie.talkie.talk.utils.MoshiProvider
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

object RemoteApiFactory {

    @Volatile
    @JvmField
    var repository: LocalRepository? = null

    /**
     * getInstance reuses this field when it is already set, so a client assigned here before the
     * first call is the one the repository gets.
     */
    @Volatile
    @JvmField
    var castboxApi: ApiService? = null

    @Volatile
    @JvmField
    var dnsApi: IpResolverApi? = null

    /** The backend's base URL: system property walkie.api.base_url, else the product's server. */
    private val apiBaseUrl: String
        get() = System.getProperty("walkie.api.base_url", "https://saas.castbox.fm/")

    /** The DNS-over-HTTPS base URL: system property walkie.dns.base_url, else Google's. */
    private val dnsBaseUrl: String
        get() = System.getProperty("walkie.dns.base_url", "https://dns.google.com/")

    /**
     * The one LocalRepository, built on first use with the Castbox client.
     */
    @JvmStatic
    fun getInstance(context: Context): LocalRepository =
        repository ?: synchronized(this) {
            // Second check inside the lock: when two threads both saw null, the one that waited
            // finds the repository the first built and returns it. The context is used only if no
            // backend client exists yet.
            repository ?: LocalRepository(castboxApi ?: createCastboxApi(context).also { castboxApi = it })
                .also { repository = it }
        }

    /**
     * Each call builds a fresh OkHttp client and Retrofit proxy and caches nothing. Requests pass
     * ContextInterceptor, then the logger, and use OkHttp's default dispatcher, DNS and timeouts.
     */
    fun createDnsApi(context: Context): IpResolverApi {
        val retrofitBuilder = Retrofit.Builder()
        // The system property is read again on each call; Retrofit rejects a base URL whose path
        // does not end in "/", so an override must keep the trailing slash.
        retrofitBuilder.baseUrl(dnsBaseUrl)

        // 创建 OkHttp 客户端
        val okHttpBuilder = OkHttpClient.Builder()

        // 添加其他拦截器
        okHttpBuilder.addInterceptor(ContextInterceptor(context))

        // 创建日志拦截器并设置日志级别
        val logConfig = LoggingInterceptor.Builder()
            .loggable(false)
            .log(Platform.INFO)
            .request("Request")
            .response("Response")

        // Application interceptors run in the order added, so the logger sees the request as
        // ContextInterceptor left it.
        okHttpBuilder.addInterceptor(logConfig.build())

        // The cast throws ClassCastException unless the application context is a
        // WalkieApplication, so this method requires that Application class.
        val application = context.applicationContext as WalkieApplication
        retrofitBuilder.client(okHttpBuilder.build())
        // Both clients share the MoshiProvider instance, so adapters registered there apply to DNS
        // and backend replies alike.
        retrofitBuilder.addConverterFactory(
            MoshiConverterFactory.create(MoshiProvider.moshi)
        )

        return retrofitBuilder.build().create(IpResolverApi::class.java)
    }

    /**
     * API实例工厂方法
     * @param context 上下文对象
     * @return ApiService实例
     */
    fun createCastboxApi(context: Context): ApiService {
        // Like createDnsApi, every call builds a new client; getInstance keeps the first one it
        // creates in the shared field.
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(apiBaseUrl)

        // 创建 OkHttp 客户端
        val okHttpBuilder = OkHttpClient.Builder()

        // Each setter applies the new limit to calls already queued.
        val dispatcher = Dispatcher()
        // Up to 128 enqueued calls run at once in total and 10 per host; the rest wait in the
        // dispatcher's queue. Synchronous execute() calls are not counted against these limits.
        dispatcher.maxRequests = 128
        dispatcher.maxRequestsPerHost = 10
        okHttpBuilder.dispatcher(dispatcher)

        // Host names resolve through NetworkEventListener (an okhttp3.Dns with fallbacks).
        val eventListener = NetworkEventListener()
        okHttpBuilder.dns(eventListener)

        // 设置超时时间
        okHttpBuilder.connectTimeout(20L, TimeUnit.SECONDS)
        // Read and write limits apply to each wait for bytes, not to the whole call, so a slow but
        // steady transfer can take longer than 30 s.
        okHttpBuilder.readTimeout(30L, TimeUnit.SECONDS)
        okHttpBuilder.writeTimeout(30L, TimeUnit.SECONDS)

        // 添加其他拦截器
        okHttpBuilder.addInterceptor(ContextInterceptor(context))
        // Order matters: ContextInterceptor, then AuthInterceptor, then the logger, so logging
        // shows the request as both earlier interceptors left it.
        okHttpBuilder.addInterceptor(AuthInterceptor())

        // 创建日志拦截器并设置日志级别
        val logConfig = LoggingInterceptor.Builder()
            .loggable(false)
            .log(Platform.INFO)
            .request("Request")
            .response("Response")

        okHttpBuilder.addInterceptor(logConfig.build())

        // The same WalkieApplication precondition as in createDnsApi applies here.
        val application = context.applicationContext as WalkieApplication
        retrofitBuilder.client(okHttpBuilder.build())
        retrofitBuilder.addConverterFactory(
            MoshiConverterFactory.create(MoshiProvider.moshi)
        )

        return retrofitBuilder.build().create(ApiService::class.java)
    }

    /**
     * 错误响应处理
     * @param e 异常对象
     * @param request 请求对象
     * @return 错误响应
     */
    @Throws(UnsupportedEncodingException::class)
    fun errorResponse(e: Exception, request: Request): Response {
        // The logged line includes the full request URL, query string and all.
        timber.log.Timber.e(e, "Exception from Http layer. ${request.url}")
        val message = e.message
        // The message is URL-encoded, so quotes and backslashes become %22 and %5C and cannot
        // break the hand-built JSON. Spaces become "+": the message "no route" gives msg
        // "no+route", and a null message gives an empty msg.
        val encodedMessage = if (Charset.isSupported("UTF-8")) {
            URLEncoder.encode(message ?: "", "UTF-8")
        } else {
            @Suppress("DEPRECATION")
            URLEncoder.encode(message ?: "")
        }
        // The status is 200 with code -1 in the body. Retrofit treats any 2xx as success and
        // passes the body to Moshi, so the failure arrives as a parsed object rather than an
        // exception.
        val body = """{"code": -1, "msg": """" + encodedMessage + """", "data": null}"""
        val builder = Response.Builder()
        builder.code(200)
        builder.request(request)
        builder.protocol(Protocol.HTTP_1_1)
        builder.message("Response.error()")
        // A null media type attaches no Content-Type, and the string is written as UTF-8.
        builder.body(body.toResponseBody(null))
        return builder.build()
    }

    /**
     * HTTP错误响应处理
     * @param response HTTP响应
     * @return 处理后的响应
     */
    fun httpErrorResponse(response: Response): Response {
        // The status is not checked here; whatever response is passed in is rewritten.
        timber.log.Timber.i("Http Error: ${response.request.url} ${response.code}")
        // Example: a 404 with message "Not Found" becomes HTTP 200 with body {"code": 404, "msg":
        // "Not Found", "data": null}. Unlike in errorResponse, the message goes in unencoded.
        val body = (
            """{"code": ${response.code}, "msg": """" + response.message + """", "data": null}"""
        ).toResponseBody(null)
        // The original body is closed so its connection is released; newBuilder keeps the request,
        // protocol and headers, and the body set below replaces the closed one.
        response.close()
        val builder = response.newBuilder()
        builder.code(200)
        builder.body(body)
        return builder.build()
    }


    /** The backend's base URL, for requests built outside Retrofit. */
    val baseUrl: String get() = apiBaseUrl
}

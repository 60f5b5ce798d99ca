package walkie.talkie.talk.repository.remote

import android.content.Context
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.repository.LocalRepository
import walkie.talkie.talk.utils.MoshiProvider
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

/**
 * Holds shared API clients and repository; each field is volatile so a value written on one thread
 * is seen by readers on others.
 */
object RemoteApiFactory {

    @Volatile
    @JvmField
    var repository: LocalRepository? = null

    @Volatile
    @JvmField
    var castboxApi: ApiService? = null

    @Volatile
    @JvmField
    var dnsApi: IpResolverApi? = null

    /**
     * Builds the DNS client with the context and logging interceptors only; unlike the Castbox
     * client it adds no AuthInterceptor and keeps default timeouts.
     */
    fun createDnsApi(context: Context): IpResolverApi {
        val retrofitBuilder = retrofit2.b0.b()
        retrofitBuilder.a("https://dns.google.com/")

        // 创建 OkHttp 客户端
        val okHttpBuilder = okhttp3.b0.a()

        // 添加其他拦截器
        okHttpBuilder.a(ContextInterceptor(context))

        // 创建日志拦截器并设置日志级别
        val logConfig = com.ihsanbal.logging.a.a_2()
        logConfig.a = false
        logConfig.b = 4
        logConfig.c = "Request"
        logConfig.d = "Response"

        okHttpBuilder.a(com.ihsanbal.logging.a(logConfig))

        val application = context.applicationContext as WalkieApplication
        retrofitBuilder.b = okhttp3.b0(okHttpBuilder)
        retrofitBuilder.d.add(
            retrofit2.converter.moshi.a(MoshiProvider.getMoshi())
        )

        return retrofitBuilder.b().b(IpResolverApi::class.java)
    }

    /**
     * API实例工厂方法
     * @param context 上下文对象
     * @return ApiService实例
     */
    fun createCastboxApi(context: Context): ApiService {
        val retrofitBuilder = retrofit2.b0.b()
        retrofitBuilder.a("https://saas.castbox.fm/")

        // 创建 OkHttp 客户端
        val okHttpBuilder = okhttp3.b0.a()

        // Each dispatcher field is written under the dispatcher's own lock, and b() is called
        // after each write so the new value applies.
        val dispatcher = okhttp3.p()
        synchronized(dispatcher) {
            dispatcher.a = 128
        }
        dispatcher.b()
        synchronized(dispatcher) {
            dispatcher.b = 10
        }
        dispatcher.b()
        okHttpBuilder.a = dispatcher

        val eventListener = NetworkEventListener()
        // D is cleared only when the listener really changes, so reusing the same listener keeps
        // it.
        if (eventListener != okHttpBuilder.l) {
            okHttpBuilder.D = null
        }
        okHttpBuilder.l = eventListener

        // 设置超时时间
        okHttpBuilder.y = okhttp3.internal.c.b(20L, TimeUnit.SECONDS)
        okHttpBuilder.b(30L, TimeUnit.SECONDS)
        okHttpBuilder.A = okhttp3.internal.c.b(30L, TimeUnit.SECONDS)

        // 添加其他拦截器
        okHttpBuilder.a(ContextInterceptor(context))
        // AuthInterceptor runs after ContextInterceptor because interceptors run in the order they
        // are added.
        okHttpBuilder.a(AuthInterceptor())

        // 创建日志拦截器并设置日志级别
        val logConfig = com.ihsanbal.logging.a.a_2()
        logConfig.a = false
        logConfig.b = 4
        logConfig.c = "Request"
        logConfig.d = "Response"

        okHttpBuilder.a(com.ihsanbal.logging.a(logConfig))

        val application = context.applicationContext as WalkieApplication
        retrofitBuilder.b = okhttp3.b0(okHttpBuilder)
        retrofitBuilder.d.add(
            retrofit2.converter.moshi.a(MoshiProvider.getMoshi())
        )

        return retrofitBuilder.b().b(ApiService::class.java)
    }

    /**
     * 错误响应处理
     * @param e 异常对象
     * @param request 请求对象
     * @return 错误响应
     */
    @Throws(UnsupportedEncodingException::class)
    fun errorResponse(e: Exception, request: okhttp3.d0): okhttp3.i0 {
        // Turns a transport exception into a synthetic 200 response, so callers parse one JSON
        // shape; code -1 marks a local failure rather than a server status.
        timber.log.a.b.d(e, "Exception from Http layer. ${request.a.i()}")
        val message = e.message
        // A null message becomes an empty string. URL encoding turns "a b" into "a+b" and quotes
        // into %22, so the text cannot break the JSON string.
        val encodedMessage = if (Charset.isSupported("UTF-8")) {
            URLEncoder.encode(message ?: "", "UTF-8")
        } else {
            @Suppress("DEPRECATION")
            URLEncoder.encode(message ?: "")
        }
        val body = """{"code": -1, "msg": """" + encodedMessage + """", "data": null}"""
        val builder = okhttp3.i0.a()
        builder.c = 200
        builder.a = request
        builder.b = okhttp3.c0.HTTP_1_1
        builder.d = "Response.error()"
        builder.g = okhttp3.j0.b.a(body, null)
        return builder.a()
    }

    /**
     * HTTP错误响应处理
     * @param response HTTP响应
     * @return 处理后的响应
     */
    fun httpErrorResponse(response: okhttp3.i0): okhttp3.i0 {
        // Rewrites an HTTP error as a 200 response that keeps the real status in "code"; for
        // example, a 404 gives {"code": 404, ...}.
        timber.log.a.b("Http Error: ${response.c.a.i()} ${response.f}")
        val body = okhttp3.j0.b.a(
            """{"code": ${response.f}, "msg": """" + response.e_3 + """", "data": null}""",
            null
        )
        // The original response is closed before its builder is copied, and the copy gets the new
        // body in place of the old one.
        response.close()
        val builder = okhttp3.i0.a(response)
        builder.c = 200
        builder.g = body
        return builder.a()
    }

}

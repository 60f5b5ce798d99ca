// Stand-in for the app's backend REST API and the DNS-over-HTTPS resolver (neither can be had here):
// an in-memory server on 127.0.0.1 for devices, users and tokens, push events and channel user events
// (which keep the channels' documents and user counts in the Firestore stand-in).
package backend

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.net.InetAddress
import java.net.URLDecoder
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BackendServer {

    /** A user as the backend holds it; [token] is the latest access token issued to it. */
    data class User(val uid: String, val uidInt: Int, val secret: String, val token: String)

    /** A registered device: its id, its push token, the user who registered it and all its params. */
    data class Device(val deviceId: String, val deviceToken: String?, val uid: String, val params: Map<String, Any?>)

    data class PushEvent(val uid: String, val eventType: String?, val serverParams: String?, val appEventTime: String?,
                         val deviceData: Map<String, Any?>?)

    private val server = MockWebServer()
    private val moshi = Moshi.Builder().build()
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val lock = Any()
    private val usersByUid = LinkedHashMap<String, User>()
    private val uidsBySecret = HashMap<String, String>()
    private val uidsByToken = HashMap<String, String>()
    private val devicesById = LinkedHashMap<String, Device>()
    private val pushEventList = ArrayList<PushEvent>()
    private val channelEventsByChannel = LinkedHashMap<String, MutableList<String>>()
    private var nextUidInt = 100001

    val users: Map<String, User> get() = synchronized(lock) { LinkedHashMap(usersByUid) }
    val devices: Map<String, Device> get() = synchronized(lock) { LinkedHashMap(devicesById) }
    val pushEvents: List<PushEvent> get() = synchronized(lock) { ArrayList(pushEventList) }
    /** Per channel, the event types received in order ("enterChannel", "leaveChannel"). */
    val channelEvents: Map<String, List<String>> get() = synchronized(lock) {
        channelEventsByChannel.mapValuesTo(LinkedHashMap()) { ArrayList(it.value) }
    }

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
    }

    /** Starts on 127.0.0.1 and returns the base URL, ending in "/". */
    fun start(): String {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/").toString()
    }

    fun shutdown() = server.shutdown()

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return reply(400, envelope(400, "bad request", null))
        return when ("${request.method} ${url.encodedPath}") {
            "POST /auth/api/v1/tokens/provider/secret" -> issueToken(body(request))
            "POST /device/api/v1/devices" -> withUser(request) { registerDevice(it, body(request)) }
            "POST /push/api/v1/push/app/event" -> withUser(request) { recordPushEvent(it, body(request)) }
            "GET /app/channels/user/event", "POST /app/channels/user/event" ->
                recordChannelEvent(url.queryParameter("channel"), url.queryParameter("eventType"))
            "GET /resolve" -> resolve(url.queryParameter("name"), url.queryParameter("type"))
            else -> reply(404, envelope(404, "not found", null))
        }
    }

    /** Finds or creates the user for the request's secret (or device id) and issues fresh tokens. */
    private fun issueToken(params: Map<String, Any?>): MockResponse {
        val secret = (params["secret"] ?: params["deviceId"] ?: params["androidId"])?.toString()
            ?: return reply(400, envelope(400, "secret missing", null))
        val user = synchronized(lock) {
            val uid = uidsBySecret.getOrPut(secret) { UUID.randomUUID().toString().replace("-", "").take(28) }
            val token = UUID.randomUUID().toString()
            val old = usersByUid[uid]
            User(uid, old?.uidInt ?: nextUidInt++, secret, token).also {
                usersByUid[uid] = it
                uidsByToken[token] = uid
            }
        }
        val data = linkedMapOf<String, Any?>(
            "uid" to user.uid,
            "uidInt" to user.uidInt,
            "token" to user.token,
            "firebaseToken" to IssuedTokens.issue(user.uid)
        )
        return reply(200, envelope(0, "ok", data))
    }

    private fun registerDevice(user: User, params: Map<String, Any?>): MockResponse {
        val deviceId = params["deviceId"]?.toString()
            ?: return reply(400, envelope(400, "deviceId missing", null))
        synchronized(lock) {
            devicesById[deviceId] = Device(deviceId, params["deviceToken"]?.toString(), user.uid, params)
        }
        return reply(200, envelope(0, "ok", null))
    }

    @Suppress("UNCHECKED_CAST")
    private fun recordPushEvent(user: User, params: Map<String, Any?>): MockResponse {
        synchronized(lock) {
            pushEventList += PushEvent(user.uid, params["eventType"]?.toString(), params["serverParams"]?.toString(),
                params["appEventTime"]?.toString(), params["deviceData"] as? Map<String, Any?>)
        }
        return reply(200, envelope(0, "ok", null))
    }

    private fun recordChannelEvent(channel: String?, eventType: String?): MockResponse {
        if (channel.isNullOrEmpty() || eventType.isNullOrEmpty()) {
            return reply(400, envelope(400, "channel and eventType required", null))
        }
        synchronized(lock) {
            channelEventsByChannel.getOrPut(channel) { ArrayList() } += eventType
            countUser(channel, eventType)
        }
        return reply(200, envelope(0, "ok", null))
    }

    /**
     * Keeps the channel's document in Firestore (secret names under `secrets`): created with its name
     * when missing, its user_count raised on enter and lowered on leave.
     */
    private fun countUser(channel: String, eventType: String) {
        val change = when (eventType) {
            "enterChannel" -> 1L
            "leaveChannel" -> -1L
            else -> return
        }
        val doc = FirebaseFirestore.getInstance().collection(if (channel.startsWith("_")) "secrets" else "channels")
            .document(channel)
        val snapshot = Tasks.await(doc.get())
        // Clamped at 0, so a leave without an enter writes 0 rather than -1.
        val count = maxOf(0L, (snapshot.getLong("user_count") ?: 0L) + change)
        if (snapshot.exists()) doc.update("user_count", count) else doc.set(mapOf("name" to channel, "user_count" to count))
    }

    /** Google DNS JSON shape; every A query resolves to 127.0.0.1, other types get no answer. */
    private fun resolve(name: String?, type: String?): MockResponse {
        if (name.isNullOrEmpty()) return reply(400, mapOf("Status" to 1))
        val fqdn = if (name.endsWith(".")) name else "$name."
        val result = linkedMapOf<String, Any?>("Status" to 0, "Question" to listOf(mapOf("name" to fqdn, "type" to 1)))
        if (type == null || type.equals("A", ignoreCase = true) || type == "1") {
            // Every name, real or not, resolves here, so each host the app looks up through this
            // resolver reaches this server, with a TTL of 300 s.
            result["Answer"] = listOf(linkedMapOf("name" to fqdn, "type" to 1, "TTL" to 300, "data" to "127.0.0.1"))
        }
        return reply(200, result)
    }

    /** Runs [block] for the user whose access token is in X-ACCESS-TOKEN, else answers 401. */
    private fun withUser(request: RecordedRequest, block: (User) -> MockResponse): MockResponse {
        val token = request.getHeader("X-ACCESS-TOKEN")
        val user = synchronized(lock) { token?.let { uidsByToken[it] }?.let { usersByUid[it] } }
            ?: return reply(401, envelope(401, "unauthorized", null))
        return block(user)
    }

    /** The request body as a map: JSON object, or form fields. */
    private fun body(request: RecordedRequest): Map<String, Any?> {
        val text = request.body.readUtf8()
        if (text.isBlank()) return emptyMap()
        if (request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
            return text.split("&").filter { it.isNotEmpty() }.associate {
                val key = it.substringBefore("=")
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
            }
        }
        return mapAdapter.fromJson(text) ?: emptyMap()
    }

    private fun envelope(code: Int, msg: String, data: Any?) = linkedMapOf("code" to code, "msg" to msg, "data" to data)

    private fun reply(status: Int, json: Map<String, Any?>): MockResponse =
        MockResponse().setResponseCode(status)
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(moshi.adapter<Any>(Any::class.java).serializeNulls().toJson(json))
}

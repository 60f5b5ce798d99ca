/*
 * Sends one push event carrying device data, the event type, the caller's server parameters and a
 * local timestamp. Code 0 ends the call, and any code other than 401 is dropped without logging.
 * On 401 the stored user is cleared, refetched and saved, and the event is rebuilt and sent once
 * more. A second failure is reported to EventTracker, and the shared counter limits refetches to
 * two per process.
 */
package walkie.talkie.talk.push

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.repository.local.LocalPreferences

suspend fun sendPushEventCoroutine(context: Context, eventType: String, serverParams: String) {
    val applicationContext: Context = context.applicationContext
    // Requires the application object to be a WalkieApplication; any other type throws
    // ClassCastException.
    val app = applicationContext as WalkieApplication
    val deviceToken = LocalPreferences.getString("device_token", "") ?: ""
    val repository = app.repository

    val params = mapOf(
        "deviceData" to DeviceDataBuilder.buildDeviceData(context, deviceToken),
        "eventType" to eventType,
        "serverParams" to serverParams,
        "appEventTime" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ",
            Locale.US).format(Date())
    )
    Timber.d("push event params: $params")

    val response = repository.api.pushEvent(params)
    if (response.code == 0) {
        Timber.d("syncDeviceToken success")
        return
    }
    if (response.code != 401) {
        return
    }
    // 鉴权失败（401）时，最多重新获取两次用户信息后重发
    if (DeviceDataBuilder.syncRetryCount >= 2) {
        return
    }
    DeviceDataBuilder.syncRetryCount++
    Timber.d("syncDeviceToken fail 401")
    LocalPreferences.setUser(null)
    val getUserRes = repository.fetchUser()
    if (getUserRes.code != 0) {
        return
    }
    LocalPreferences.setUser(getUserRes.data)

    // Rebuilt so that the uid reflects the refreshed user and the timestamp is current.
    val resendParams = mapOf(
        "deviceData" to DeviceDataBuilder.buildDeviceData(context, deviceToken),
        "eventType" to eventType,
        "serverParams" to serverParams,
        "appEventTime" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ",
                Locale.US).format(Date())
    )
    val res2 = repository.api.pushEvent(resendParams)

    if (res2?.code != 0) {
        EventTracker.logEvent("pushEventError", null,
                "${res2?.code} : ${res2?.msg}")
    }
}

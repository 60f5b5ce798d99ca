/*
 * Saves a push device token locally and registers it with the backend through the repository API.
 * A 401 reply, while the application's syncRetryCount is below 2, clears the saved user, fetches
 * it again and registers once more. Any throwable is caught and only its stack trace printed.
 */
package walkie.talkie.talk.base

import walkie.talkie.talk.push.DeviceDataBuilder
import walkie.talkie.talk.repository.local.LocalPreferences

internal suspend fun syncDeviceToken(token: String, application: WalkieApplication) {
    try {
        // 注册设备
        LocalPreferences.putString("device_token", token)
        val params = DeviceDataBuilder.buildDeviceData(application, token)
        val baseResp = application.repository.api.registerDevice(params)
        if (baseResp.code == 0) {
            timber.log.Timber.d("syncDeviceToken success")
        } else if (baseResp.code == 401 && application.syncRetryCount < 2) {
            // The counter lives on the application, so it caps refresh attempts across calls, not
            // just within this one.
            application.syncRetryCount += 1
            timber.log.Timber.d("syncDeviceToken fail 401")
            // 尝试刷新token并重试一次
            LocalPreferences.saveUser(null)
            val userResp = application.repository.fetchUser()
            if (userResp.code == 0) {
                LocalPreferences.saveUser(userResp.data)
                // Device data is built again after the new user is saved rather than reusing
                // params; the retry's response code is not inspected.
                val retryParams = DeviceDataBuilder.buildDeviceData(application, token)
                application.repository.api.registerDevice(retryParams)
            }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

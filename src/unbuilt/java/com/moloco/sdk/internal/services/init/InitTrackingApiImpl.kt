/*
 * Sends one tracking ping per init response: the region picks the host, and the package name,
 * success flag and any failure code become query parameters. The request is handed to a persistent
 * transport.
 */
package com.moloco.sdk.internal.services.init

import android.net.Uri
import com.moloco.sdk.internal.ApiResult
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport
import proto.Init

internal class InitTrackingApiImpl(
    private val packageName: String,
    persistentHttpRequest: PersistentHttpRequest
): InitStepRunner {
    private val trackingUrlTemplate: String = "https://noti-{{region}}.adsmoloco.com/molocosdk/init"
    private val persistentTransport: PersistentTransport = persistentHttpRequest

    override fun trackInitResponse(result: ApiResult<Unit, Int>, region: Init.SDKInitResponse.Region) {
        try {
            // ASIA and INDIA share the asia host. Any other region value maps to null.
            val regionCode = when (region) {
                Init.SDKInitResponse.Region.US -> "us"
                Init.SDKInitResponse.Region.EU -> "eu"
                Init.SDKInitResponse.Region.ASIA, Init.SDKInitResponse.Region.INDIA -> "asia"
                else -> null
            }

            // Unmapped regions send nothing.
            if (regionCode == null) return

            val trackingUrl = Uri.parse(trackingUrlTemplate.replace("{{region}}", regionCode)).buildUpon()
                .appendQueryParameter("package_name", packageName)
                .appendQueryParameter("status", if (result is ApiResult.Success) "true" else "false")

            val finalUri = (if (result is ApiResult.Failure && result.errorCode != null) {
                trackingUrl.appendQueryParameter("err_code", result.errorCode.toString())
            } else {
                trackingUrl
            }).build()

            persistentTransport.send(finalUri.toString())
        } catch (e: Exception) {
            // Parse and transport exceptions are only logged, so tracking never fails the caller.
            MolocoLogger.error("InitTrackingApiImpl", "invoke()", e)
        }
    }
}

package com.draratix.android.sdk.om

import android.content.Context
import com.draratix.android.sdk.network.NetworkResult
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.withContext

/**
 * This task returns the open measurement sdk js library from the disk cache if it is there.
 * Otherwise it fetches the library over the network and, if successfully fetched, writes it to
 * the disk cache and returns the contents.
 * @param url url from where the asset should be fetched from over the network
 */
internal class FetchOmSdkJsLibrary(
    private val url: String,
    private val controller: OpenMeasurementController,
    private val context: Context
) {

    /**
     * Returns null only when there is no cached copy and the network fetch does not succeed.
     */
    suspend fun fetch(): String? {

        // Only the text after the last slash names the cache file, so "a/b/omsdk.js" is cached as
        // "omsdk.js"; a url with no slash is used whole.
        val filename = url.substringAfterLast("/")

        withContext(controller.ioDispatcher) {
            OpenFileTask(context, filename).open()
        }.apply {
            if (exists()) {
                // This return leaves fetch itself, not just the apply block, so a cached copy
                // skips the network call.
                return readText()
            }
        }

        return when (val omSdkJsLibrary = controller.networkClient.fetch(url)) {
            is NetworkResult.Success -> {
                val contents = omSdkJsLibrary.value
                withContext(controller.ioDispatcher) {
                    // Written only after a successful fetch, so a failed call never replaces the
                    // cached copy.
                    PutFileToDiskTask(context, filename, contents).put()
                }
                contents
            }
            else -> {
                // Every non-success result ends here and is logged with the url.
                DraraTixLog.e("Error with network call to fetch OM SDK js library. $url")
                null
            }
        }
    }
}

package com.draratix.android.sdk.om

import kotlinx.coroutines.withContext

/**
 * Fetches the Open Measurement SDK library js file on the IO coroutine dispatcher and stores it in
 * [OpenMeasurementController.jsLibrary]. If the library could not be fetched, it is set to null.
 */
internal class InitializeOpenMeasurement(private val controller: OpenMeasurementController) {

    suspend fun initialize() {
        // The controller's fileName is passed as the url, so the cache file is named by its text
        // after the last slash.
        val omSdkJsString = withContext(controller.ioDispatcher) {
            FetchOmSdkJsLibrary(
                controller.fileName,
                controller,
                controller.context
            ).fetch()
        }
        // Overwrites any earlier value, including with null when the fetch fails.
        controller.jsLibrary = omSdkJsString
    }
}

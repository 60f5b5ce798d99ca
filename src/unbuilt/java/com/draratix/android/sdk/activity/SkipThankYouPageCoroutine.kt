/*
 * Reports completion for the controller's analytics reporting model, waiting at most 20 seconds,
 * then passes the result to a completion step on the main dispatcher; nothing happens when no
 * model is set.
 */
package com.draratix.android.sdk.activity

import com.draratix.android.sdk.analytics.AnalyticsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class SkipThankYouPageCoroutine(
    private val controller: DraraTixWebTrafficViewController
) {
    suspend fun skipThankYouPage() {
        controller.analyticReportingUrlModel?.let { analyticReportingUrlModel ->
            val skipThankYouResult = withTimeoutOrNull(20000) {
                controller.analyticsService.trackCompletion(
                    baseUrl = controller.baseUrl,
                    eventId = analyticReportingUrlModel.eventId,
                    impressionId = analyticReportingUrlModel.impressionId,
                    urls = analyticReportingUrlModel.urls
                )
            } ?: AnalyticsResult.Failure(444, "Timeout retrieving completion")

            withContext(Dispatchers.Main) {
                SkipThankYouPageCompletion(skipThankYouResult, controller)
            }
        }
    }
}

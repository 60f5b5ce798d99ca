package com.moloco.sdk.internal.adcap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds

/**
 * Internal Ad Cap implementation.
 * Handles daily and hourly caps.
 *
 * @param placementId - ID of placement in question.
 * @param adCapStorage - Storage to check currently used caps for the placement.
 */
class AdCapImpl(
    val placementId: String,
    val adCapStorage: com.moloco.sdk.internal.db.AdCapStorage,
    /**
     * Daily cap amount. When null, it is not enforced.
     */
    val dailyCap: Int?,
    /**
     * Hourly cap amount. When null, it is not enforced.
     */
    val hourlyCap: Int?,
) : AdCap {

    /**
     * @return number of remaining impressions until hitting the cap.
     * Returns null, if there is no limit.
     * Returns a number of ads that can still be shown.
     * If limit has been exceeded, returns 0.
     * If both hourly and daily caps are enforced, returns minimum of both.
     */
    override suspend fun getRemainingAds(): Int? {
        val remainingAds = getAdCap()

        // A null cap counts as 0 here, but this value is only returned when dailyCap is set;
        // negatives clamp to 0 once usage exceeds the cap, e.g. cap 5, used 7 gives 0.
        val dailyLeft = ((dailyCap ?: 0) - remainingAds.totalDaily).let { if (it < 0) 0 else it }
        val hourlyLeft = ((hourlyCap ?: 0) - remainingAds.totalHourly).let { if (it < 0) 0 else it }

        return when {
            // With both caps set the tighter one wins, e.g. daily 10 used 4 (6 left) and hourly 3
            // used 1 (2 left) gives 2.
            hourlyCap != null && dailyCap != null -> minOf(dailyLeft, hourlyLeft)
            dailyCap != null -> dailyLeft
            hourlyCap != null -> hourlyLeft
            else -> null
        }
    }

    /**
     * Retrieve current usage info. Replaces the DB record with defaults, if timestamps have expired.
     * Does NOT write on the DB.
     */
    suspend fun getAdCap(): com.moloco.sdk.internal.db.AdCapRecord {
        // No stored record means nothing has been shown yet, so a fresh record with defaults is
        // returned.
        val record = adCapStorage.get(placementId) ?: return com.moloco.sdk.internal.db.AdCapRecord(placementId)
        val now = System.currentTimeMillis()

        var totalDaily = record.totalDaily
        var sinceDaily = record.sinceDaily

        var totalHourly = record.totalHourly
        var sinceHourly = record.sinceHourly

        // A start time in the future or 24 hours or more in the past resets the daily window, so a
        // clock moved backwards cannot keep a count alive forever.
        if (sinceDaily != null && (sinceDaily > now || (now - sinceDaily).milliseconds >= 24.hours)) {
            totalDaily = 0
            sinceDaily = null
        }

        // Same reset rule as the daily window, with a one-hour span.
        if (sinceHourly != null && (sinceHourly > now || (now - sinceHourly).milliseconds >= 1.hours)) {
            totalHourly = 0
            sinceHourly = null
        }

        return com.moloco.sdk.internal.db.AdCapRecord(
            placementId,
            totalDaily,
            sinceDaily,
            totalHourly,
            sinceHourly,
        )
    }

    /**
     * Increments both daily and hourly counts.
     */
    override suspend fun incrementUsedAdCount() {
        // Storage writes run on the IO dispatcher so callers on the main thread are not blocked.
        withContext(Dispatchers.IO) {
            val time = System.currentTimeMillis()

            adCapStorage.setLastShown(placementId, time)
        }
    }
}

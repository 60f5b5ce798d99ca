/*
 * Turns a serialized calendar event into a map of calendar fields keyed by names such as "title",
 * "beginTime", "endTime" and "rrule", and rejects bad input with IllegalArgumentException.
 * toEventMap parses the string with CalendarEvent.parse and checks the required fields. It turns
 * each date into epoch milliseconds through the companion DateParser and builds a recurrence rule
 * text. Each BY part of that rule is rendered by a formatter object built with this mapper, which
 * checks the range of every value and throws on one outside it. DateParser keeps no state beyond a
 * fixed pattern list, so its calls need no particular order.
 */
package com.draratix.android.sdk.calendar

import com.draratix.android.sdk.api.data.CalendarEvent
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.Result
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

internal class CalendarEventMapper {

    /**
     * Returns a new map on each call, and optional fields that are null are left out rather than
     * stored as null. A failed parse, a missing title or start, an unreadable date, an unknown
     * frequency or an out-of-range recurrence value each ends in IllegalArgumentException, so
     * callers never receive a partial map.
     */
    @Throws(IOException::class)
    fun toEventMap(calEventString: String): HashMap<String, Any> {
        val map = hashMapOf<String, Any>()
        when (val calEventResult = CalendarEvent.parse(calEventString)) {
            is Result.Error -> {
                DraraTixLog.e("Unable to parse calendar event")
                throw IllegalArgumentException("Unable to parse calendar event")
            }
            is Result.Success -> {
                val calEvent = calEventResult.value

                // The event's title, not its description field, becomes the "title" entry.
                val description = calEvent.title
                val start = calEvent.start
                if (description == null || start == null) {
                    throw IllegalArgumentException("missing description or start fields")
                }
                map["title"] = description

                // An empty start string is rejected here before any parsing, while a non-empty but
                // unreadable one fails at the parse below.
                if (start.isEmpty()) {
                    throw IllegalArgumentException("calendar start is null")
                }
                val startDate =
                    DateParser.parseDate(start) ?: throw IllegalArgumentException(
                        "calendar start time is malformed"
                    )
                // Date.time is milliseconds since the epoch, and a start parsed without a zone is
                // read as UTC.
                map["beginTime"] = startDate.time

                val end = calEvent.end
                // The end is optional: null or empty means no "endTime" entry, but a non-empty end
                // that cannot be parsed still throws.
                if (!end.isNullOrEmpty()) {
                    val endDate =
                        DateParser.parseDate(end) ?: throw IllegalArgumentException(
                            "calendar end time is malformed"
                        )
                    map["endTime"] = endDate.time
                }

                calEvent.eventLocation?.let { map["eventLocation"] = it }
                calEvent.description?.let { map["description"] = it }
                calEvent.availability?.let {
                    // Only the exact lowercase text "transparent" maps to 1, and any other value,
                    // including "Transparent", maps to 0.
                    map["availability"] = if (it == "transparent") 1 else 0
                }
                // Pieces are appended in the order FREQ, INTERVAL, BY parts, UNTIL, and each ends
                // in a semicolon. For weekly, interval 2 and days [1], the text is
                // "FREQ=WEEKLY;INTERVAL=2;BYDAY=MO;". If frequency is null, nothing is appended,
                // until is ignored, and "rrule" is still stored.
                calEvent.recurrence?.let { recurrence ->
                    val rrule = StringBuilder()

                    recurrence.frequency?.let { frequency ->
                        val interval = recurrence.interval.takeIf { it > 0 } ?: -1
                        when (frequency) {
                            "daily" -> {
                                rrule.append("FREQ=DAILY;")
                                interval
                                    .takeIf { it != -1 }
                                    ?.let { rrule.append(("INTERVAL=$it;")) }
                            }
                            "weekly" -> {
                                rrule.append("FREQ=WEEKLY;")
                                interval
                                    .takeIf { it != -1 }
                                    ?.let { rrule.append(("INTERVAL=$it;")) }
                                // Weekly needs at least one day, and each value must be 0 to 6
                                // with 0 for Sunday, or DayOfWeekFormatter throws.
                                val days = recurrence.daysInWeek
                                if (days.isEmpty()) {
                                    throw IllegalArgumentException("invalid daysInWeek")
                                }
                                require(days.isNotEmpty()) { "must have at least 1 day of the week" }
                                rrule.append("BYDAY=${days.joinToString(transform = DayOfWeekFormatter(this))};")
                            }
                            "monthly" -> {
                                rrule.append("FREQ=MONTHLY;")
                                interval
                                    .takeIf { it != -1 }
                                    ?.let { rrule.append(("INTERVAL=$it;")) }
                                // Monthly needs at least one day, and DayOfMonthFormatter accepts
                                // 1 to 31 or -1 to -31 but throws on 0 or anything beyond.
                                val days = recurrence.daysInMonth
                                if (days.isEmpty()) {
                                    throw IllegalArgumentException("invalid daysInMonth")
                                }
                                require(days.isNotEmpty()) { "must have at least 1 day of the month" }
                                rrule.append("BYMONTHDAY=${days.joinToString(transform = DayOfMonthFormatter(this))};")
                            }
                            "yearly" -> {
                                rrule.append("FREQ=YEARLY;")
                                interval
                                    .takeIf { it != -1 }
                                    ?.let { rrule.append(("INTERVAL=$it;")) }
                                // Yearly needs neither days nor months, and each list adds its BY
                                // part only when non-empty, so a yearly rule can hold just FREQ
                                // and INTERVAL.
                                val daysOfYear = recurrence.daysInYear
                                if (daysOfYear.isNotEmpty()) {
                                    require(daysOfYear.isNotEmpty()) { "must have at least 1 day of the year" }
                                    rrule.append("BYYEARDAY=${daysOfYear.joinToString(transform = DayOfYearFormatter(this))};")
                                }
                                val months = recurrence.monthsInYear
                                if (months.isNotEmpty()) {
                                    require(months.isNotEmpty()) { "must have at least 1 month of the year" }
                                    rrule.append("BYMONTH=${months.joinToString(transform = MonthFormatter(this))};")
                                }
                            }
                            else -> throw IllegalArgumentException("unsupported frequency: $frequency")
                        }
                        // Until is parsed with the same patterns as start and end, then rewritten
                        // in the basic UTC form yyyyMMdd'T'HHmmss'Z'. A formatting exception is
                        // only logged, so formattedDate stays null and the throw below reports it
                        // as malformed.
                        recurrence.until?.let { expiration ->
                            val expirationDate = DateParser.parseDate(expiration)
                                ?: throw IllegalArgumentException("calendar recurrence expiration time is malformed")
                            var formattedDate: String? = null
                            try {
                                // A new formatter is built per use because SimpleDateFormat holds
                                // mutable state.
                                val expireFormat =
                                    SimpleDateFormat(
                                        "yyyyMMdd'T'HHmmss'Z'",
                                        Locale.US
                                    ).also { it.timeZone = TimeZone.getTimeZone("UTC") }
                                formattedDate = expireFormat.format(expirationDate)
                            } catch (e: Exception) {
                                DraraTixLog.e(e.message)
                            }
                            formattedDate?.let { date -> rrule.append("UNTIL=$date;") }
                                ?: throw IllegalArgumentException(
                                    "calendar recurrence " +
                                        "expiration time is malformed"
                                )
                        }
                    }
                    map["rrule"] = rrule.toString()
                }
            }
        }
        return map
    }

    companion object DateParser {
        /**
         * Returns null instead of throwing when no pattern fits, so each caller picks its own
         * error message. Each attempt builds a fresh parser in UTC with Locale.US, so patterns
         * without a zone read the text as UTC and the result does not depend on the device locale.
         */
        fun parseDate(date: String): Date? {
            var parsedDate: Date? = null
            var successfulPattern: String? = null
            // The first pattern that parses the input wins.
            for (pattern in DATE_PATTERNS) {
                try {
                    val parser =
                        SimpleDateFormat(
                            pattern,
                            Locale.US
                        ).also { it.timeZone = TimeZone.getTimeZone("UTC") }
                    // SimpleDateFormat.parse can succeed on a leading part of the text and ignore
                    // the rest, so the first pattern that matches a prefix wins even if later text
                    // is dropped.
                    parser.parse(date)?.let { candidate ->
                        parsedDate = candidate
                        successfulPattern = pattern
                    } ?: continue
                    break
                } catch (e: IllegalArgumentException) {
                    // try the next pattern
                } catch (e: ParseException) {
                    // try the next pattern
                }
            }
            parsedDate?.let { successfulPattern?.let { DraraTixLog.d("$date parsed with $it") } }
                ?: DraraTixLog.d("No parser for $date")
            return parsedDate
        }

        /**
         * Order matters because of that prefix matching: within each group, patterns with
         * milliseconds and zones come before shorter ones, otherwise a short pattern such as
         * "yyyy-MM-dd'T'HH:mm" would accept a longer input and lose its seconds and zone. X reads
         * ISO 8601 zones including a literal Z, while Z reads RFC 822 offsets such as +0100. The
         * groups cover dashed or compact dates combined with colon or compact times.
         */
        private val DATE_PATTERNS =
            listOf(
                "yyyy-MM-dd'T'HH:mm:ss.SSSX",
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                "yyyy-MM-dd'T'HH:mm:ssX",
                "yyyy-MM-dd'T'HH:mm:ssZ",
                "yyyy-MM-dd'T'HH:mmX",
                "yyyy-MM-dd'T'HH:mmZ",
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm",
                "yyyyMMdd'T'HH:mm:ss.SSSX",
                "yyyyMMdd'T'HH:mm:ss.SSSZ",
                "yyyyMMdd'T'HH:mm:ssX",
                "yyyyMMdd'T'HH:mm:ssZ",
                "yyyyMMdd'T'HH:mmX",
                "yyyyMMdd'T'HH:mmZ",
                "yyyyMMdd'T'HH:mm:ss.SSS",
                "yyyyMMdd'T'HH:mm:ss",
                "yyyyMMdd'T'HH:mm",
                "yyyy-MM-dd'T'HHmmss.SSSX",
                "yyyy-MM-dd'T'HHmmss.SSSZ",
                "yyyy-MM-dd'T'HHmmssX",
                "yyyy-MM-dd'T'HHmmssZ",
                "yyyy-MM-dd'T'HHmmX",
                "yyyy-MM-dd'T'HHmmZ",
                "yyyy-MM-dd'T'HHmmss.SSS",
                "yyyy-MM-dd'T'HHmmss",
                "yyyy-MM-dd'T'HHmm",
                "yyyyMMdd'T'HHmmss.SSSX",
                "yyyyMMdd'T'HHmmss.SSSZ",
                "yyyyMMdd'T'HHmmssX",
                "yyyyMMdd'T'HHmmssZ",
                "yyyyMMdd'T'HHmmX",
                "yyyyMMdd'T'HHmmZ",
                "yyyyMMdd'T'HHmmss.SSS",
                "yyyyMMdd'T'HHmmss",
                "yyyyMMdd'T'HHmm"
            )
    }
}

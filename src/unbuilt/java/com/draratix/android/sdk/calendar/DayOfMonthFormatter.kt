package com.draratix.android.sdk.calendar

/**
 * Day of month can be one of two values:
 * 1. 1-31 if the month has the corresponding day
 * 2. -1 to -31: a negative value indicates counting back from the last day of the month.
 * Day -1 is the last day of the month.
 */
internal class DayOfMonthFormatter(private val owner: CalendarEventMapper) : (Short) -> CharSequence {
    /**
     * Returns the number as text, e.g. -1 gives "-1". Zero and values beyond ±31 throw.
     */
    override fun invoke(dayOfMonth: Short): CharSequence = when {
        dayOfMonth == 0.toShort() || dayOfMonth < -31 || dayOfMonth > 31 -> throw IllegalArgumentException("invalid day of the month: $dayOfMonth")
        else -> dayOfMonth.toString()
    }
}

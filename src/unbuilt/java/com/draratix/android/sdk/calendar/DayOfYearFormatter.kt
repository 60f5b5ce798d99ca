package com.draratix.android.sdk.calendar

/*
 * Day of year can be one of two values:
 * 1. 1-366 if the year has the corresponding day
 * 2. -1 to -366: a negative value indicates counting back from the last day of the year.
 * Day -1 is the last day of the year.
 */
internal class DayOfYearFormatter(private val owner: CalendarEventMapper) :
    (Short) -> CharSequence {
    /**
     * Returns the number as text, e.g. -1 gives "-1" for the last day. Zero and values beyond ±366
     * throw.
     */
    override fun invoke(dayOfYear: Short): CharSequence = when {
        dayOfYear == 0.toShort() || dayOfYear < -366 || dayOfYear > 366 ->
            throw IllegalArgumentException("invalid day of the year: $dayOfYear")
        else -> dayOfYear.toString()
    }
}

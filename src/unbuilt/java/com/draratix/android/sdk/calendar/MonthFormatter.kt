package com.draratix.android.sdk.calendar

/**
 * Month of the year; 0 and values above 12 are rejected.
 */
internal class MonthFormatter(private val owner: CalendarEventMapper) :
    (Short) -> CharSequence {
    /**
     * Returns the month number as text, e.g. 12 gives "12". Zero and 13 or above throw.
     */
    override fun invoke(month: Short): CharSequence = when {
        month == 0.toShort() || month > 12 ->
            throw IllegalArgumentException("invalid month of the year: $month")
        else -> month.toString()
    }
}

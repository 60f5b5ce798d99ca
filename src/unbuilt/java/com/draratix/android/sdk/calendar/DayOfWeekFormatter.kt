package com.draratix.android.sdk.calendar

/**
 * Two characters representing the day of the week. SU MO TU WE TH FR SA
 */
internal class DayOfWeekFormatter(private val owner: CalendarEventMapper) : (Short) -> CharSequence {
    /**
     * 0 is Sunday through 6 Saturday, e.g. 3 gives "WE". Any other value throws.
     */
    override fun invoke(dayOfWeek: Short): CharSequence = when (dayOfWeek.toInt()) {
        0 -> "SU"
        1 -> "MO"
        2 -> "TU"
        3 -> "WE"
        4 -> "TH"
        5 -> "FR"
        6 -> "SA"
        else -> throw IllegalArgumentException("invalid day of the week: $dayOfWeek")
    }
}

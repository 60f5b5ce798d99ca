/*
 * Writes the date picked in a DatePickerDialog into the shared Calendar, formats it as yyyyMMdd,
 * and shows it in the edit screen's birthday label.
 */
package walkie.talkie.talk.user

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BirthdayDateSetListener(private val calendar: Calendar, private val activity: ProfileEditActivity) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // The picker's month is zero-based, like Calendar.MONTH, so it is passed through
        // unchanged. For example, 2001, month 0, day 5 becomes "20010105".
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DATE, day)
        val myFormat = "yyyyMMdd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        val birthday = sdf.format(calendar.time)

        activity.binding.labelText.text = birthday
    }
}

/*
 * Opens a date picker preset to the calendar's year, month and day, sending the chosen date to
 * BirthdayDateSetListener.
 */
package walkie.talkie.talk.user

import android.app.DatePickerDialog
import android.view.View
import java.util.Calendar
import java.util.Date

class BirthdayClickListener(private val calendar: Calendar, private val activity: ProfileEditActivity) : View.OnClickListener {

	override fun onClick(v: View?) {
        DatePickerDialog(
			activity,
			BirthdayDateSetListener(calendar, activity),
			calendar.get(Calendar.YEAR),
			calendar.get(Calendar.MONTH),
			calendar.get(Calendar.DATE)
				).apply {
            // Blocks future dates: the latest pickable day is now.
            datePicker.maxDate = Date().time
			}.show()
	}
}

package walkie.talkie.talk.views.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The birth date picker of the welcome age page; reports the chosen year, month and day. */
class DatePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Null until a listener is set; arguments are year, month, day in that order.
     */
    var onDateSelected: ((Int, Int, Int) -> Unit)? = null

    fun setOnDateSelectedListener(listener: (Int, Int, Int) -> Unit) {
        onDateSelected = listener
    }
}

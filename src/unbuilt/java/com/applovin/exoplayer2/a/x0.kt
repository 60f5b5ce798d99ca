/*
 * As an event callback, c 0 routes to a.j0 and any other c to DefaultAnalyticsCollector.a; as a
 * date picker listener, it shows the picked date and stores it on the welcome activity.
 */
package com.applovin.exoplayer2.a

import android.view.View
import android.widget.TextView
import com.applovin.exoplayer2.c.e
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import walkie.talkie.talk.R
import walkie.talkie.talk.WelcomeActivityPSNew
import walkie.talkie.talk.views.picker.DatePickerView
import walkie.talkie.talk.views.picker.base.BaseDatePickerView
import walkie.talkie.talk.views.picker.listener.PickerListener

class x0(@JvmField val c: Int, @JvmField val d: Any?, @JvmField val e: Any?) : com.applovin.exoplayer2.l.p.a<Any?>, ListenerSet.Event<Any?>, PickerListener {
    override fun invoke(value: Any?) {
        if (c == 0) a.j0(d as b.a?, e as e?, value as b?) else DefaultAnalyticsCollector.a(d as AnalyticsListener.EventTime?, e as Exception?, value as AnalyticsListener?)
    }

    override fun onDateSelected(pickerView: BaseDatePickerView, year: Int, month: Int, day: Int) {
        val view: View? = d as View?
        val activity: WelcomeActivityPSNew = e as WelcomeActivityPSNew
        val simpleDate: String = (pickerView as DatePickerView).getSelectedDate()
        // A null d skips only the label update; the age is still stored below.
        view?.findViewById<TextView>(R.id.bodyText_age)?.setText(simpleDate)
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // Calendar.MONTH is zero-based, so the month value is set as given and prints one higher:
        // a month of 0 formats as "01".
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        // Only the date fields are set; the time of day from getInstance is left out of the
        // yyyyMMdd output, and Locale.US keeps the digits ASCII on any device.
        activity.userAge = SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime())
    }
}

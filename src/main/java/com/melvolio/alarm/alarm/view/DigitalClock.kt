/*
 * Formats an hour and minute into the clock's two child TextViews. It follows the device's
 * 12/24-hour setting each time updateTime runs.
 */
package com.melvolio.alarm.alarm.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melvolio.alarm.R
import java.text.DateFormatSymbols
import java.util.Calendar

/** Shows a time of day in its digital_clock_time and digital_clock_am_pm children, in the user's 12/24-hour format. */
class DigitalClock @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun updateTime(hour: Int, minute: Int) {
        // Takes today's date and sets the given hour and minute. Only the time fields are read
        // below.
        val c = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }
        val is24 = DateFormat.is24HourFormat(context)
        findViewById<TextView>(R.id.digital_clock_time).text = DateFormat.format(if (is24) "kk:mm" else "h:mm", c)
        findViewById<TextView>(R.id.digital_clock_am_pm).apply {
            visibility = if (is24) View.GONE else View.VISIBLE
            // AM_PM is 0 or 1 and indexes the locale's am/pm strings. For example, hour 14 gives
            // 1, shown next to "2:00".
            text = DateFormatSymbols().amPmStrings[c.get(Calendar.AM_PM)]
        }
    }
}

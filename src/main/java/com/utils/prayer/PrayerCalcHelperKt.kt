/*
 * Averages two "H:mm" times on the current day and returns the midpoint as unpadded hour:minute,
 * so "13:30" and "14:00" give "13:45".
 */
package com.utils.prayer

import android.util.Log
import java.util.Calendar

fun calculateMiddleTime(timeStart:String,timeEnd:String):String{
    val calendarStart = getCalendar(timeStart)
    val calendarEnd = getCalendar(timeEnd)
    val average = (calendarStart.timeInMillis+calendarEnd.timeInMillis)/2L
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = average
    return "${calendar.get(Calendar.HOUR_OF_DAY)}:${calendar.get(Calendar.MINUTE)}"
}

/**
 * Keeps today's date, seconds and milliseconds from the current time; a string without ':' throws
 * on index 1.
 */
private fun getCalendar(time:String):Calendar{
    Log.d("TIME", "time:$time")
    val hrs = time.split(":")[0]
    val min = time.split(":")[1]
    return Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY,hrs.toInt())
        set(Calendar.MINUTE,min.toInt())
    }
}
